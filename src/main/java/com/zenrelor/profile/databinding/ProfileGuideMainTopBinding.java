/*
 * Binds the profile_guide_main_top layout, a ConstraintLayout with one TextView and one Guideline,
 * and exposes both as final fields. inflate and bind follow the same path: build or take the tree,
 * look up each id, and either construct the holder or throw for the first missing id.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileGuideMainTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvGuideProfileContent1;

  /**
   * A Guideline is a child of the ConstraintLayout, so it must be present in the tree like any
   * visible view, or bind fails.
   */
  @NonNull
  public final Guideline guideLine;

  private ProfileGuideMainTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TvGuideProfileContent1, @NonNull Guideline guideLine) {
    this.rootView = rootView;
    this.TvGuideProfileContent1 = TvGuideProfileContent1;
    this.guideLine = guideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileGuideMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileGuideMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflation compute layout parameters while attachToRoot stays false.
    // Attaching is done below only when requested.
    View root = inflater.inflate(R.layout.profile_guide_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileGuideMainTopBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps its resource id for the error message.
    int id;
    // The TextView is checked before the guideline, so when both are missing, the text view's id
    // is the one reported.
    missingId: {
      id = R.id._tv_guide_profile_content_1;
      TextView TvGuideProfileContent1 = ViewBindings.findChildViewById(rootView, id);
      if (TvGuideProfileContent1 == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded. rootView must be a ConstraintLayout for
      // the cast to hold.
      return new ProfileGuideMainTopBinding((ConstraintLayout) rootView, TvGuideProfileContent1,
          guideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
