/*
 * Binds the main_er_fragment layout, exposing a RecyclerView and a TabLayout under a
 * ConstraintLayout root. The inflate overloads build the views and pass them to bind, which finds
 * the rv_jing and tl_type children in that order. It throws with the resource name of the first
 * one it cannot find.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chenwei.riyu.R;
import com.google.android.material.tabs.TabLayout;

public final class MainErFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView jingRecycler;

  @NonNull
  public final TabLayout typeTabs;

  /**
   * Only bind calls this, once both lookups have returned non-null views.
   */
  private MainErFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView jingRecycler, @NonNull TabLayout typeTabs) {
    this.rootView = rootView;
    this.jingRecycler = jingRecycler;
    this.typeTabs = typeTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainErFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainErFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_er_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainErFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // The field names differ from the ids: jingRecycler comes from rv_jing and typeTabs from
    // tl_type. The pairing is set only by these lookups.
    missingId: {
      id = R.id.rv_jing;
      RecyclerView jingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (jingRecycler == null) {
        break missingId;
      }

      id = R.id.tl_type;
      TabLayout typeTabs = ViewBindings.findChildViewById(rootView, id);
      if (typeTabs == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new MainErFragmentBinding((ConstraintLayout) rootView, jingRecycler, typeTabs);
    }
    // Reached only through a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
