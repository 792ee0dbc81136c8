/*
 * Binds a RelativeLayout-rooted layout with one required text view, TvHome. The layout resource
 * comes from com.zenrelor.mogo.R, while the child id comes from the imported
 * com.zenrelor.iapp.R. bind finds the view only if the inflated layout carries that iapp id.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.iapp.R;

public final class LayoutGuidepageHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TvHome;

  private LayoutGuidepageHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView TvHome) {
    this.rootView = rootView;
    this.TvHome = TvHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidepageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidepageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is fully qualified because the imported R in this file is the iapp one.
    View root = inflater.inflate(com.zenrelor.mogo.R.layout.layout_guidepage_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidepageHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Resolved through the imported com.zenrelor.iapp.R, not the mogo R used for the layout.
      id = R.id._tv_home;
      TextView TvHome = ViewBindings.findChildViewById(rootView, id);
      if (TvHome == null) {
        break missingId;
      }

      return new LayoutGuidepageHomeBinding((RelativeLayout) rootView, TvHome);
    }
    // Reachable only when the single text view is absent, so the message always names
    // R.id._tv_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
