/*
 * Binds the store_fragment_top_up layout, whose RelativeLayout root contains a FrameLayout content
 * area, several TextViews, a LinearLayout llIpoint and a ConstraintLayout notifyViewBg with its
 * notifyViewText. An instance comes either from inflate, which creates the tree and calls bind, or
 * from bind on an existing tree. bind resolves the eight children in sequence and produces the
 * binding only when each one is found. Otherwise it throws, naming the first missing resource.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreFragmentTopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FlTopupContent;

  @NonNull
  public final TextView TvBalance;

  @NonNull
  public final TextView TvTips;

  @NonNull
  public final TextView TvTopupMethod;

  @NonNull
  public final TextView TvTopupTitle;

  @NonNull
  public final LinearLayout llIpoint;

  @NonNull
  public final ConstraintLayout notifyViewBg;

  @NonNull
  public final TextView notifyViewText;

  private StoreFragmentTopUpBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout FlTopupContent, @NonNull TextView TvBalance, @NonNull TextView TvTips,
      @NonNull TextView TvTopupMethod, @NonNull TextView TvTopupTitle,
      @NonNull LinearLayout llIpoint, @NonNull ConstraintLayout notifyViewBg,
      @NonNull TextView notifyViewText) {
    this.rootView = rootView;
    this.FlTopupContent = FlTopupContent;
    this.TvBalance = TvBalance;
    this.TvTips = TvTips;
    this.TvTopupMethod = TvTopupMethod;
    this.TvTopupTitle = TvTopupTitle;
    this.llIpoint = llIpoint;
    this.notifyViewBg = notifyViewBg;
    this.notifyViewText = notifyViewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. The inflater
   * itself never attaches because attachToRoot is passed as false, so root is always the layout's
   * own top view.
   */
  @NonNull
  public static StoreFragmentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_fragment_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentTopUpBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after an early break it still holds the failing view's ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if _fl_topup_content and notify_view_text
      // are both missing, the exception names _fl_topup_content, because the block is left at the
      // first null.
      id = R.id._fl_topup_content;
      FrameLayout FlTopupContent = ViewBindings.findChildViewById(rootView, id);
      if (FlTopupContent == null) {
        break missingId;
      }

      id = R.id._tv_balance;
      TextView TvBalance = ViewBindings.findChildViewById(rootView, id);
      if (TvBalance == null) {
        break missingId;
      }

      id = R.id._tv_tips;
      TextView TvTips = ViewBindings.findChildViewById(rootView, id);
      if (TvTips == null) {
        break missingId;
      }

      id = R.id._tv_topup_method;
      TextView TvTopupMethod = ViewBindings.findChildViewById(rootView, id);
      if (TvTopupMethod == null) {
        break missingId;
      }

      id = R.id._tv_topup_title;
      TextView TvTopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTopupTitle == null) {
        break missingId;
      }

      id = R.id.ll_ipoint;
      // A child whose ID exists but whose class is not LinearLayout fails with ClassCastException
      // at this assignment instead of taking the missing-view path.
      LinearLayout llIpoint = ViewBindings.findChildViewById(rootView, id);
      if (llIpoint == null) {
        break missingId;
      }

      id = R.id.notify_view_bg;
      ConstraintLayout notifyViewBg = ViewBindings.findChildViewById(rootView, id);
      if (notifyViewBg == null) {
        break missingId;
      }

      id = R.id.notify_view_text;
      TextView notifyViewText = ViewBindings.findChildViewById(rootView, id);
      if (notifyViewText == null) {
        break missingId;
      }

      // Reached only after all eight children are found. The cast requires the root to be a
      // RelativeLayout.
      return new StoreFragmentTopUpBinding((RelativeLayout) rootView, FlTopupContent, TvBalance,
          TvTips, TvTopupMethod, TvTopupTitle, llIpoint, notifyViewBg, notifyViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
