/*
 * Binds the just_activity layout: two RollImage views, four ImageViews and an appcompat Toolbar,
 * with the root also exposed as root. bind checks the ids in a fixed order, casting the root to
 * ConstraintLayout between last_up and toolBar, and throws a NullPointerException naming the first
 * absent id. The inflate overloads build the tree unattached and forward it to bind.
 */
package cn.g23c.screenCapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.view.RollImage;

@SuppressWarnings("ALL")
public final class JustActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iamge2Down;

    @NonNull
    public final ImageView iamge2Up;

    /**
     * The lookup under image_2 is cast to RollImage, so a view there that is not a RollImage
     * throws ClassCastException rather than the missing-view exception; the same holds for
     * lastImage.
     */
    @NonNull
    public final RollImage image2;

    @NonNull
    public final ImageView lastDown;

    @NonNull
    public final RollImage lastImage;

    @NonNull
    public final ImageView lastUp;

    /**
     * The same object as rootView, so getRoot() and root return one view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Private, so only bind creates instances, after each lookup has passed.
     */
    private JustActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iamge2Down,
            @NonNull ImageView iamge2Up, @NonNull RollImage image2, @NonNull ImageView lastDown,
            @NonNull RollImage lastImage, @NonNull ImageView lastUp, @NonNull ConstraintLayout root,
            @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.iamge2Down = iamge2Down;
        this.iamge2Up = iamge2Up;
        this.image2 = image2;
        this.lastDown = lastDown;
        this.lastImage = lastImage;
        this.lastUp = lastUp;
        this.root = root;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JustActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, so nothing is attached and no parent
        // layout parameters are created.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JustActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below so that bind gets the layout's own root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.just_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JustActivityBinding bind(@NonNull View rootView) {
        // Any missing required view leaves the block and ends in the exception below.
        int id;
        missingId: {
            // The ids are checked in this order, so the exception reports whichever one is missing
            // first.
            id = R.id.iamge2_down;
            ImageView iamge2Down = rootView.findViewById(id);
            if (iamge2Down == null) {
                break missingId;
            }

            id = R.id.iamge2_up;
            ImageView iamge2Up = rootView.findViewById(id);
            if (iamge2Up == null) {
                break missingId;
            }

            id = R.id.image_2;
            RollImage image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.last_down;
            ImageView lastDown = rootView.findViewById(id);
            if (lastDown == null) {
                break missingId;
            }

            id = R.id.last_image;
            RollImage lastImage = rootView.findViewById(id);
            if (lastImage == null) {
                break missingId;
            }

            id = R.id.last_up;
            ImageView lastUp = rootView.findViewById(id);
            if (lastUp == null) {
                break missingId;
            }

            // This step does not update id; a wrong root type throws ClassCastException after the
            // six image lookups have passed but before toolBar is checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.toolBar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // rootView is cast again, so the constructor receives the same object for rootView and
            // root.
            return new JustActivityBinding((ConstraintLayout) rootView, iamge2Down, iamge2Up, image2,
                    lastDown, lastImage, lastUp, root, toolBar);
        }
        // For example, if last_image is missing after iamge2_down, iamge2_up, image_2 and
        // last_down were found, id is R.id.last_image and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
