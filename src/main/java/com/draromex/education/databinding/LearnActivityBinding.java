package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chenwei.riyu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.learn_activity, the learning screen: the list, one entry's texts and
 * pictures, the play buttons and 已学会. Every view is required.
 */
public final class LearnActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView b;

  @NonNull
  public final AppCompatImageView c;

  @NonNull
  public final MaterialButton d;

  @NonNull
  public final MaterialButton e;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final Toolbar i;

  @NonNull
  public final MaterialTextView p;

  @NonNull
  public final MaterialTextView r;

  @NonNull
  public final MaterialTextView s;

  @NonNull
  public final MaterialTextView u;

  private LearnActivityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView b,
      @NonNull AppCompatImageView c, @NonNull MaterialButton d, @NonNull MaterialButton e,
      @NonNull RecyclerView h, @NonNull Toolbar i, @NonNull MaterialTextView p,
      @NonNull MaterialTextView r, @NonNull MaterialTextView s, @NonNull MaterialTextView u) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.h = h;
    this.i = i;
    this.p = p;
    this.r = r;
    this.s = s;
    this.u = u;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.iv_pian;
      AppCompatImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.iv_ping;
      AppCompatImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.btn_once;
      MaterialButton d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.btn_thrice;
      MaterialButton e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.rv_learn;
      RecyclerView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.tv_learned;
      MaterialTextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.tv_learn_pian;
      MaterialTextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.tv_learn_ping;
      MaterialTextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.tv_learn_yin;
      MaterialTextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      return new LearnActivityBinding((LinearLayout) rootView, b, c, d, e, h, i, p, r, s, u);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
