/*
 * Binds the lei_activity layout to its list, tab and toolbar fields. inflate creates the tree and
 * defers to bind. bind looks up the three children by id and either returns a complete binding or
 * throws a NullPointerException naming the first missing view.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.lei_activity, the group list: toolbar, group tabs and rows. Every view is
 * required.
 */
public final class LeiActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, once the three lookups have found their views.
   */
  private LeiActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to give layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lei_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeiActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // A null from any lookup leaves this block early, and the code after it throws. The return
    // inside is reached only when all three lookups succeed.
    missingId: {
      id = R.id.rv_lei;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tl_lei;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root means the layout's top view must be a LinearLayout.
      return new LeiActivityBinding((LinearLayout) rootView, recyclerView, tabLayout, toolbar);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
