/*
 * Holds references to the views of the store_guide_ivoice layout: a ConstraintLayout root with an
 * ImageView, a TextView and two SuperTextViews. It uses the child IDs _tv_guide_store_home,
 * _tv_jump_guide and _tv_next_guide that StoreGuideHomeButtonBinding also uses, and adds
 * _iv_ic_point_to_up. inflate builds the tree and calls bind. bind resolves each child in turn
 * and, if any lookup fails, throws an exception naming the first absent ID.
 */
package com.zenrelor.store.databinding;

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
import com.zenrelor.store.R;

public final class StoreGuideIvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvIcPointToUp;

  @NonNull
  public final TextView TvGuideStoreHome;

  @NonNull
  public final SuperTextView TvJumpGuide;

  @NonNull
  public final SuperTextView TvNextGuide;

  private StoreGuideIvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvIcPointToUp, @NonNull TextView TvGuideStoreHome,
      @NonNull SuperTextView TvJumpGuide, @NonNull SuperTextView TvNextGuide) {
    this.rootView = rootView;
    this.IvIcPointToUp = IvIcPointToUp;
    this.TvGuideStoreHome = TvGuideStoreHome;
    this.TvJumpGuide = TvJumpGuide;
    this.TvNextGuide = TvNextGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreGuideIvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Otherwise parent only informs the root's layout params.
   */
  @NonNull
  public static StoreGuideIvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_guide_ivoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreGuideIvoiceBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID, so after a break it identifies the missing view for
    // getResourceName.
    int id;
    missingId: {
      // This lookup runs first, so if this image and any later child are both missing, the message
      // names _iv_ic_point_to_up.
      id = R.id._iv_ic_point_to_up;
      ImageView IvIcPointToUp = ViewBindings.findChildViewById(rootView, id);
      if (IvIcPointToUp == null) {
        break missingId;
      }

      id = R.id._tv_guide_store_home;
      TextView TvGuideStoreHome = ViewBindings.findChildViewById(rootView, id);
      if (TvGuideStoreHome == null) {
        break missingId;
      }

      id = R.id._tv_jump_guide;
      SuperTextView TvJumpGuide = ViewBindings.findChildViewById(rootView, id);
      if (TvJumpGuide == null) {
        break missingId;
      }

      id = R.id._tv_next_guide;
      SuperTextView TvNextGuide = ViewBindings.findChildViewById(rootView, id);
      if (TvNextGuide == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new StoreGuideIvoiceBinding((ConstraintLayout) rootView, IvIcPointToUp, TvGuideStoreHome,
          TvJumpGuide, TvNextGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
