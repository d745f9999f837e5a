/*
 * Binds the shipin_activity layout to its video list, toolbar and title fields. inflate creates
 * the view tree, and bind fills the fields from it. bind looks up each child by id and throws a
 * NullPointerException with the missing view's resource name if any is absent. The root must be a
 * LinearLayout.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chenwei.riyu.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.shipin_activity: the toolbar, its title and the video list.
 */
public final class ShipinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView textTitle;

  /**
   * Private, so instances come only from bind with all three views found.
   */
  private ShipinActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout params. The addView
    // below attaches it, so a true attachToParent needs a parent.
    View root = inflater.inflate(R.layout.shipin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipinActivityBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error after the block can name the view that was
    // missing.
    int id;
    // Every break jumps past the return to the error; only a full set of views reaches the
    // constructor.
    missingId: {
      id = R.id.rv_video;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ShipinActivityBinding((LinearLayout) rootView, recyclerView, toolbar, textTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
