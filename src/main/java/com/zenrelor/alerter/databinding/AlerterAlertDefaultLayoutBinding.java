/*
 * Holds typed references to the views of the alerter_alert_default_layout resource: a LinearLayout
 * root, two image views each in its own FrameLayout container, a progress bar, and two text views.
 * The static inflate methods build the view tree from the layout resource and pass its root to
 * bind. bind looks up every child by id once and hands all of them to the private constructor, so
 * a built binding always holds every view. If any id is absent, bind throws instead of returning a
 * partial binding.
 */
package com.zenrelor.alerter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.alerter.R;

public final class AlerterAlertDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIconContainer;

  @NonNull
  public final FrameLayout flRightIconContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AlerterAlertDefaultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flIconContainer, @NonNull FrameLayout flRightIconContainer,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRightIcon,
      @NonNull ProgressBar pbProgress, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flIconContainer = flIconContainer;
    this.flRightIconContainer = flRightIconContainer;
    this.ivIcon = ivIcon;
    this.ivRightIcon = ivRightIcon;
    this.pbProgress = pbProgress;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerterAlertDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerterAlertDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the root is added only through addView below; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.alerter_alert_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerterAlertDefaultLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.flIconContainer;
      FrameLayout flIconContainer = rootView.findViewById(id);
      if (flIconContainer == null) {
        break missingId;
      }

      id = R.id.flRightIconContainer;
      FrameLayout flRightIconContainer = rootView.findViewById(id);
      if (flRightIconContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      AppCompatImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AlerterAlertDefaultLayoutBinding((LinearLayout) rootView, flIconContainer,
          flRightIconContainer, ivIcon, ivRightIcon, pbProgress, tvText, tvTitle);
    }
    // Turns the numeric id of the first missing view into its resource name, so the message names
    // the view that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
