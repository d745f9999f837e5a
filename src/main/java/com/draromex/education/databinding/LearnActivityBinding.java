/*
 * Binds the learn_activity layout, the largest of these bindings, to ten typed child fields.
 * inflate creates the tree and calls bind. bind looks up the children one after another and either
 * builds the binding with all of them or throws a NullPointerException naming the missing id.
 * Callers get the root through getRoot and each child through its public final field.
 */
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
  public final AppCompatImageView imagePian;

  @NonNull
  public final AppCompatImageView imagePing;

  @NonNull
  public final MaterialButton playOnce;

  @NonNull
  public final MaterialButton playThrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView textLearned;

  @NonNull
  public final MaterialTextView textPian;

  @NonNull
  public final MaterialTextView textPing;

  @NonNull
  public final MaterialTextView textYin;

  /**
   * Private, so the only way in is bind. Every field is therefore set and non-null for the
   * binding's lifetime.
   */
  private LearnActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imagePian, @NonNull AppCompatImageView imagePing,
      @NonNull MaterialButton playOnce, @NonNull MaterialButton playThrice,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView textLearned, @NonNull MaterialTextView textPian,
      @NonNull MaterialTextView textPing, @NonNull MaterialTextView textYin) {
    this.rootView = rootView;
    this.imagePian = imagePian;
    this.imagePing = imagePing;
    this.playOnce = playOnce;
    this.playThrice = playThrice;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.textLearned = textLearned;
    this.textPian = textPian;
    this.textPing = textPing;
    this.textYin = textYin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view stays detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value must come with a non-null
    // parent.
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
    // The ten lookups run in a fixed order, iv_pian first and tv_learn_yin last. When several
    // views are missing, only the first is reported.
    missingId: {
      id = R.id.iv_pian;
      AppCompatImageView imagePian = ViewBindings.findChildViewById(rootView, id);
      if (imagePian == null) {
        break missingId;
      }

      id = R.id.iv_ping;
      AppCompatImageView imagePing = ViewBindings.findChildViewById(rootView, id);
      if (imagePing == null) {
        break missingId;
      }

      // btn_once and btn_thrice are also used by the day layout. Each lookup searches only below
      // this rootView, so the two layouts do not clash.
      id = R.id.btn_once;
      MaterialButton playOnce = ViewBindings.findChildViewById(rootView, id);
      if (playOnce == null) {
        break missingId;
      }

      id = R.id.btn_thrice;
      MaterialButton playThrice = ViewBindings.findChildViewById(rootView, id);
      if (playThrice == null) {
        break missingId;
      }

      id = R.id.rv_learn;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_learned;
      MaterialTextView textLearned = ViewBindings.findChildViewById(rootView, id);
      if (textLearned == null) {
        break missingId;
      }

      id = R.id.tv_learn_pian;
      MaterialTextView textPian = ViewBindings.findChildViewById(rootView, id);
      if (textPian == null) {
        break missingId;
      }

      id = R.id.tv_learn_ping;
      MaterialTextView textPing = ViewBindings.findChildViewById(rootView, id);
      if (textPing == null) {
        break missingId;
      }

      id = R.id.tv_learn_yin;
      MaterialTextView textYin = ViewBindings.findChildViewById(rootView, id);
      if (textYin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new LearnActivityBinding((LinearLayout) rootView, imagePian, imagePing, playOnce,
          playThrice, recyclerView, toolbar, textLearned, textPian, textPing, textYin);
    }
    // id holds the last id assigned, which is the one that just came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
