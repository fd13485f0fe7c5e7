/*
 * Binds the doodle_title_bar layout to a FrameLayout root, four MaskImageView buttons and one
 * STextView title. inflate builds the tree and hands the root to bind, which looks up all five
 * children by id. A missing child raises a NullPointerException naming its resource, so a returned
 * binding always has every field set.
 */
package cn.g23c.screenCapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.g23c.doodle.views.MaskImageView;
import cn.g23c.doodle.views.STextView;
import cn.g23c.screenCapture.R;

public final class DoodleTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaskImageView doodleBtnBack;

  @NonNull
  public final MaskImageView doodleBtnFinish;

  @NonNull
  public final MaskImageView doodleBtnHidePanel;

  @NonNull
  public final MaskImageView doodleBtnRotate;

  @NonNull
  public final STextView doodleTxtTitle;

  private DoodleTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull MaskImageView doodleBtnBack, @NonNull MaskImageView doodleBtnFinish,
      @NonNull MaskImageView doodleBtnHidePanel, @NonNull MaskImageView doodleBtnRotate,
      @NonNull STextView doodleTxtTitle) {
    this.rootView = rootView;
    this.doodleBtnBack = doodleBtnBack;
    this.doodleBtnFinish = doodleBtnFinish;
    this.doodleBtnHidePanel = doodleBtnHidePanel;
    this.doodleBtnRotate = doodleBtnRotate;
    this.doodleTxtTitle = doodleTxtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodleTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodleTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached so the returned view is the title bar's root, not the parent;
    // attachment happens only in the next step.
    View root = inflater.inflate(R.layout.doodle_title_bar, parent, false);
    if (attachToParent) {
      // parent must not be null here; a true attachToParent with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoodleTitleBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    // Checks run back, finish, hide panel, rotate, then title. The first null stops the search, so
    // if both back and title are missing, only back is reported.
    missingId: {
      id = R.id.doodle_btn_back;
      MaskImageView doodleBtnBack = rootView.findViewById(id);
      if (doodleBtnBack == null) {
        break missingId;
      }

      id = R.id.doodle_btn_finish;
      MaskImageView doodleBtnFinish = rootView.findViewById(id);
      if (doodleBtnFinish == null) {
        break missingId;
      }

      id = R.id.doodle_btn_hide_panel;
      MaskImageView doodleBtnHidePanel = rootView.findViewById(id);
      if (doodleBtnHidePanel == null) {
        break missingId;
      }

      id = R.id.doodle_btn_rotate;
      MaskImageView doodleBtnRotate = rootView.findViewById(id);
      if (doodleBtnRotate == null) {
        break missingId;
      }

      id = R.id.doodle_txt_title;
      STextView doodleTxtTitle = rootView.findViewById(id);
      if (doodleTxtTitle == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException if the layout root is of
      // another type.
      return new DoodleTitleBarBinding((FrameLayout) rootView, doodleBtnBack, doodleBtnFinish,
          doodleBtnHidePanel, doodleBtnRotate, doodleTxtTitle);
    }
    // Converts the integer id to its package:id/name form so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
