/*
 * Binds the float_bootom layout to a ConstraintLayout root and four ImageViews: capture, close,
 * reset and save. inflate creates the tree and passes the root to bind, which finds the four
 * images by id. The first one not found causes a NullPointerException naming that id.
 */
package cn.g23c.screenCapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.g23c.screenCapture.R;

public final class FloatBootomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView capture;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final ImageView save;

  private FloatBootomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView capture,
      @NonNull ImageView close, @NonNull ImageView reset, @NonNull ImageView save) {
    this.rootView = rootView;
    this.capture = capture;
    this.close = close;
    this.reset = reset;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatBootomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatBootomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout root, not the parent that an attached
    // inflate would return.
    View root = inflater.inflate(R.layout.float_bootom, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatBootomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    // Images are looked up in the order capture, close, reset, save. A null exits the block with
    // id still set to that image's id, e.g. R.id.reset when only reset is absent.
    missingId: {
      id = R.id.capture;
      ImageView capture = rootView.findViewById(id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FloatBootomBinding((ConstraintLayout) rootView, capture, close, reset, save);
    }
    // Turns the failing id into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
