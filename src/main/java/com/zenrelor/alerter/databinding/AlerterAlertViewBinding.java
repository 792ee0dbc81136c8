/*
 * Holds typed references to the views of the alerter_alert_view resource, whose FrameLayout root
 * serves as flClickShield and contains a background LinearLayout, a button container and a
 * ViewStub for the alert content. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind checks each required child by id and throws, naming the missing
 * id, rather than returning a partial binding.
 */
package com.zenrelor.alerter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.alerter.R;

public final class AlerterAlertViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClickShield;

  @NonNull
  public final LinearLayout llAlertBackground;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final ViewStub vAlertContentContainer;

  private AlerterAlertViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flClickShield, @NonNull LinearLayout llAlertBackground,
      @NonNull LinearLayout llButtonContainer, @NonNull ViewStub vAlertContentContainer) {
    this.rootView = rootView;
    this.flClickShield = flClickShield;
    this.llAlertBackground = llAlertBackground;
    this.llButtonContainer = llButtonContainer;
    this.vAlertContentContainer = vAlertContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerterAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerterAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.alerter_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerterAlertViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root itself is the click shield, so it is cast rather than looked up and can never be
      // the reported missing id.
      FrameLayout flClickShield = (FrameLayout) rootView;

      id = R.id.llAlertBackground;
      LinearLayout llAlertBackground = rootView.findViewById(id);
      if (llAlertBackground == null) {
        break missingId;
      }

      id = R.id.llButtonContainer;
      LinearLayout llButtonContainer = rootView.findViewById(id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.vAlertContentContainer;
      // The field holds the stub object itself; once a ViewStub is inflated it removes itself from
      // the hierarchy, so this reference does not point at the inflated content.
      ViewStub vAlertContentContainer = rootView.findViewById(id);
      if (vAlertContentContainer == null) {
        break missingId;
      }

      // rootView and flClickShield are the same object, passed twice.
      return new AlerterAlertViewBinding((FrameLayout) rootView, flClickShield, llAlertBackground,
          llButtonContainer, vAlertContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
