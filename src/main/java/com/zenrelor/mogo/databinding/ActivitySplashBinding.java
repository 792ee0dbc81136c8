/*
 * Binds the splash layout's ConstraintLayout root and three children to final fields: TvAppTips,
 * TvCopyright and ivAppLogo. inflate builds the tree and hands it to bind. bind checks the ids in
 * order and throws NullPointerException naming the first absent one, so a binding that is returned
 * never has a null field.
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

import com.zenrelor.mogo.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvAppTips;

  @NonNull
  public final TextView TvCopyright;

  @NonNull
  public final ImageView ivAppLogo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TvAppTips,
      @NonNull TextView TvCopyright, @NonNull ImageView ivAppLogo) {
    this.rootView = rootView;
    this.TvAppTips = TvAppTips;
    this.TvCopyright = TvCopyright;
    this.ivAppLogo = ivAppLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false, so parent only supplies layout params for the root. When
   * attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId:
    {
      id = R.id._tv_app_tips;
      TextView TvAppTips = ViewBindings.findChildViewById(rootView, id);
      if (TvAppTips == null) {
        break missingId;
      }

      id = com.zenrelor.iapp.R.id._tv_copyright;
      TextView TvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (TvCopyright == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though
      // every child was found.
      return new ActivitySplashBinding((ConstraintLayout) rootView, TvAppTips, TvCopyright,
          ivAppLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
