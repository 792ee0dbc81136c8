/*
 * Holds typed references to the root ConstraintLayout and six child views of the
 * app_layout_guide_home_new_container layout: two bracket images, a down icon, two SuperTextView
 * buttons and a text view. Callers either use one of the inflate overloads, which always end in
 * bind, or pass an already inflated root straight to bind. bind looks up each child once and fails
 * fast if any is absent, so later code reads the public final fields instead of searching the
 * hierarchy again.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.mogo.R;

public final class AppLayoutGuideHomeNewContainerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeGuideBracketsLeft;

  @NonNull
  public final ImageView homeGuideBracketsRight;

  @NonNull
  public final ImageView homeGuideDownIcon;

  @NonNull
  public final SuperTextView homeGuideJumpBtn;

  @NonNull
  public final SuperTextView homeGuideNextBtn;

  @NonNull
  public final TextView homeGuideText;

  private AppLayoutGuideHomeNewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeGuideBracketsLeft, @NonNull ImageView homeGuideBracketsRight,
      @NonNull ImageView homeGuideDownIcon, @NonNull SuperTextView homeGuideJumpBtn,
      @NonNull SuperTextView homeGuideNextBtn, @NonNull TextView homeGuideText) {
    this.rootView = rootView;
    this.homeGuideBracketsLeft = homeGuideBracketsLeft;
    this.homeGuideBracketsRight = homeGuideBracketsRight;
    this.homeGuideDownIcon = homeGuideDownIcon;
    this.homeGuideJumpBtn = homeGuideJumpBtn;
    this.homeGuideNextBtn = homeGuideNextBtn;
    this.homeGuideText = homeGuideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutGuideHomeNewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutGuideHomeNewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // always done by the explicit addView below, never by the inflater.
    View root = inflater.inflate(R.layout.app_layout_guide_home_new_container, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutGuideHomeNewContainerBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its resource name.
    int id;
    // Lookups run in field order and stop at the first null, so if both the left bracket and the
    // next button were absent only home_guide_brackets_left would be reported.
    missingId: {
      id = R.id.home_guide_brackets_left;
      ImageView homeGuideBracketsLeft = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideBracketsLeft == null) {
        break missingId;
      }

      id = R.id.home_guide_brackets_right;
      ImageView homeGuideBracketsRight = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideBracketsRight == null) {
        break missingId;
      }

      id = R.id.home_guide_down_icon;
      ImageView homeGuideDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideDownIcon == null) {
        break missingId;
      }

      id = R.id.home_guide_jump_btn;
      SuperTextView homeGuideJumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideJumpBtn == null) {
        break missingId;
      }

      id = R.id.home_guide_next_btn;
      SuperTextView homeGuideNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideNextBtn == null) {
        break missingId;
      }

      id = R.id.home_guide_text;
      TextView homeGuideText = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new AppLayoutGuideHomeNewContainerBinding((ConstraintLayout) rootView,
          homeGuideBracketsLeft, homeGuideBracketsRight, homeGuideDownIcon, homeGuideJumpBtn,
          homeGuideNextBtn, homeGuideText);
    }
    // id still holds the identifier of the lookup that failed, which is why it is declared outside
    // the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
