/*
 * Holds direct references to the views of one layout whose root is a CoordinatorLayout: an
 * AppBarLayout with a CollapsingToolbarLayout and Toolbar, a NestedScrollView, a
 * CommonLoadingView, and text, image and SuperTextView children. inflate builds the tree from
 * R.layout.store_activity_mogos_card_detail and passes it to bind. bind resolves 22 child views by
 * id in a fixed order and throws on the first that is absent. The root is exposed twice, through
 * getRoot and the mRootView field, and both come from the same cast of the view given to bind.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

public final class StoreActivityMogosCardDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as mRootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final ImageView IvBarBack;

  @NonNull
  public final ImageView IvPackageBg;

  /**
   * CommonLoadingView comes from com.zenrelor.common.widget.loadingview, so the view with id
   * _loading_view must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RelativeLayout RlHeader;

  @NonNull
  public final LinearLayout RlPackageTitle;

  @NonNull
  public final LinearLayout RlTopBar;

  @NonNull
  public final Toolbar ToolBar;

  @NonNull
  public final CollapsingToolbarLayout ToolbarLayout;

  @NonNull
  public final TextView TvOfferDescription;

  @NonNull
  public final SuperTextView TvOfferDescriptionTitle;

  @NonNull
  public final SuperTextView TvOfferWarning;

  @NonNull
  public final TextView TvOriginalPrice;

  @NonNull
  public final TextView TvPackageDesc;

  @NonNull
  public final TextView TvPackageName;

  @NonNull
  public final TextView TvPurchaseNotes;

  @NonNull
  public final SuperTextView TvPurchaseNotesTitle;

  @NonNull
  public final TextView TvSubmit;

  @NonNull
  public final TextView TvToolbarTitle;

  @NonNull
  public final TextView TvTotalPoint;

  @NonNull
  public final TextView TvViewMoreNotes;

  /**
   * Not found by id: bind sets it by casting the root view, so it and getRoot() give the same
   * object, and it never triggers the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout mRootView;

  /**
   * Stores the 23 views handed over by bind without checking them; rootView and mRootView arrive
   * as the same reference.
   */
  private StoreActivityMogosCardDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout AppBarLayout, @NonNull ImageView IvBarBack,
      @NonNull ImageView IvPackageBg, @NonNull CommonLoadingView LoadingView,
      @NonNull NestedScrollView NsvContent, @NonNull RelativeLayout RlHeader,
      @NonNull LinearLayout RlPackageTitle, @NonNull LinearLayout RlTopBar,
      @NonNull Toolbar ToolBar, @NonNull CollapsingToolbarLayout ToolbarLayout,
      @NonNull TextView TvOfferDescription, @NonNull SuperTextView TvOfferDescriptionTitle,
      @NonNull SuperTextView TvOfferWarning, @NonNull TextView TvOriginalPrice,
      @NonNull TextView TvPackageDesc, @NonNull TextView TvPackageName,
      @NonNull TextView TvPurchaseNotes, @NonNull SuperTextView TvPurchaseNotesTitle,
      @NonNull TextView TvSubmit, @NonNull TextView TvToolbarTitle, @NonNull TextView TvTotalPoint,
      @NonNull TextView TvViewMoreNotes, @NonNull CoordinatorLayout mRootView) {
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.IvBarBack = IvBarBack;
    this.IvPackageBg = IvPackageBg;
    this.LoadingView = LoadingView;
    this.NsvContent = NsvContent;
    this.RlHeader = RlHeader;
    this.RlPackageTitle = RlPackageTitle;
    this.RlTopBar = RlTopBar;
    this.ToolBar = ToolBar;
    this.ToolbarLayout = ToolbarLayout;
    this.TvOfferDescription = TvOfferDescription;
    this.TvOfferDescriptionTitle = TvOfferDescriptionTitle;
    this.TvOfferWarning = TvOfferWarning;
    this.TvOriginalPrice = TvOriginalPrice;
    this.TvPackageDesc = TvPackageDesc;
    this.TvPackageName = TvPackageName;
    this.TvPurchaseNotes = TvPurchaseNotes;
    this.TvPurchaseNotesTitle = TvPurchaseNotesTitle;
    this.TvSubmit = TvSubmit;
    this.TvToolbarTitle = TvToolbarTitle;
    this.TvTotalPoint = TvTotalPoint;
    this.TvViewMoreNotes = TvViewMoreNotes;
    this.mRootView = mRootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityMogosCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root receives no layout
    // parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityMogosCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to LayoutInflater as false so the view is attached at most once, by
    // the addView below; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.store_activity_mogos_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityMogosCardDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The 22 lookups run in declaration order. With a tree missing both _tv_submit (19th) and
    // _tv_total_point (21st), the search stops at _tv_submit, which alone is reported, and the
    // last three ids are never looked up.
    missingId: {
      id = R.id._app_bar_layout;
      // Each find is cast to the declared type on assignment, so a view with the right id but a
      // different class throws ClassCastException here rather than the missing-view exception.
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id._iv_bar_back;
      ImageView IvBarBack = ViewBindings.findChildViewById(rootView, id);
      if (IvBarBack == null) {
        break missingId;
      }

      id = R.id._iv_package_bg;
      ImageView IvPackageBg = ViewBindings.findChildViewById(rootView, id);
      if (IvPackageBg == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._rl_header;
      RelativeLayout RlHeader = ViewBindings.findChildViewById(rootView, id);
      if (RlHeader == null) {
        break missingId;
      }

      id = R.id._rl_package_title;
      LinearLayout RlPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (RlPackageTitle == null) {
        break missingId;
      }

      id = R.id._rl_top_bar;
      LinearLayout RlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (RlTopBar == null) {
        break missingId;
      }

      // Typed as the AppCompat Toolbar from androidx.appcompat.widget, not the platform
      // android.widget.Toolbar, so the view with this id must be the AppCompat class.
      id = R.id._tool_bar;
      Toolbar ToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ToolBar == null) {
        break missingId;
      }

      id = R.id._toolbar_layout;
      CollapsingToolbarLayout ToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarLayout == null) {
        break missingId;
      }

      id = R.id._tv_offer_description;
      TextView TvOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (TvOfferDescription == null) {
        break missingId;
      }

      id = R.id._tv_offer_description_title;
      SuperTextView TvOfferDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvOfferDescriptionTitle == null) {
        break missingId;
      }

      id = R.id._tv_offer_warning;
      SuperTextView TvOfferWarning = ViewBindings.findChildViewById(rootView, id);
      if (TvOfferWarning == null) {
        break missingId;
      }

      id = R.id._tv_original_price;
      TextView TvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvOriginalPrice == null) {
        break missingId;
      }

      id = R.id._tv_package_desc;
      TextView TvPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageDesc == null) {
        break missingId;
      }

      id = R.id._tv_package_name;
      TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageName == null) {
        break missingId;
      }

      id = R.id._tv_purchase_notes;
      TextView TvPurchaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (TvPurchaseNotes == null) {
        break missingId;
      }

      id = R.id._tv_purchase_notes_title;
      SuperTextView TvPurchaseNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvPurchaseNotesTitle == null) {
        break missingId;
      }

      id = R.id._tv_submit;
      TextView TvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (TvSubmit == null) {
        break missingId;
      }

      id = R.id._tv_toolbar_title;
      TextView TvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvToolbarTitle == null) {
        break missingId;
      }

      id = R.id._tv_total_point;
      TextView TvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalPoint == null) {
        break missingId;
      }

      id = R.id._tv_view_more_notes;
      TextView TvViewMoreNotes = ViewBindings.findChildViewById(rootView, id);
      if (TvViewMoreNotes == null) {
        break missingId;
      }

      // The root is not searched for. This cast succeeds only if the view given to bind is a
      // CoordinatorLayout; otherwise ClassCastException is thrown before the constructor runs.
      CoordinatorLayout mRootView = (CoordinatorLayout) rootView;

      // The second cast repeats the one above on the same reference, so rootView and mRootView in
      // the new instance are identical.
      return new StoreActivityMogosCardDetailBinding((CoordinatorLayout) rootView, AppBarLayout,
          IvBarBack, IvPackageBg, LoadingView, NsvContent, RlHeader, RlPackageTitle, RlTopBar,
          ToolBar, ToolbarLayout, TvOfferDescription, TvOfferDescriptionTitle, TvOfferWarning,
          TvOriginalPrice, TvPackageDesc, TvPackageName, TvPurchaseNotes, TvPurchaseNotesTitle,
          TvSubmit, TvToolbarTitle, TvTotalPoint, TvViewMoreNotes, mRootView);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName gives
    // its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
