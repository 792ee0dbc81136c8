/*
 * Holds typed references to the alerter_custom_layout resource: a LinearLayout root and the single
 * TextView TvAlerterContent. inflate builds the tree and hands its root to bind, which looks the
 * text view up by id and throws, naming the id, if it is absent.
 */
package com.zenrelor.alerter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.alerter.R;

public final class AlerterCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvAlerterContent;

  private AlerterCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TvAlerterContent) {
    this.rootView = rootView;
    this.TvAlerterContent = TvAlerterContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerterCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerterCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.alerter_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerterCustomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id._tv_alerter_content;
      TextView TvAlerterContent = rootView.findViewById(id);
      if (TvAlerterContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new AlerterCustomLayoutBinding((LinearLayout) rootView, TvAlerterContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
