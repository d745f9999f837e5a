/*
 * Binds the main_mine_fragment layout, exposing an image view, a FrameLayout and seven
 * MaterialTextViews under a ConstraintLayout root. The inflate overloads create the tree and call
 * bind. bind looks up the nine children in a fixed order, from iv_1 to tv_shou. It builds the
 * holder only when all nine are found; otherwise it throws with the resource name of the first
 * missing id.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chenwei.riyu.R;
import com.google.android.material.textview.MaterialTextView;

public final class MainMineFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id iv_1.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Bound from the id layout_ad and typed as a FrameLayout, so the view with that id must be a
   * FrameLayout or a subclass of one.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final MaterialTextView textAbout;

  @NonNull
  public final MaterialTextView textAgreement;

  @NonNull
  public final MaterialTextView textClear;

  @NonNull
  public final MaterialTextView textFeedback;

  /**
   * textHou and textShou come from tv_hou and tv_shou.
   */
  @NonNull
  public final MaterialTextView textHou;

  @NonNull
  public final MaterialTextView textPrivacy;

  @NonNull
  public final MaterialTextView textShou;

  /**
   * Positional parameters, seven of them MaterialTextViews. The call in bind must keep this order,
   * because a swap between text fields compiles but binds the wrong view to a field.
   */
  private MainMineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout adLayout,
      @NonNull MaterialTextView textAbout, @NonNull MaterialTextView textAgreement,
      @NonNull MaterialTextView textClear, @NonNull MaterialTextView textFeedback,
      @NonNull MaterialTextView textHou, @NonNull MaterialTextView textPrivacy,
      @NonNull MaterialTextView textShou) {
    this.rootView = rootView;
    this.icon = icon;
    this.adLayout = adLayout;
    this.textAbout = textAbout;
    this.textAgreement = textAgreement;
    this.textClear = textClear;
    this.textFeedback = textFeedback;
    this.textHou = textHou;
    this.textPrivacy = textPrivacy;
    this.textShou = textShou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when parent is given. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // Each lookup records its id before searching, so a failure at, say, tv_clear leaves id on
    // tv_clear. tv_feedback and the lookups after it never run.
    missingId: {
      id = R.id.iv_1;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.tv_about;
      MaterialTextView textAbout = ViewBindings.findChildViewById(rootView, id);
      if (textAbout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      MaterialTextView textAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textAgreement == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      MaterialTextView textClear = ViewBindings.findChildViewById(rootView, id);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MaterialTextView textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.tv_hou;
      MaterialTextView textHou = ViewBindings.findChildViewById(rootView, id);
      if (textHou == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      MaterialTextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_shou;
      MaterialTextView textShou = ViewBindings.findChildViewById(rootView, id);
      if (textShou == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the views are passed in constructor order.
      return new MainMineFragmentBinding((ConstraintLayout) rootView, icon, adLayout, textAbout,
          textAgreement, textClear, textFeedback, textHou, textPrivacy, textShou);
    }
    // Resolves the failed id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
