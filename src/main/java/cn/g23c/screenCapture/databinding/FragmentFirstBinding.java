/*
 * Gives typed access to the views of the fragment_first layout so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind, and a caller
 * holding an existing tree can call bind directly. bind looks up each required id in a fixed
 * order, stops at the first one that is absent and throws a NullPointerException naming that id's
 * resource. The ad container is looked up without a check and may stay null. A finished instance
 * only holds these view references and the root.
 */
package cn.g23c.screenCapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.g23c.screenCapture.R;

@SuppressWarnings("ALL")
public final class FragmentFirstBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to ConstraintLayout; getRoot returns it, so the
     * layout's top view must be a ConstraintLayout or bind throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only view field that may be null, because bind accepts a layout without this id; code
     * using ad has to test it first.
     */
    @Nullable
    public final FrameLayout ad;

    @NonNull
    public final RadioGroup bgDirection;

    @NonNull
    public final CheckBox cbAutomatic;

    @NonNull
    public final CheckBox cbHeight;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final CardView cv1;

    @NonNull
    public final CardView cvAutomatic;

    @NonNull
    public final CardView cvHeight;

    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView longest;

    @NonNull
    public final RadioButton rbBottomUp;

    @NonNull
    public final RadioButton rbTopDown;

    @NonNull
    public final SeekBar sbLongest;

    @NonNull
    public final TextView textviewFirst;

    @NonNull
    public final TextView ttAutomatic;

    @NonNull
    public final TextView ttAutomaticDirection;

    @NonNull
    public final TextView ttAutomaticSm;

    @NonNull
    public final TextView ttHeight;

    @NonNull
    public final TextView ttHeightSm;

    @NonNull
    public final TextView ttLongestSm;

    /**
     * Private, so instances come only from bind, which has already checked each required lookup
     * before calling here.
     */
    private FragmentFirstBinding(@NonNull ConstraintLayout rootView, @Nullable FrameLayout ad,
            @NonNull RadioGroup bgDirection, @NonNull CheckBox cbAutomatic, @NonNull CheckBox cbHeight,
            @NonNull ConstraintLayout cl, @NonNull CardView cv1, @NonNull CardView cvAutomatic,
            @NonNull CardView cvHeight, @NonNull View line, @NonNull View line1, @NonNull View line2,
            @NonNull TextView longest, @NonNull RadioButton rbBottomUp, @NonNull RadioButton rbTopDown,
            @NonNull SeekBar sbLongest, @NonNull TextView textviewFirst, @NonNull TextView ttAutomatic,
            @NonNull TextView ttAutomaticDirection, @NonNull TextView ttAutomaticSm, @NonNull TextView ttHeight,
            @NonNull TextView ttHeightSm, @NonNull TextView ttLongestSm) {
        this.rootView = rootView;
        this.ad = ad;
        this.bgDirection = bgDirection;
        this.cbAutomatic = cbAutomatic;
        this.cbHeight = cbHeight;
        this.cl = cl;
        this.cv1 = cv1;
        this.cvAutomatic = cvAutomatic;
        this.cvHeight = cvHeight;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.longest = longest;
        this.rbBottomUp = rbBottomUp;
        this.rbTopDown = rbTopDown;
        this.sbLongest = sbLongest;
        this.textviewFirst = textviewFirst;
        this.ttAutomatic = ttAutomatic;
        this.ttAutomaticDirection = ttAutomaticDirection;
        this.ttAutomaticSm = ttAutomaticSm;
        this.ttHeight = ttHeight;
        this.ttHeightSm = ttHeightSm;
        this.ttLongestSm = ttLongestSm;
    }

    /**
     * Returns the object stored at construction, the same view that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, nothing is attached and the inflater
     * creates no layout parameters for the root.
     */
    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so it can build layout parameters for the root;
     * attaching is done afterwards by addView. A true attachToParent with a null parent throws a
     * NullPointerException at addView.
     */
    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout's own top view instead of parent, and
        // bind needs that top view.
        View root = inflater.inflate(R.layout.fragment_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstBinding bind(@NonNull View rootView) {
        // Any missing required view leaves the block and ends in the exception below.
        int id;
        // id is assigned before each lookup so that after a break it still holds the id that
        // failed; for example, if cb_height is missing, id equals R.id.cb_height and the message
        // names that resource.
        missingId: {
            // The ad container is optional and may be absent.
            FrameLayout ad = rootView.findViewById(R.id.ad);

            // Lookups run in this fixed order and only the first absent id is reported, so a
            // layout missing both bg_direction and cl reports just bg_direction.
            id = R.id.bg_direction;
            RadioGroup bgDirection = rootView.findViewById(id);
            if (bgDirection == null) {
                break missingId;
            }

            id = R.id.cb_automatic;
            // The result is cast to the declared type, so a view under cb_automatic that is not a
            // CheckBox throws ClassCastException rather than the missing-view exception.
            CheckBox cbAutomatic = rootView.findViewById(id);
            if (cbAutomatic == null) {
                break missingId;
            }

            id = R.id.cb_height;
            CheckBox cbHeight = rootView.findViewById(id);
            if (cbHeight == null) {
                break missingId;
            }

            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.cv1;
            CardView cv1 = rootView.findViewById(id);
            if (cv1 == null) {
                break missingId;
            }

            id = R.id.cv_automatic;
            CardView cvAutomatic = rootView.findViewById(id);
            if (cvAutomatic == null) {
                break missingId;
            }

            id = R.id.cv_height;
            CardView cvHeight = rootView.findViewById(id);
            if (cvHeight == null) {
                break missingId;
            }

            // line, line1 and line2 are typed as plain View, so any view class under these ids is
            // accepted.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.longest;
            TextView longest = rootView.findViewById(id);
            if (longest == null) {
                break missingId;
            }

            id = R.id.rb_bottom_up;
            RadioButton rbBottomUp = rootView.findViewById(id);
            if (rbBottomUp == null) {
                break missingId;
            }

            id = R.id.rb_top_down;
            RadioButton rbTopDown = rootView.findViewById(id);
            if (rbTopDown == null) {
                break missingId;
            }

            id = R.id.sb_longest;
            SeekBar sbLongest = rootView.findViewById(id);
            if (sbLongest == null) {
                break missingId;
            }

            id = R.id.textview_first;
            TextView textviewFirst = rootView.findViewById(id);
            if (textviewFirst == null) {
                break missingId;
            }

            id = R.id.tt_automatic;
            TextView ttAutomatic = rootView.findViewById(id);
            if (ttAutomatic == null) {
                break missingId;
            }

            id = R.id.tt_automatic_direction;
            TextView ttAutomaticDirection = rootView.findViewById(id);
            if (ttAutomaticDirection == null) {
                break missingId;
            }

            id = R.id.tt_automatic_sm;
            TextView ttAutomaticSm = rootView.findViewById(id);
            if (ttAutomaticSm == null) {
                break missingId;
            }

            id = R.id.tt_height;
            TextView ttHeight = rootView.findViewById(id);
            if (ttHeight == null) {
                break missingId;
            }

            id = R.id.tt_height_sm;
            TextView ttHeightSm = rootView.findViewById(id);
            if (ttHeightSm == null) {
                break missingId;
            }

            id = R.id.tt_longest_sm;
            TextView ttLongestSm = rootView.findViewById(id);
            if (ttLongestSm == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed; a root of another type throws
            // ClassCastException here. ad is passed exactly as found, possibly null.
            return new FragmentFirstBinding((ConstraintLayout) rootView, ad, bgDirection, cbAutomatic,
                    cbHeight, cl, cv1, cvAutomatic, cvHeight, line, line1, line2, longest, rbBottomUp,
                    rbTopDown, sbLongest, textviewFirst, ttAutomatic, ttAutomaticDirection, ttAutomaticSm,
                    ttHeight, ttHeightSm, ttLongestSm);
        }
        // Reached only through a break, so id is set; getResourceName turns the int id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing cb_height produces "Missing required view with ID: " followed by
        // the full name of the cb_height resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
