/*
 * Binds the views of the store_activity_ivoice_goods_detail layout to typed fields, so callers
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every required child by id in a fixed order, then
 * either returns a fully populated instance or throws on the first absent one. The instance holds
 * nothing but these references, each final and set once by the private constructor, so bind is the
 * only way to get an object. The root must be a CoordinatorLayout, exposed both through getRoot
 * and the public mRootView field.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

/**
 * Implements ViewBinding so code that handles any binding can take the root from getRoot;
 * instances come only from bind, called directly or through inflate.
 */
public final class StoreActivityIvoiceGoodsDetailBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the same object as mRootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field from here on refers to a view found under the root by its matching id; none
   * is null on a returned instance, because bind throws before building one if any lookup fails.
   */
  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final ImageButton IbtnCollect;

  @NonNull
  public final ImageView IvBarBack;

  @NonNull
  public final ImageView IvBarCollect;

  @NonNull
  public final ImageView IvPackageBg;

  @NonNull
  public final ImageView IvPackageLogo;

  @NonNull
  public final ImageView IvSelectNumber;

  @NonNull
  public final LinearLayout LlRenewalNumber;

  @NonNull
  public final LinearLayout LlSelectNumber;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RelativeLayout RlHeader;

  @NonNull
  public final RelativeLayout RlTopBar;

  @NonNull
  public final RecyclerView RvDuration;

  @NonNull
  public final RecyclerView RvLabel;

  @NonNull
  public final Toolbar ToolBar;

  @NonNull
  public final CollapsingToolbarLayout ToolbarLayout;

  @NonNull
  public final TextView TvBarTitle;

  @NonNull
  public final TextView TvOfferDescription;

  /**
   * These title fields are SuperTextView rather than TextView, so the layout must declare their
   * ids with that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView TvOfferDescriptionTitle;

  @NonNull
  public final TextView TvOriginalPrice;

  @NonNull
  public final TextView TvPackageName;

  @NonNull
  public final TextView TvPurchaseNotes;

  @NonNull
  public final SuperTextView TvPurchaseNotesTitle;

  @NonNull
  public final TextView TvRenewalNumber;

  @NonNull
  public final TextView TvSelectNumber;

  @NonNull
  public final TextView TvStandardTariff;

  @NonNull
  public final SuperTextView TvStandardTariffTitle;

  @NonNull
  public final TextView TvSubmit;

  @NonNull
  public final TextView TvTotalMoney;

  @NonNull
  public final TextView TvTotalPoint;

  @NonNull
  public final TextView TvViewMoreNotes;

  @NonNull
  public final TextView TvViewRates;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it always holds the same
   * object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mRootView;

  /**
   * Looked up last in bind, so a missing tv_total_unit is reported only when every other id was
   * found.
   */
  @NonNull
  public final TextView tvTotalUnit;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null; the
   * arguments must stay in step with the call in bind, since many share a type and a swap would
   * still compile.
   */
  private StoreActivityIvoiceGoodsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout AppBarLayout, @NonNull ImageButton IbtnCollect,
      @NonNull ImageView IvBarBack, @NonNull ImageView IvBarCollect,
      @NonNull ImageView IvPackageBg, @NonNull ImageView IvPackageLogo,
      @NonNull ImageView IvSelectNumber, @NonNull LinearLayout LlRenewalNumber,
      @NonNull LinearLayout LlSelectNumber, @NonNull CommonLoadingView LoadingView,
      @NonNull NestedScrollView NsvContent, @NonNull RelativeLayout RlHeader,
      @NonNull RelativeLayout RlTopBar, @NonNull RecyclerView RvDuration,
      @NonNull RecyclerView RvLabel, @NonNull Toolbar ToolBar,
      @NonNull CollapsingToolbarLayout ToolbarLayout, @NonNull TextView TvBarTitle,
      @NonNull TextView TvOfferDescription, @NonNull SuperTextView TvOfferDescriptionTitle,
      @NonNull TextView TvOriginalPrice, @NonNull TextView TvPackageName,
      @NonNull TextView TvPurchaseNotes, @NonNull SuperTextView TvPurchaseNotesTitle,
      @NonNull TextView TvRenewalNumber, @NonNull TextView TvSelectNumber,
      @NonNull TextView TvStandardTariff, @NonNull SuperTextView TvStandardTariffTitle,
      @NonNull TextView TvSubmit, @NonNull TextView TvTotalMoney, @NonNull TextView TvTotalPoint,
      @NonNull TextView TvViewMoreNotes, @NonNull TextView TvViewRates,
      @NonNull CoordinatorLayout mRootView, @NonNull TextView tvTotalUnit) {
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.IbtnCollect = IbtnCollect;
    this.IvBarBack = IvBarBack;
    this.IvBarCollect = IvBarCollect;
    this.IvPackageBg = IvPackageBg;
    this.IvPackageLogo = IvPackageLogo;
    this.IvSelectNumber = IvSelectNumber;
    this.LlRenewalNumber = LlRenewalNumber;
    this.LlSelectNumber = LlSelectNumber;
    this.LoadingView = LoadingView;
    this.NsvContent = NsvContent;
    this.RlHeader = RlHeader;
    this.RlTopBar = RlTopBar;
    this.RvDuration = RvDuration;
    this.RvLabel = RvLabel;
    this.ToolBar = ToolBar;
    this.ToolbarLayout = ToolbarLayout;
    this.TvBarTitle = TvBarTitle;
    this.TvOfferDescription = TvOfferDescription;
    this.TvOfferDescriptionTitle = TvOfferDescriptionTitle;
    this.TvOriginalPrice = TvOriginalPrice;
    this.TvPackageName = TvPackageName;
    this.TvPurchaseNotes = TvPurchaseNotes;
    this.TvPurchaseNotesTitle = TvPurchaseNotesTitle;
    this.TvRenewalNumber = TvRenewalNumber;
    this.TvSelectNumber = TvSelectNumber;
    this.TvStandardTariff = TvStandardTariff;
    this.TvStandardTariffTitle = TvStandardTariffTitle;
    this.TvSubmit = TvSubmit;
    this.TvTotalMoney = TvTotalMoney;
    this.TvTotalPoint = TvTotalPoint;
    this.TvViewMoreNotes = TvViewMoreNotes;
    this.TvViewRates = TvViewRates;
    this.mRootView = mRootView;
    this.tvTotalUnit = tvTotalUnit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to turn them into
   * LayoutParams.
   */
  @NonNull
  public static StoreActivityIvoiceGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent is dereferenced to add the
   * root; parent null with attachToParent false behaves like the one-argument overload.
   */
  @NonNull
  public static StoreActivityIvoiceGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams here;
    // attaching through the addView below keeps the returned View the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.store_activity_ivoice_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be this layout's root: the lookups search its descendants, and
   * the CoordinatorLayout cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static StoreActivityIvoiceGoodsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so at a break it holds the lookup that just failed;
    // the block ends in a return, so the error code below runs only after a break.
    missingId: {
      id = R.id._app_bar_layout;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has the id; the result is cast to the declared type on assignment.
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id._ibtn_collect;
      ImageButton IbtnCollect = ViewBindings.findChildViewById(rootView, id);
      if (IbtnCollect == null) {
        break missingId;
      }

      id = R.id._iv_bar_back;
      ImageView IvBarBack = ViewBindings.findChildViewById(rootView, id);
      if (IvBarBack == null) {
        break missingId;
      }

      id = R.id._iv_bar_collect;
      ImageView IvBarCollect = ViewBindings.findChildViewById(rootView, id);
      if (IvBarCollect == null) {
        break missingId;
      }

      id = R.id._iv_package_bg;
      ImageView IvPackageBg = ViewBindings.findChildViewById(rootView, id);
      if (IvPackageBg == null) {
        break missingId;
      }

      id = R.id._iv_package_logo;
      ImageView IvPackageLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvPackageLogo == null) {
        break missingId;
      }

      id = R.id._iv_select_number;
      ImageView IvSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (IvSelectNumber == null) {
        break missingId;
      }

      id = R.id._ll_renewal_number;
      LinearLayout LlRenewalNumber = ViewBindings.findChildViewById(rootView, id);
      if (LlRenewalNumber == null) {
        break missingId;
      }

      id = R.id._ll_select_number;
      LinearLayout LlSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (LlSelectNumber == null) {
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

      id = R.id._rl_top_bar;
      RelativeLayout RlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (RlTopBar == null) {
        break missingId;
      }

      id = R.id._rv_duration;
      RecyclerView RvDuration = ViewBindings.findChildViewById(rootView, id);
      if (RvDuration == null) {
        break missingId;
      }

      id = R.id._rv_label;
      RecyclerView RvLabel = ViewBindings.findChildViewById(rootView, id);
      if (RvLabel == null) {
        break missingId;
      }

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

      id = R.id._tv_bar_title;
      TextView TvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvBarTitle == null) {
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

      id = R.id._tv_original_price;
      TextView TvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvOriginalPrice == null) {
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

      id = R.id._tv_renewal_number;
      TextView TvRenewalNumber = ViewBindings.findChildViewById(rootView, id);
      if (TvRenewalNumber == null) {
        break missingId;
      }

      id = R.id._tv_select_number;
      TextView TvSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (TvSelectNumber == null) {
        break missingId;
      }

      id = R.id._tv_standard_tariff;
      TextView TvStandardTariff = ViewBindings.findChildViewById(rootView, id);
      if (TvStandardTariff == null) {
        break missingId;
      }

      id = R.id._tv_standard_tariff_title;
      SuperTextView TvStandardTariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvStandardTariffTitle == null) {
        break missingId;
      }

      id = R.id._tv_submit;
      TextView TvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (TvSubmit == null) {
        break missingId;
      }

      id = R.id._tv_total_money;
      TextView TvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalMoney == null) {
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

      id = R.id._tv_view_rates;
      TextView TvViewRates = ViewBindings.findChildViewById(rootView, id);
      if (TvViewRates == null) {
        break missingId;
      }

      // The root is taken by cast because it cannot be found among its own descendants; this cast
      // runs before the tv_total_unit check, so a wrong root type throws ClassCastException even
      // when that view is missing.
      CoordinatorLayout mRootView = (CoordinatorLayout) rootView;

      id = R.id.tv_total_unit;
      TextView tvTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnit == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and mRootView end up as
      // one object.
      return new StoreActivityIvoiceGoodsDetailBinding((CoordinatorLayout) rootView, AppBarLayout,
          IbtnCollect, IvBarBack, IvBarCollect, IvPackageBg, IvPackageLogo, IvSelectNumber,
          LlRenewalNumber, LlSelectNumber, LoadingView, NsvContent, RlHeader, RlTopBar, RvDuration,
          RvLabel, ToolBar, ToolbarLayout, TvBarTitle, TvOfferDescription, TvOfferDescriptionTitle,
          TvOriginalPrice, TvPackageName, TvPurchaseNotes, TvPurchaseNotesTitle, TvRenewalNumber,
          TvSelectNumber, TvStandardTariff, TvStandardTariffTitle, TvSubmit, TvTotalMoney,
          TvTotalPoint, TvViewMoreNotes, TvViewRates, mRootView, tvTotalUnit);
    }
    // Example: if only _iv_bar_back is absent, the first three lookups succeed, id is left at
    // R.id._iv_bar_back, and the message ends with that id's full resource name; any later missing
    // view goes unreported in this exception.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind or inflate time instead of later as a null field dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
