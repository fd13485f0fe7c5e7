/*
 * Binds the item_history layout to seven required views: five ImageViews, a date TextView and a
 * HorizontalScrollView. The view tree comes from an inflate overload or from the caller and goes
 * to bind. bind checks the ids in the order check, date, delete, edit, image, scrollView, share
 * and throws a NullPointerException naming the first one missing. A successful bind returns an
 * instance holding these references and the root ConstraintLayout, with no other state.
 */
package cn.g23c.screenCapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.g23c.screenCapture.R;

@SuppressWarnings("ALL")
public final class ItemHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView edit;

    @NonNull
    public final ImageView image;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final ImageView share;

    /**
     * Private, so instances come only from bind, after all seven lookups have passed.
     */
    private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
            @NonNull TextView date, @NonNull ImageView delete, @NonNull ImageView edit,
            @NonNull ImageView image, @NonNull HorizontalScrollView scrollView,
            @NonNull ImageView share) {
        this.rootView = rootView;
        this.check = check;
        this.date = date;
        this.delete = delete;
        this.edit = edit;
        this.image = image;
        this.scrollView = scrollView;
        this.share = share;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false lets the parent supply layout parameters for the
     * root without adding it; a true value adds it at once through addView.
     */
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the returned view the item's own root rather than parent, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View rootView) {
        // Any missing required view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = R.id.check;
            ImageView check = rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.edit;
            ImageView edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            // R.id.image is also used in help_activity; the lookup searches only rootView and its
            // descendants, so the two layouts do not interfere.
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // A view of another type under this id throws ClassCastException from the cast, not
            // the missing-view exception.
            id = R.id.scrollView;
            HorizontalScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }

            // The root is cast last; a root that is not a ConstraintLayout throws
            // ClassCastException after all seven lookups.
            return new ItemHistoryBinding((ConstraintLayout) rootView, check, date, delete, edit,
                    image, scrollView, share);
        }
        // id still holds the id that failed; for example, delete missing after check and date were
        // found gives the resource name of R.id.delete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
