/*
 * Wraps the views of the store_guide_list_bottom layout in one object, so callers reach its icon,
 * its two SuperTextView buttons and its content text through typed fields instead of repeated
 * lookups. Both inflate overloads lead to bind. bind looks up each required child once, in a fixed
 * order, and then either builds the immutable binding or throws, naming the first view it could
 * not find. getRoot returns the ConstraintLayout that was inflated or passed to bind.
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

public final class StoreGuideListBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvIcPointToUpBottom;

  @NonNull
  public final SuperTextView TvJumpGuide;

  @NonNull
  public final SuperTextView TvNextGuide;

  @NonNull
  public final TextView tvGuideStoreContentBottom;

  private StoreGuideListBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvIcPointToUpBottom, @NonNull SuperTextView TvJumpGuide,
      @NonNull SuperTextView TvNextGuide, @NonNull TextView tvGuideStoreContentBottom) {
    this.rootView = rootView;
    this.IvIcPointToUpBottom = IvIcPointToUpBottom;
    this.TvJumpGuide = TvJumpGuide;
    this.TvNextGuide = TvNextGuide;
    this.tvGuideStoreContentBottom = tvGuideStoreContentBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreGuideListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreGuideListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params, and attaching is left to the
    // next step. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.store_guide_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreGuideListBottomBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id._iv_ic_point_to_up_bottom;
      ImageView IvIcPointToUpBottom = ViewBindings.findChildViewById(rootView, id);
      if (IvIcPointToUpBottom == null) {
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

      id = R.id.tv_guide_store_content_bottom;
      TextView tvGuideStoreContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideStoreContentBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new StoreGuideListBottomBinding((ConstraintLayout) rootView, IvIcPointToUpBottom,
          TvJumpGuide, TvNextGuide, tvGuideStoreContentBottom);
    }
    // id still holds the last id tried, so if _tv_jump_guide was absent the message names that
    // resource, not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
