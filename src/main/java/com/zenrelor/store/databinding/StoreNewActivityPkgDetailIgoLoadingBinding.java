/*
 * Binds the views of the store_new_activity_pkg_detail_igo_loading layout to typed fields, so
 * callers reach each widget without repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up every required child by id in a fixed order. It then either
 * returns a fully populated instance or throws, naming the first id it could not find. An instance
 * holds only these final references, so it stays tied to the one tree it was built from.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

public final class StoreNewActivityPkgDetailIgoLoadingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CommonLoadingView commonLoading;

  @NonNull
  public final CardView cvCoverageLoading;

  @NonNull
  public final CardView cvTag1Loading;

  @NonNull
  public final CardView cvTag2Loading;

  @NonNull
  public final CardView cvTag3;

  @NonNull
  public final CardView cvTitleLoading;

  @NonNull
  public final ImageView ivBarBackLoading;

  @NonNull
  public final ImageView ivPkgImageLoading;

  @NonNull
  public final RelativeLayout llPackageTitleLoading;

  /**
   * Always the same object as rootView: both fields refer to the one ConstraintLayout at the top
   * of the tree.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final RelativeLayout rlHeaderLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubmitLoading;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is ever null.
   */
  private StoreNewActivityPkgDetailIgoLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card1, @NonNull CommonLoadingView commonLoading,
      @NonNull CardView cvCoverageLoading, @NonNull CardView cvTag1Loading,
      @NonNull CardView cvTag2Loading, @NonNull CardView cvTag3, @NonNull CardView cvTitleLoading,
      @NonNull ImageView ivBarBackLoading, @NonNull ImageView ivPkgImageLoading,
      @NonNull RelativeLayout llPackageTitleLoading, @NonNull ConstraintLayout mRootView,
      @NonNull RelativeLayout rlHeaderLoading, @NonNull Toolbar toolbar,
      @NonNull TextView tvSubmitLoading) {
    this.rootView = rootView;
    this.card1 = card1;
    this.commonLoading = commonLoading;
    this.cvCoverageLoading = cvCoverageLoading;
    this.cvTag1Loading = cvTag1Loading;
    this.cvTag2Loading = cvTag2Loading;
    this.cvTag3 = cvTag3;
    this.cvTitleLoading = cvTitleLoading;
    this.ivBarBackLoading = ivBarBackLoading;
    this.ivPkgImageLoading = ivPkgImageLoading;
    this.llPackageTitleLoading = llPackageTitleLoading;
    this.mRootView = mRootView;
    this.rlHeaderLoading = rlHeaderLoading;
    this.toolbar = toolbar;
    this.tvSubmitLoading = tvSubmitLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static StoreNewActivityPkgDetailIgoLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout params during inflation. It must be non-null when
   * attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static StoreNewActivityPkgDetailIgoLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.store_new_activity_pkg_detail_igo_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if bind throws, the inflated view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static StoreNewActivityPkgDetailIgoLoadingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was not found, and
    // the error message after the block relies on this.
    int id;
    // The first null result breaks out of this labeled block and skips all later lookups. The
    // order of the checks therefore decides which id is reported; for example, if both card1 and
    // toolbar are absent, the message names card1.
    missingId: {
      id = R.id.card1;
      // findChildViewById searches the root's children and their subtrees, never the root view
      // itself.
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.common_loading;
      CommonLoadingView commonLoading = ViewBindings.findChildViewById(rootView, id);
      if (commonLoading == null) {
        break missingId;
      }

      id = R.id.cv_coverage_loading;
      CardView cvCoverageLoading = ViewBindings.findChildViewById(rootView, id);
      if (cvCoverageLoading == null) {
        break missingId;
      }

      id = R.id.cv_tag1_loading;
      CardView cvTag1Loading = ViewBindings.findChildViewById(rootView, id);
      if (cvTag1Loading == null) {
        break missingId;
      }

      id = R.id.cv_tag2_loading;
      CardView cvTag2Loading = ViewBindings.findChildViewById(rootView, id);
      if (cvTag2Loading == null) {
        break missingId;
      }

      id = R.id.cv_tag3;
      CardView cvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (cvTag3 == null) {
        break missingId;
      }

      id = R.id.cv_title_loading;
      CardView cvTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (cvTitleLoading == null) {
        break missingId;
      }

      id = R.id.iv_bar_back_loading;
      ImageView ivBarBackLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBackLoading == null) {
        break missingId;
      }

      id = R.id.iv_pkg_image_loading;
      ImageView ivPkgImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPkgImageLoading == null) {
        break missingId;
      }

      id = R.id.ll_package_title_loading;
      RelativeLayout llPackageTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (llPackageTitleLoading == null) {
        break missingId;
      }

      // mRootView is the root itself, which a child lookup cannot find, so it is taken by a cast
      // instead.
      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      id = R.id.rl_header_loading;
      RelativeLayout rlHeaderLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_submit_loading;
      TextView tvSubmitLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitLoading == null) {
        break missingId;
      }

      return new StoreNewActivityPkgDetailIgoLoadingBinding((ConstraintLayout) rootView, card1,
          commonLoading, cvCoverageLoading, cvTag1Loading, cvTag2Loading, cvTag3, cvTitleLoading,
          ivBarBackLoading, ivPkgImageLoading, llPackageTitleLoading, mRootView, rlHeaderLoading,
          toolbar, tvSubmitLoading);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, so a layout that lacks a view fails here at bind time rather than at first
    // use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
