/*
 * Binds the history_activity layout to its two required views, a FrameLayout container and an
 * appcompat Toolbar. The inflate overloads funnel into bind. bind checks container first and
 * toolBar second and throws a NullPointerException naming the first id it cannot find. On success
 * the root, cast to ConstraintLayout, is kept for getRoot.
 */
package cn.g23c.screenCapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.g23c.screenCapture.R;

@SuppressWarnings("ALL")
public final class HistoryActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolBar;

    private HistoryActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.container = container;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind sees the layout's own root; parent then receives it
        // through addView only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.history_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryActivityBinding bind(@NonNull View rootView) {
        // Any missing required view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // Reached only when container exists, so if both views are absent the message names
            // container, not toolBar.
            id = R.id.toolBar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // The cast runs only after both lookups pass; a root of another type throws
            // ClassCastException here instead of the missing-view exception.
            return new HistoryActivityBinding((ConstraintLayout) rootView, container, toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
