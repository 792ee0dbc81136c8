/*
 * Wraps the reward screen's layout and keeps typed references to its ten required child views.
 * Both inflate overloads build the tree from profile_activity_reward and pass its root to bind,
 * which looks up each child in a fixed order. An instance exists only when every lookup succeeded,
 * so each public field is non-null for the object's lifetime. A layout missing any of these views
 * fails at bind time instead of at first use.
 */
package com.zenrelor.profile.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.profile.R;
import com.zenrelor.profile.widget.IRewardBar;

public final class ProfileActivityRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and set once by the constructor; the binding holds references only and
   * never searches the tree again.
   */
  @NonNull
  public final CommonLoadingView IRewardLoading;

  @NonNull
  public final IRewardBar IRewardSeekBar;

  @NonNull
  public final ViewPager IRewardViewPager;

  @NonNull
  public final ImageView IvIRewardBack;

  @NonNull
  public final ImageView IvIRewardHelp;

  @NonNull
  public final ImageView IvIRewardIcon;

  @NonNull
  public final TextView TvIRewardCount;

  @NonNull
  public final TextView TvIRewardTip;

  @NonNull
  public final TextView TvIRewardToolbarTitle;

  @NonNull
  public final TextView TvIRewardUseRecord;

  /**
   * Private, so only bind calls it, and only after all ten lookups returned views.
   */
  private ProfileActivityRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLoadingView IRewardLoading, @NonNull IRewardBar IRewardSeekBar,
      @NonNull ViewPager IRewardViewPager, @NonNull ImageView IvIRewardBack,
      @NonNull ImageView IvIRewardHelp, @NonNull ImageView IvIRewardIcon,
      @NonNull TextView TvIRewardCount, @NonNull TextView TvIRewardTip,
      @NonNull TextView TvIRewardToolbarTitle, @NonNull TextView TvIRewardUseRecord) {
    this.rootView = rootView;
    this.IRewardLoading = IRewardLoading;
    this.IRewardSeekBar = IRewardSeekBar;
    this.IRewardViewPager = IRewardViewPager;
    this.IvIRewardBack = IvIRewardBack;
    this.IvIRewardHelp = IvIRewardHelp;
    this.IvIRewardIcon = IvIRewardIcon;
    this.TvIRewardCount = TvIRewardCount;
    this.TvIRewardTip = TvIRewardTip;
    this.TvIRewardToolbarTitle = TvIRewardToolbarTitle;
    this.TvIRewardUseRecord = TvIRewardUseRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not apply the root's XML layout params, and nothing
    // attaches the view, so the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that fit the parent,
    // while still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.profile_activity_reward, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; with both
    // the seekBar and tip views absent, the error names only _i_reward_seekBar, the earlier check.
    missingId: {
      id = R.id._i_reward_loading;
      CommonLoadingView IRewardLoading = ViewBindings.findChildViewById(rootView, id);
      if (IRewardLoading == null) {
        break missingId;
      }

      id = R.id._i_reward_seekBar;
      IRewardBar IRewardSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (IRewardSeekBar == null) {
        break missingId;
      }

      id = R.id._i_reward_viewPager;
      ViewPager IRewardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (IRewardViewPager == null) {
        break missingId;
      }

      id = R.id._iv_i_reward_back;
      ImageView IvIRewardBack = ViewBindings.findChildViewById(rootView, id);
      if (IvIRewardBack == null) {
        break missingId;
      }

      id = R.id._iv_i_reward_help;
      ImageView IvIRewardHelp = ViewBindings.findChildViewById(rootView, id);
      if (IvIRewardHelp == null) {
        break missingId;
      }

      id = R.id._iv_i_reward_icon;
      ImageView IvIRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (IvIRewardIcon == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_count;
      TextView TvIRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardCount == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_tip;
      TextView TvIRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardTip == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_toolbar_title;
      TextView TvIRewardToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardToolbarTitle == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_use_record;
      TextView TvIRewardUseRecord = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardUseRecord == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even when
      // all ten children were found.
      return new ProfileActivityRewardBinding((ConstraintLayout) rootView, IRewardLoading,
          IRewardSeekBar, IRewardViewPager, IvIRewardBack, IvIRewardHelp, IvIRewardIcon,
          TvIRewardCount, TvIRewardTip, TvIRewardToolbarTitle, TvIRewardUseRecord);
    }
    // Reached only by a break, since the block ends in a return; getResourceName turns the numeric
    // id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
