/*
 * Wraps the activity_agreement_web layout in an object holding typed references to its views.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up each
 * required child by id, in a fixed order, and hands the results to the private constructor, so a
 * binding only exists when every view was found. After that the fields and getRoot return the same
 * view instances for the binding's whole life.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class ActivityAgreementWebBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed RelativeLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FlContent;

  @NonNull
  public final LinearLayout LlBottomBtn;

  @NonNull
  public final TextView TvAgree;

  @NonNull
  public final TextView TvDisagree;

  @NonNull
  public final View includeToolbar;

  private ActivityAgreementWebBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout FlContent, @NonNull LinearLayout LlBottomBtn,
      @NonNull TextView TvAgree, @NonNull TextView TvDisagree, @NonNull View includeToolbar) {
    this.rootView = rootView;
    this.FlContent = FlContent;
    this.LlBottomBtn = LlBottomBtn;
    this.TvAgree = TvAgree;
    this.TvDisagree = TvDisagree;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. With true, inflate would return parent instead of the layout's own root, which
    // bind could not use.
    View root = inflater.inflate(R.layout.activity_agreement_web, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementWebBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Only the first absent id is reported; one missing further down stays hidden until the
    // earlier views exist.
    missingId: {
      id = R.id._fl_content;
      FrameLayout FlContent = ViewBindings.findChildViewById(rootView, id);
      if (FlContent == null) {
        break missingId;
      }

      id = R.id._ll_bottom_btn;
      LinearLayout LlBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (LlBottomBtn == null) {
        break missingId;
      }

      id = R.id._tv_agree;
      TextView TvAgree = ViewBindings.findChildViewById(rootView, id);
      if (TvAgree == null) {
        break missingId;
      }

      id = R.id._tv_disagree;
      TextView TvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (TvDisagree == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      // Finding every child is not enough: a root that is not a RelativeLayout still throws
      // ClassCastException here.
      return new ActivityAgreementWebBinding((RelativeLayout) rootView, FlContent, LlBottomBtn,
          TvAgree, TvDisagree, includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
