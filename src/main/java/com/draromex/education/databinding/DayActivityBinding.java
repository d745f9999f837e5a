/*
 * Binds the day_activity layout to typed fields. inflate creates the tree and passes it to bind.
 * bind fetches the six required children in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException with its resource name. The returned object keeps the
 * root and the children, so callers reach views without further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chenwei.riyu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.day_activity, the phrase of the day: picture, phrase, note and the play
 * buttons. Every view is required.
 */
public final class DayActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton playOnce;

  @NonNull
  public final MaterialButton playThrice;

  @NonNull
  public final MaterialTextView textNote;

  @NonNull
  public final MaterialTextView textPhrase;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind once all six lookups have succeeded, so no field is ever null.
   */
  private DayActivityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull MaterialButton playOnce, @NonNull MaterialButton playThrice,
      @NonNull MaterialTextView textNote, @NonNull MaterialTextView textPhrase,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.image = image;
    this.playOnce = playOnce;
    this.playThrice = playThrice;
    this.textNote = textNote;
    this.textPhrase = textPhrase;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. The addView below then attaches it, so a true attachToParent with a null parent
    // cannot work.
    View root = inflater.inflate(R.layout.day_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // Checks run in this order, iv_day first, so when several views are missing the error names
    // the earliest.
    missingId: {
      id = R.id.iv_day;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      id = R.id.tv_note;
      MaterialTextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.tv_phrase;
      MaterialTextView textPhrase = ViewBindings.findChildViewById(rootView, id);
      if (textPhrase == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new DayActivityBinding((LinearLayout) rootView, image, playOnce, playThrice, textNote,
      textPhrase, toolbar);
    }
    // id still holds the id whose lookup failed, since every break comes straight after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
