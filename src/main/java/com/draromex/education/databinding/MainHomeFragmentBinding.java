/*
 * Binds the main_home_fragment layout: twenty-one views under a ConstraintLayout root, made up of
 * four image views, four nested ConstraintLayouts, twelve MaterialTextViews and one plain View.
 * The inflate overloads create the tree and call bind. bind runs one lookup per view in a fixed
 * order and stops at the first id it cannot find, reporting that id in the exception. The private
 * constructor then receives every found view positionally, and each one is stored in a final
 * public field.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chenwei.riyu.R;
import com.google.android.material.textview.MaterialTextView;

public final class MainHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView indexIcon1;

  @NonNull
  public final AppCompatImageView indexIcon2;

  @NonNull
  public final AppCompatImageView indexIcon3;

  @NonNull
  public final AppCompatImageView indexIcon4;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layoutHome1;

  @NonNull
  public final ConstraintLayout layoutHome2;

  @NonNull
  public final ConstraintLayout layoutHome3;

  /**
   * text1 to text3 come from the ids tv_1 to tv_3.
   */
  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView text3;

  /**
   * textAll and textStart come from tv_all and tv_start.
   */
  @NonNull
  public final MaterialTextView textAll;

  @NonNull
  public final MaterialTextView textIndex;

  @NonNull
  public final MaterialTextView textIndex1;

  @NonNull
  public final MaterialTextView textIndex2;

  @NonNull
  public final MaterialTextView textIndex3;

  @NonNull
  public final MaterialTextView textIndex4;

  @NonNull
  public final MaterialTextView textStart;

  /**
   * Bound from the id tv_text, not from a name matching the field.
   */
  @NonNull
  public final MaterialTextView textBody;

  /**
   * Bound from tv_title.
   */
  @NonNull
  public final MaterialTextView textTitle;

  /**
   * Typed as plain View, so any view class carrying the id v_1 satisfies the lookup.
   */
  @NonNull
  public final View v1;

  /**
   * Arguments are positional and many share a type, such as the twelve MaterialTextViews. The call
   * in bind must list them in exactly this order; swapping two of the same type still compiles but
   * binds the wrong view to a field.
   */
  private MainHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView indexIcon1, @NonNull AppCompatImageView indexIcon2,
      @NonNull AppCompatImageView indexIcon3, @NonNull AppCompatImageView indexIcon4,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layoutHome1,
      @NonNull ConstraintLayout layoutHome2, @NonNull ConstraintLayout layoutHome3,
      @NonNull MaterialTextView text1, @NonNull MaterialTextView text2,
      @NonNull MaterialTextView text3, @NonNull MaterialTextView textAll,
      @NonNull MaterialTextView textIndex, @NonNull MaterialTextView textIndex1,
      @NonNull MaterialTextView textIndex2, @NonNull MaterialTextView textIndex3,
      @NonNull MaterialTextView textIndex4, @NonNull MaterialTextView textStart,
      @NonNull MaterialTextView textBody, @NonNull MaterialTextView textTitle, @NonNull View v1) {
    this.rootView = rootView;
    this.indexIcon1 = indexIcon1;
    this.indexIcon2 = indexIcon2;
    this.indexIcon3 = indexIcon3;
    this.indexIcon4 = indexIcon4;
    this.layout1 = layout1;
    this.layoutHome1 = layoutHome1;
    this.layoutHome2 = layoutHome2;
    this.layoutHome3 = layoutHome3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textAll = textAll;
    this.textIndex = textIndex;
    this.textIndex1 = textIndex1;
    this.textIndex2 = textIndex2;
    this.textIndex3 = textIndex3;
    this.textIndex4 = textIndex4;
    this.textStart = textStart;
    this.textBody = textBody;
    this.textTitle = textTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is unattached and has no parent-derived layout params.
   */
  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only guides layout params; with attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // There are twenty-one lookups, each setting id first. For example, if tv_index_2 and tv_title
    // are both absent, the break happens at tv_index_2, and the exception names only that id.
    missingId: {
      id = R.id.iv_index_1;
      AppCompatImageView indexIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (indexIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_index_2;
      AppCompatImageView indexIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (indexIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_index_3;
      AppCompatImageView indexIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (indexIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_index_4;
      AppCompatImageView indexIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (indexIcon4 == null) {
        break missingId;
      }

      // The four ConstraintLayout ids are found by searching below the root, so they may sit
      // nested inside other children rather than directly under it.
      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_home_1;
      ConstraintLayout layoutHome1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome1 == null) {
        break missingId;
      }

      id = R.id.layout_home_2;
      ConstraintLayout layoutHome2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome2 == null) {
        break missingId;
      }

      id = R.id.layout_home_3;
      ConstraintLayout layoutHome3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome3 == null) {
        break missingId;
      }

      // These id names are shared with other layouts, but the search is limited to this root's
      // subtree.
      id = R.id.tv_1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      MaterialTextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.tv_index;
      MaterialTextView textIndex = ViewBindings.findChildViewById(rootView, id);
      if (textIndex == null) {
        break missingId;
      }

      id = R.id.tv_index_1;
      MaterialTextView textIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (textIndex1 == null) {
        break missingId;
      }

      id = R.id.tv_index_2;
      MaterialTextView textIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (textIndex2 == null) {
        break missingId;
      }

      id = R.id.tv_index_3;
      MaterialTextView textIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (textIndex3 == null) {
        break missingId;
      }

      id = R.id.tv_index_4;
      MaterialTextView textIndex4 = ViewBindings.findChildViewById(rootView, id);
      if (textIndex4 == null) {
        break missingId;
      }

      id = R.id.tv_start;
      MaterialTextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.tv_text;
      MaterialTextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This last lookup uses the broadest type, so its only failure is an id that is absent.
      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout for this cast. The arguments follow the
      // constructor's parameter order.
      return new MainHomeFragmentBinding((ConstraintLayout) rootView, indexIcon1, indexIcon2,
          indexIcon3, indexIcon4, layout1, layoutHome1, layoutHome2, layoutHome3, text1, text2,
          text3, textAll, textIndex, textIndex1, textIndex2, textIndex3, textIndex4, textStart,
          textBody, textTitle, v1);
    }
    // This is reached only by a break, so id still holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
