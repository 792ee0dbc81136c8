/*
 * Wraps the device_fragment_mogos2_using_detail layout, whose root is a SmartRefreshLayout, and
 * exposes about thirty child views plus two nested bindings for included sub-layouts as typed
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * every child id in a fixed order and wraps the two included views in their own binding classes.
 * It builds the instance only when nothing is missing; a missing id ends the lookup at once and is
 * reported by resource name in a NullPointerException. All fields are final, so the view
 * references never change after construction.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.ISwitchButton;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once a caller holds one.
 */
public final class DeviceFragmentMogos2UsingDetailBinding implements ViewBinding {
  /**
   * The inflated root itself; bind casts it to SmartRefreshLayout, so a layout with a different
   * top element fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout Container;

  @NonNull
  public final LinearLayout CslyDetailMore;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods.
   */
  @NonNull
  public final View CvAddingHolder;

  @NonNull
  public final CardView CvAutoBoost;

  @NonNull
  public final CardView CvAutoBuyAd;

  @NonNull
  public final CardView CvAutoBuyStatus;

  @NonNull
  public final CardView CvBuyAddSpeed;

  @NonNull
  public final CardView CvPkg;

  @NonNull
  public final CardView CvPkgAdding;

  @NonNull
  public final CardView CvPkgUnUsed;

  @NonNull
  public final FrameLayout FlyListOperate;

  @NonNull
  public final FrameLayout FlyUpdateTime;

  @NonNull
  public final ImageView IvBoostFaq;

  @NonNull
  public final ImageView IvHolderPkg;

  @NonNull
  public final ImageView IvPkgDetailMinimize;

  @NonNull
  public final ImageView IvRightArrow2;

  @NonNull
  public final LinearLayout LlyRecommend;

  @NonNull
  public final CommonLoadingView LoadingView;

  /**
   * Binding for an included sub-layout, made by passing the view found under _ly_enable to that
   * class's own bind; LyUnable below is made the same way.
   */
  @NonNull
  public final DeviceLayoutMogos2UsingEnableBinding LyEnable;

  @NonNull
  public final DeviceLayoutMogos2UsingUnableBinding LyUnable;

  @NonNull
  public final RecyclerView RcvAdding;

  @NonNull
  public final RecyclerView RcvListUnused;

  @NonNull
  public final RecyclerView RcvRecommend;

  /**
   * Refers to the same object as rootView; bind assigns it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final NestedScrollView Scrollview;

  @NonNull
  public final ISwitchButton SwitchAutoBoost;

  @NonNull
  public final TextView TvAutoBuy;

  @NonNull
  public final TextView TvBuyAddSpeed;

  @NonNull
  public final TextView TvCloseListAdding;

  @NonNull
  public final TextView TvLastRefreshTime;

  @NonNull
  public final TextView TvRecommendPkgDesc;

  @NonNull
  public final TextView TvTitleUnused;

  @NonNull
  public final TextView TvViewAllAdding;

  @NonNull
  public final TextView TvViewMoreUnused;

  @NonNull
  public final ImageView ivBg;

  /**
   * Stores each already-resolved view as given; bind passes the arguments in exactly this order.
   */
  private DeviceFragmentMogos2UsingDetailBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout Container, @NonNull LinearLayout CslyDetailMore,
      @NonNull View CvAddingHolder, @NonNull CardView CvAutoBoost, @NonNull CardView CvAutoBuyAd,
      @NonNull CardView CvAutoBuyStatus, @NonNull CardView CvBuyAddSpeed, @NonNull CardView CvPkg,
      @NonNull CardView CvPkgAdding, @NonNull CardView CvPkgUnUsed,
      @NonNull FrameLayout FlyListOperate, @NonNull FrameLayout FlyUpdateTime,
      @NonNull ImageView IvBoostFaq, @NonNull ImageView IvHolderPkg,
      @NonNull ImageView IvPkgDetailMinimize, @NonNull ImageView IvRightArrow2,
      @NonNull LinearLayout LlyRecommend, @NonNull CommonLoadingView LoadingView,
      @NonNull DeviceLayoutMogos2UsingEnableBinding LyEnable,
      @NonNull DeviceLayoutMogos2UsingUnableBinding LyUnable, @NonNull RecyclerView RcvAdding,
      @NonNull RecyclerView RcvListUnused, @NonNull RecyclerView RcvRecommend,
      @NonNull SmartRefreshLayout RefreshLayout, @NonNull NestedScrollView Scrollview,
      @NonNull ISwitchButton SwitchAutoBoost, @NonNull TextView TvAutoBuy,
      @NonNull TextView TvBuyAddSpeed, @NonNull TextView TvCloseListAdding,
      @NonNull TextView TvLastRefreshTime, @NonNull TextView TvRecommendPkgDesc,
      @NonNull TextView TvTitleUnused, @NonNull TextView TvViewAllAdding,
      @NonNull TextView TvViewMoreUnused, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.Container = Container;
    this.CslyDetailMore = CslyDetailMore;
    this.CvAddingHolder = CvAddingHolder;
    this.CvAutoBoost = CvAutoBoost;
    this.CvAutoBuyAd = CvAutoBuyAd;
    this.CvAutoBuyStatus = CvAutoBuyStatus;
    this.CvBuyAddSpeed = CvBuyAddSpeed;
    this.CvPkg = CvPkg;
    this.CvPkgAdding = CvPkgAdding;
    this.CvPkgUnUsed = CvPkgUnUsed;
    this.FlyListOperate = FlyListOperate;
    this.FlyUpdateTime = FlyUpdateTime;
    this.IvBoostFaq = IvBoostFaq;
    this.IvHolderPkg = IvHolderPkg;
    this.IvPkgDetailMinimize = IvPkgDetailMinimize;
    this.IvRightArrow2 = IvRightArrow2;
    this.LlyRecommend = LlyRecommend;
    this.LoadingView = LoadingView;
    this.LyEnable = LyEnable;
    this.LyUnable = LyUnable;
    this.RcvAdding = RcvAdding;
    this.RcvListUnused = RcvListUnused;
    this.RcvRecommend = RcvRecommend;
    this.RefreshLayout = RefreshLayout;
    this.Scrollview = Scrollview;
    this.SwitchAutoBoost = SwitchAutoBoost;
    this.TvAutoBuy = TvAutoBuy;
    this.TvBuyAddSpeed = TvBuyAddSpeed;
    this.TvCloseListAdding = TvCloseListAdding;
    this.TvLastRefreshTime = TvLastRefreshTime;
    this.TvRecommendPkgDesc = TvRecommendPkgDesc;
    this.TvTitleUnused = TvTitleUnused;
    this.TvViewAllAdding = TvViewAllAdding;
    this.TvViewMoreUnused = TvViewMoreUnused;
    this.ivBg = ivBg;
  }

  /**
   * Returns the same object that RefreshLayout holds.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentMogos2UsingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentMogos2UsingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and uses parent only to generate layout params; when
    // attachToParent is true the root is added with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.device_fragment_mogos2_using_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the views are already inside the parent when the
    // lookups happen.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere; both inflate overloads end here.
   */
  @NonNull
  public static DeviceFragmentMogos2UsingDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // and its id is reported in the exception below.
    int id;
    // id is set before every lookup, so after a break it holds the id that was missing; lookups
    // run in the listed order, so only the first absent view is ever reported.
    missingId: {
      // ViewBindings.findChildViewById searches the views under the root and returns null when
      // nothing with this id is found.
      id = R.id._container;
      LinearLayout Container = ViewBindings.findChildViewById(rootView, id);
      if (Container == null) {
        break missingId;
      }

      id = R.id._csly_detail_more;
      LinearLayout CslyDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (CslyDetailMore == null) {
        break missingId;
      }

      id = R.id._cv_adding_holder;
      View CvAddingHolder = ViewBindings.findChildViewById(rootView, id);
      if (CvAddingHolder == null) {
        break missingId;
      }

      id = R.id._cv_auto_boost;
      CardView CvAutoBoost = ViewBindings.findChildViewById(rootView, id);
      if (CvAutoBoost == null) {
        break missingId;
      }

      id = R.id._cv_auto_buy_ad;
      CardView CvAutoBuyAd = ViewBindings.findChildViewById(rootView, id);
      if (CvAutoBuyAd == null) {
        break missingId;
      }

      id = R.id._cv_auto_buy_status;
      CardView CvAutoBuyStatus = ViewBindings.findChildViewById(rootView, id);
      if (CvAutoBuyStatus == null) {
        break missingId;
      }

      id = R.id._cv_buy_add_speed;
      CardView CvBuyAddSpeed = ViewBindings.findChildViewById(rootView, id);
      if (CvBuyAddSpeed == null) {
        break missingId;
      }

      id = R.id._cv_pkg;
      CardView CvPkg = ViewBindings.findChildViewById(rootView, id);
      if (CvPkg == null) {
        break missingId;
      }

      id = R.id._cv_pkg_adding;
      CardView CvPkgAdding = ViewBindings.findChildViewById(rootView, id);
      if (CvPkgAdding == null) {
        break missingId;
      }

      id = R.id._cv_pkg_un_used;
      CardView CvPkgUnUsed = ViewBindings.findChildViewById(rootView, id);
      if (CvPkgUnUsed == null) {
        break missingId;
      }

      id = R.id._fly_list_operate;
      FrameLayout FlyListOperate = ViewBindings.findChildViewById(rootView, id);
      if (FlyListOperate == null) {
        break missingId;
      }

      id = R.id._fly_update_time;
      FrameLayout FlyUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (FlyUpdateTime == null) {
        break missingId;
      }

      id = R.id._iv_boost_faq;
      ImageView IvBoostFaq = ViewBindings.findChildViewById(rootView, id);
      if (IvBoostFaq == null) {
        break missingId;
      }

      id = R.id._iv_holder_pkg;
      ImageView IvHolderPkg = ViewBindings.findChildViewById(rootView, id);
      if (IvHolderPkg == null) {
        break missingId;
      }

      id = R.id._iv_pkg_detail_minimize;
      ImageView IvPkgDetailMinimize = ViewBindings.findChildViewById(rootView, id);
      if (IvPkgDetailMinimize == null) {
        break missingId;
      }

      id = R.id._iv_right_arrow2;
      ImageView IvRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (IvRightArrow2 == null) {
        break missingId;
      }

      id = R.id._lly_recommend;
      LinearLayout LlyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (LlyRecommend == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._ly_enable;
      // Looked up as plain View, because the field keeps a binding for the included layout rather
      // than the view itself.
      View LyEnable = ViewBindings.findChildViewById(rootView, id);
      if (LyEnable == null) {
        break missingId;
      }
      // Hands the found view to the sub-layout's binding class; the result, not the raw view, is
      // what the LyEnable field stores.
      DeviceLayoutMogos2UsingEnableBinding binding_LyEnable = DeviceLayoutMogos2UsingEnableBinding.bind(LyEnable);

      id = R.id._ly_unable;
      View LyUnable = ViewBindings.findChildViewById(rootView, id);
      if (LyUnable == null) {
        break missingId;
      }
      // Same pattern for _ly_unable: the found view becomes the root passed to the sub-layout
      // binding, and that binding goes into the instance.
      DeviceLayoutMogos2UsingUnableBinding binding_LyUnable = DeviceLayoutMogos2UsingUnableBinding.bind(LyUnable);

      id = R.id._rcv_adding;
      RecyclerView RcvAdding = ViewBindings.findChildViewById(rootView, id);
      if (RcvAdding == null) {
        break missingId;
      }

      id = R.id._rcv_list_unused;
      RecyclerView RcvListUnused = ViewBindings.findChildViewById(rootView, id);
      if (RcvListUnused == null) {
        break missingId;
      }

      id = R.id._rcv_recommend;
      RecyclerView RcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (RcvRecommend == null) {
        break missingId;
      }

      // No lookup and no id update here; the root itself is the refresh layout, so a failed cast
      // throws ClassCastException instead of the missing-view exception.
      SmartRefreshLayout RefreshLayout = (SmartRefreshLayout) rootView;

      // Lookups resume after the cast; a missing _scrollview reports its own id because id is
      // reassigned first.
      id = R.id._scrollview;
      NestedScrollView Scrollview = ViewBindings.findChildViewById(rootView, id);
      if (Scrollview == null) {
        break missingId;
      }

      id = R.id._switch_auto_boost;
      ISwitchButton SwitchAutoBoost = ViewBindings.findChildViewById(rootView, id);
      if (SwitchAutoBoost == null) {
        break missingId;
      }

      id = R.id._tv_auto_buy;
      TextView TvAutoBuy = ViewBindings.findChildViewById(rootView, id);
      if (TvAutoBuy == null) {
        break missingId;
      }

      id = R.id._tv_buy_add_speed;
      TextView TvBuyAddSpeed = ViewBindings.findChildViewById(rootView, id);
      if (TvBuyAddSpeed == null) {
        break missingId;
      }

      id = R.id._tv_close_list_adding;
      TextView TvCloseListAdding = ViewBindings.findChildViewById(rootView, id);
      if (TvCloseListAdding == null) {
        break missingId;
      }

      id = R.id._tv_last_refresh_time;
      TextView TvLastRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (TvLastRefreshTime == null) {
        break missingId;
      }

      id = R.id._tv_recommend_pkg_desc;
      TextView TvRecommendPkgDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvRecommendPkgDesc == null) {
        break missingId;
      }

      id = R.id._tv_title_unused;
      TextView TvTitleUnused = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleUnused == null) {
        break missingId;
      }

      id = R.id._tv_view_all_adding;
      TextView TvViewAllAdding = ViewBindings.findChildViewById(rootView, id);
      if (TvViewAllAdding == null) {
        break missingId;
      }

      id = R.id._tv_view_more_unused;
      TextView TvViewMoreUnused = ViewBindings.findChildViewById(rootView, id);
      if (TvViewMoreUnused == null) {
        break missingId;
      }

      // The last required lookup; a missing iv_bg is reported the same way as the underscored ids
      // above.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again and passed both as
      // rootView and as RefreshLayout, with the two nested bindings in place of their raw views.
      return new DeviceFragmentMogos2UsingDetailBinding((SmartRefreshLayout) rootView, Container,
          CslyDetailMore, CvAddingHolder, CvAutoBoost, CvAutoBuyAd, CvAutoBuyStatus, CvBuyAddSpeed,
          CvPkg, CvPkgAdding, CvPkgUnUsed, FlyListOperate, FlyUpdateTime, IvBoostFaq, IvHolderPkg,
          IvPkgDetailMinimize, IvRightArrow2, LlyRecommend, LoadingView, binding_LyEnable,
          binding_LyUnable, RcvAdding, RcvListUnused, RcvRecommend, RefreshLayout, Scrollview,
          SwitchAutoBoost, TvAutoBuy, TvBuyAddSpeed, TvCloseListAdding, TvLastRefreshTime,
          TvRecommendPkgDesc, TvTitleUnused, TvViewAllAdding, TvViewMoreUnused, ivBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer; with _tv_auto_buy absent the message ends in
    // id/_tv_auto_buy.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the prefix above plus the resource name;
    // nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
