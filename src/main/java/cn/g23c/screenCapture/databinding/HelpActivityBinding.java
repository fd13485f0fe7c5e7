/*
 * Gives typed access to the views of the help_activity layout. The inflate overloads build the
 * tree and pass it to bind. bind checks the required ids in a fixed order and throws a
 * NullPointerException naming the first absent one. The root view, cast to ConstraintLayout, is
 * stored twice: as the private rootView returned by getRoot and as the public root field, so both
 * refer to one object.
 */
package cn.g23c.screenCapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.g23c.screenCapture.R;

@SuppressWarnings("ALL")
public final class HelpActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView image1;

    /**
     * Always the same object as rootView: bind fills it by casting the view it was given rather
     * than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvCw;

    @NonNull
    public final TextView tvCw1;

    @NonNull
    public final TextView tvSylc;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvZd;

    @NonNull
    public final TextView tvZd1;

    /**
     * Private, so callers get instances only through bind, after each lookup has passed.
     */
    private HelpActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull ImageView image1, @NonNull ConstraintLayout root, @NonNull Toolbar toolBar,
            @NonNull TextView tv, @NonNull TextView tv1, @NonNull TextView tvCw,
            @NonNull TextView tvCw1, @NonNull TextView tvSylc, @NonNull TextView tvVideo,
            @NonNull TextView tvZd, @NonNull TextView tvZd1) {
        this.rootView = rootView;
        this.image = image;
        this.image1 = image1;
        this.root = root;
        this.toolBar = toolBar;
        this.tv = tv;
        this.tv1 = tv1;
        this.tvCw = tvCw;
        this.tvCw1 = tvCw1;
        this.tvSylc = tvSylc;
        this.tvVideo = tvVideo;
        this.tvZd = tvZd;
        this.tvZd1 = tvZd1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent, nothing is attached and no
        // parent layout parameters are created for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below so that the layout's own root, not parent,
        // reaches bind; a true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.help_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpActivityBinding bind(@NonNull View rootView) {
        // Any missing required view leaves the block and ends in the exception below.
        int id;
        missingId: {
            // The ids are checked in this order, and only the first missing one appears in the
            // exception.
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            // This step does not update id. A root that is not a ConstraintLayout throws
            // ClassCastException here, after image and image1 have been found but before toolBar
            // is checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // The cast targets the androidx.appcompat Toolbar, so an android.widget.Toolbar under
            // this id would throw ClassCastException.
            id = R.id.toolBar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_cw;
            TextView tvCw = rootView.findViewById(id);
            if (tvCw == null) {
                break missingId;
            }

            id = R.id.tv_cw1;
            TextView tvCw1 = rootView.findViewById(id);
            if (tvCw1 == null) {
                break missingId;
            }

            id = R.id.tv_sylc;
            TextView tvSylc = rootView.findViewById(id);
            if (tvSylc == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.tv_zd;
            TextView tvZd = rootView.findViewById(id);
            if (tvZd == null) {
                break missingId;
            }

            id = R.id.tv_zd1;
            TextView tvZd1 = rootView.findViewById(id);
            if (tvZd1 == null) {
                break missingId;
            }

            // rootView is cast again and passed alongside root, so the constructor receives the
            // same object twice.
            return new HelpActivityBinding((ConstraintLayout) rootView, image, image1, root, toolBar,
                    tv, tv1, tvCw, tvCw1, tvSylc, tvVideo, tvZd, tvZd1);
        }
        // id holds the last id assigned before the break; for example, it is R.id.tv_cw when tv
        // and tv1 were found but tv_cw was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
