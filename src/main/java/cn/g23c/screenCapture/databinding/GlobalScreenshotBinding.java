/*
 * Binds the global_screenshot layout, whose top view must be a FrameLayout, to its one required
 * ImageView. inflate builds the tree and forwards it to bind. bind looks up global_screenshot and
 * throws a NullPointerException naming that id if it is absent; otherwise it wraps the root and
 * the image in a new instance.
 */
package cn.g23c.screenCapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.g23c.screenCapture.R;

@SuppressWarnings("ALL")
public final class GlobalScreenshotBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView globalScreenshot;

    private GlobalScreenshotBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView globalScreenshot) {
        this.rootView = rootView;
        this.globalScreenshot = globalScreenshot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalScreenshotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the layout's own FrameLayout; it is added to parent
        // next only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.global_screenshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalScreenshotBinding bind(@NonNull View rootView) {
        // Any missing required view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = R.id.global_screenshot;
            ImageView globalScreenshot = rootView.findViewById(id);
            if (globalScreenshot == null) {
                break missingId;
            }

            // The cast happens after the lookup succeeds; a root that is not a FrameLayout throws
            // ClassCastException here.
            return new GlobalScreenshotBinding((FrameLayout) rootView, globalScreenshot);
        }
        // Only reached through the break, when id still holds R.id.global_screenshot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
