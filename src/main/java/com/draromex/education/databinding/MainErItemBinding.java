/*
 * Wraps the main_er_item layout, which has no bound children, so the holder carries only its
 * ConstraintLayout root. inflate builds the view and bind wraps it after a null check.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chenwei.riyu.R;

public final class MainErItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MainErItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainErItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainErItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_er_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainErItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard on the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or the cast throws.
    return new MainErItemBinding((ConstraintLayout) rootView);
  }
}
