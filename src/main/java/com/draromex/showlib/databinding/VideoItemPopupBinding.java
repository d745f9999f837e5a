/*
 * Binds the video_item_popup layout, a LinearLayout holding a single text view used as a button.
 * inflate creates the tree and bind looks up later_button. If that view is missing, bind throws a
 * NullPointerException naming it.
 */
package com.draromex.showlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chenwei.riyu.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.video_item_popup, a video row's menu. laterButton is later_button.
 */
public final class VideoItemPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView laterButton;

  /**
   * Private, so an instance comes only from bind with the button found.
   */
  private VideoItemPopupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView laterButton) {
    this.rootView = rootView;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemPopupBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the error names it.
    int id;
    missingId: {
      id = R.id.later_button;
      MaterialTextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // The cast means the popup layout's root must be a LinearLayout.
      return new VideoItemPopupBinding((LinearLayout) rootView, laterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
