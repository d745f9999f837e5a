/*
 * Wraps the lei_item layout as a typed holder for its ConstraintLayout root and six
 * MaterialTextView children. Both inflate overloads build the view tree and pass the new root to
 * bind. bind looks up each child by id and builds the holder only once every lookup has succeeded.
 * All fields are final and set once by the private constructor, so a holder keeps pointing at the
 * views it was bound to.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chenwei.riyu.R;
import com.google.android.material.textview.MaterialTextView;

public final class LeiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tvPian;

  @NonNull
  public final MaterialTextView tvPing;

  @NonNull
  public final MaterialTextView tvStart;

  @NonNull
  public final MaterialTextView tvYin;

  /**
   * Private, so instances come only from bind, which has already found every view the parameters
   * ask for.
   */
  private LeiItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv2, @NonNull MaterialTextView tvPian,
      @NonNull MaterialTextView tvPing, @NonNull MaterialTextView tvStart,
      @NonNull MaterialTextView tvYin) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvPian = tvPian;
    this.tvPing = tvPing;
    this.tvStart = tvStart;
    this.tvYin = tvYin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static LeiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent without
    // adding it to parent; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.lei_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeiItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    // Lookups run from tv_1 to tv_yin, so only the first missing view is reported.
    missingId: {
      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_pian;
      MaterialTextView tvPian = ViewBindings.findChildViewById(rootView, id);
      if (tvPian == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      MaterialTextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tv_start;
      MaterialTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_yin;
      MaterialTextView tvYin = ViewBindings.findChildViewById(rootView, id);
      if (tvYin == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new LeiItemBinding((ConstraintLayout) rootView, tv1, tv2, tvPian, tvPing, tvStart,
          tvYin);
    }
    // getResourceName returns the full package:id/name form, so the message shows the layout id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
