/*
 * Binds the profile main layout, rooted at a CoordinatorLayout, to forty-two typed view references
 * held in public final fields. Both inflate overloads funnel into bind. bind resolves every
 * required child by id in a fixed sequence, stops at the first one it cannot find, and only then
 * builds the instance through the private constructor. Each reference is resolved once, so callers
 * read the fields directly instead of repeating id lookups. The view tree must exist before bind
 * is given its root.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenrelor.profile.R;
import com.zenrelor.profile.widget.ProfileMenuSettingView;
import com.zenrelor.scalebanner.ScaleBannerLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ProfileFragmentMainBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. bind fills it by casting the view it
   * receives, so that view must itself be the CoordinatorLayout at the top of the layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field's declared type is the class bind requires for the view with the matching id. A
   * view of another class makes the assignment in bind throw ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  public final DotsIndicator bannerIndicator;

  @NonNull
  public final ScaleBannerLayout bannerLayout;

  @NonNull
  public final CardView bannerOutside;

  /**
   * Typed as ConstraintLayout, not Group, so this is a container view and a different class from
   * the Group fields further down.
   */
  @NonNull
  public final ConstraintLayout groupVip;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEliteStatus;

  @NonNull
  public final ImageView ivQrcodeBar;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSettingBar;

  @NonNull
  public final CardView llLoginMenu;

  @NonNull
  public final CardView llNotLoginMenu;

  /**
   * Twelve fields share the ProfileMenuSettingView type. The compiler cannot catch two of them
   * being swapped in the constructor call at the end of bind; only the argument order keeps each
   * field tied to its own id.
   */
  @NonNull
  public final ProfileMenuSettingView msvAppAbout;

  @NonNull
  public final ProfileMenuSettingView msvCoupon;

  @NonNull
  public final ProfileMenuSettingView msvCs;

  @NonNull
  public final ProfileMenuSettingView msvCs2;

  @NonNull
  public final ProfileMenuSettingView msvCurrency;

  @NonNull
  public final ProfileMenuSettingView msvFaq;

  @NonNull
  public final ProfileMenuSettingView msvFaq2;

  @NonNull
  public final ProfileMenuSettingView msvLanguage;

  @NonNull
  public final ProfileMenuSettingView msvMyCollection;

  @NonNull
  public final ProfileMenuSettingView msvMyDevices;

  @NonNull
  public final ProfileMenuSettingView msvMyOrder;

  @NonNull
  public final ProfileMenuSettingView msvShare;

  @NonNull
  public final AppBarLayout profileAppBar;

  /**
   * These are androidx ConstraintLayout Group helpers. They sit in the view tree like other
   * children, which is why bind finds them with the same child lookup.
   */
  @NonNull
  public final Group profileLoginCard;

  @NonNull
  public final Group profileLoginInfo;

  @NonNull
  public final Group profileNoLogin;

  @NonNull
  public final NestedScrollView profileScrollContent;

  @NonNull
  public final CollapsingToolbarLayout profileToolbar;

  @NonNull
  public final ConstraintLayout profileToolbarContent;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserNameBar;

  @NonNull
  public final ImageView vipArrow;

  @NonNull
  public final ShapeableImageView vipBackground;

  @NonNull
  public final TextView vipBuy;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final TextView vipTip;

  @NonNull
  public final TextView vipTitle;

  private ProfileFragmentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DotsIndicator bannerIndicator, @NonNull ScaleBannerLayout bannerLayout,
      @NonNull CardView bannerOutside, @NonNull ConstraintLayout groupVip,
      @NonNull ImageView ivAppLogo, @NonNull ImageView ivAvatar, @NonNull ImageView ivEliteStatus,
      @NonNull ImageView ivQrcodeBar, @NonNull ImageView ivScan, @NonNull ImageView ivSettingBar,
      @NonNull CardView llLoginMenu, @NonNull CardView llNotLoginMenu,
      @NonNull ProfileMenuSettingView msvAppAbout, @NonNull ProfileMenuSettingView msvCoupon,
      @NonNull ProfileMenuSettingView msvCs, @NonNull ProfileMenuSettingView msvCs2,
      @NonNull ProfileMenuSettingView msvCurrency, @NonNull ProfileMenuSettingView msvFaq,
      @NonNull ProfileMenuSettingView msvFaq2, @NonNull ProfileMenuSettingView msvLanguage,
      @NonNull ProfileMenuSettingView msvMyCollection, @NonNull ProfileMenuSettingView msvMyDevices,
      @NonNull ProfileMenuSettingView msvMyOrder, @NonNull ProfileMenuSettingView msvShare,
      @NonNull AppBarLayout profileAppBar, @NonNull Group profileLoginCard,
      @NonNull Group profileLoginInfo, @NonNull Group profileNoLogin,
      @NonNull NestedScrollView profileScrollContent,
      @NonNull CollapsingToolbarLayout profileToolbar,
      @NonNull ConstraintLayout profileToolbarContent, @NonNull Toolbar toolBar,
      @NonNull TextView tvLocation, @NonNull TextView tvLogin, @NonNull TextView tvNickname,
      @NonNull TextView tvUserNameBar, @NonNull ImageView vipArrow,
      @NonNull ShapeableImageView vipBackground, @NonNull TextView vipBuy,
      @NonNull TextView vipDesc, @NonNull TextView vipTip, @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerLayout = bannerLayout;
    this.bannerOutside = bannerOutside;
    this.groupVip = groupVip;
    this.ivAppLogo = ivAppLogo;
    this.ivAvatar = ivAvatar;
    this.ivEliteStatus = ivEliteStatus;
    this.ivQrcodeBar = ivQrcodeBar;
    this.ivScan = ivScan;
    this.ivSettingBar = ivSettingBar;
    this.llLoginMenu = llLoginMenu;
    this.llNotLoginMenu = llNotLoginMenu;
    this.msvAppAbout = msvAppAbout;
    this.msvCoupon = msvCoupon;
    this.msvCs = msvCs;
    this.msvCs2 = msvCs2;
    this.msvCurrency = msvCurrency;
    this.msvFaq = msvFaq;
    this.msvFaq2 = msvFaq2;
    this.msvLanguage = msvLanguage;
    this.msvMyCollection = msvMyCollection;
    this.msvMyDevices = msvMyDevices;
    this.msvMyOrder = msvMyOrder;
    this.msvShare = msvShare;
    this.profileAppBar = profileAppBar;
    this.profileLoginCard = profileLoginCard;
    this.profileLoginInfo = profileLoginInfo;
    this.profileNoLogin = profileNoLogin;
    this.profileScrollContent = profileScrollContent;
    this.profileToolbar = profileToolbar;
    this.profileToolbarContent = profileToolbarContent;
    this.toolBar = toolBar;
    this.tvLocation = tvLocation;
    this.tvLogin = tvLogin;
    this.tvNickname = tvNickname;
    this.tvUserNameBar = tvUserNameBar;
    this.vipArrow = vipArrow;
    this.vipBackground = vipBackground;
    this.vipBuy = vipBuy;
    this.vipDesc = vipDesc;
    this.vipTip = vipTip;
    this.vipTitle = vipTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root stand-alone, with no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies layout params, and
    // attaching is done separately below. Passing attachToParent true with a null parent fails at
    // addView, so that combination needs a parent.
    View root = inflater.inflate(R.layout.profile_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases. A layout missing a required id throws here,
    // and when attachToParent was true the root has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, so when several ids are missing, the one
      // reported is the earliest in this sequence. For example, with both banner_indicator and
      // vip_title absent, the message names banner_indicator.
      id = R.id.banner_indicator;
      DotsIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ScaleBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_outside;
      CardView bannerOutside = ViewBindings.findChildViewById(rootView, id);
      if (bannerOutside == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view under group_vip of another class throws ClassCastException here instead of breaking
      // to the missing-id path.
      id = R.id.group_vip;
      ConstraintLayout groupVip = ViewBindings.findChildViewById(rootView, id);
      if (groupVip == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_elite_status;
      ImageView ivEliteStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEliteStatus == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_bar;
      ImageView ivQrcodeBar = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeBar == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_setting_bar;
      ImageView ivSettingBar = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBar == null) {
        break missingId;
      }

      // ll_login_menu and ll_not_login_menu are both required at the same time, so a layout
      // holding only one of them fails bind.
      id = R.id.ll_login_menu;
      CardView llLoginMenu = ViewBindings.findChildViewById(rootView, id);
      if (llLoginMenu == null) {
        break missingId;
      }

      id = R.id.ll_not_login_menu;
      CardView llNotLoginMenu = ViewBindings.findChildViewById(rootView, id);
      if (llNotLoginMenu == null) {
        break missingId;
      }

      id = R.id.msv_app_about;
      ProfileMenuSettingView msvAppAbout = ViewBindings.findChildViewById(rootView, id);
      if (msvAppAbout == null) {
        break missingId;
      }

      id = R.id.msv_coupon;
      ProfileMenuSettingView msvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (msvCoupon == null) {
        break missingId;
      }

      id = R.id.msv_cs;
      ProfileMenuSettingView msvCs = ViewBindings.findChildViewById(rootView, id);
      if (msvCs == null) {
        break missingId;
      }

      // msv_cs and msv_cs2 are separate ids looked up independently, and the same holds for
      // msv_faq and msv_faq2. Both of each pair must be present; neither stands in for the other.
      id = R.id.msv_cs2;
      ProfileMenuSettingView msvCs2 = ViewBindings.findChildViewById(rootView, id);
      if (msvCs2 == null) {
        break missingId;
      }

      id = R.id.msv_currency;
      ProfileMenuSettingView msvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (msvCurrency == null) {
        break missingId;
      }

      id = R.id.msv_faq;
      ProfileMenuSettingView msvFaq = ViewBindings.findChildViewById(rootView, id);
      if (msvFaq == null) {
        break missingId;
      }

      id = R.id.msv_faq2;
      ProfileMenuSettingView msvFaq2 = ViewBindings.findChildViewById(rootView, id);
      if (msvFaq2 == null) {
        break missingId;
      }

      id = R.id.msv_language;
      ProfileMenuSettingView msvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (msvLanguage == null) {
        break missingId;
      }

      id = R.id.msv_my_collection;
      ProfileMenuSettingView msvMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (msvMyCollection == null) {
        break missingId;
      }

      id = R.id.msv_my_devices;
      ProfileMenuSettingView msvMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (msvMyDevices == null) {
        break missingId;
      }

      id = R.id.msv_my_order;
      ProfileMenuSettingView msvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (msvMyOrder == null) {
        break missingId;
      }

      id = R.id.msv_share;
      ProfileMenuSettingView msvShare = ViewBindings.findChildViewById(rootView, id);
      if (msvShare == null) {
        break missingId;
      }

      id = R.id.profile_app_bar;
      AppBarLayout profileAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBar == null) {
        break missingId;
      }

      id = R.id.profile_login_card;
      Group profileLoginCard = ViewBindings.findChildViewById(rootView, id);
      if (profileLoginCard == null) {
        break missingId;
      }

      id = R.id.profile_login_info;
      Group profileLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileLoginInfo == null) {
        break missingId;
      }

      id = R.id.profile_no_login;
      Group profileNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (profileNoLogin == null) {
        break missingId;
      }

      id = R.id.profile_scroll_content;
      NestedScrollView profileScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollContent == null) {
        break missingId;
      }

      id = R.id.profile_toolbar;
      CollapsingToolbarLayout profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.profile_toolbar_content;
      ConstraintLayout profileToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbarContent == null) {
        break missingId;
      }

      // Must be the androidx.appcompat Toolbar class. A platform android.widget.Toolbar under
      // tool_bar would be found but would fail the cast at this assignment.
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_name_bar;
      TextView tvUserNameBar = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameBar == null) {
        break missingId;
      }

      id = R.id.vip_arrow;
      ImageView vipArrow = ViewBindings.findChildViewById(rootView, id);
      if (vipArrow == null) {
        break missingId;
      }

      // Unlike vipArrow, which only needs to be an ImageView, this id must resolve to a
      // ShapeableImageView. A plain ImageView here would fail the cast.
      id = R.id.vip_background;
      ShapeableImageView vipBackground = ViewBindings.findChildViewById(rootView, id);
      if (vipBackground == null) {
        break missingId;
      }

      id = R.id.vip_buy;
      TextView vipBuy = ViewBindings.findChildViewById(rootView, id);
      if (vipBuy == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vip_tip;
      TextView vipTip = ViewBindings.findChildViewById(rootView, id);
      if (vipTip == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the constructor call below means all forty-two
      // ids resolved to non-null views of the right classes.
      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Because many share a type,
      // reordering two of them would still compile but bind the wrong views to fields. The root's
      // cast to CoordinatorLayout also happens here, only after every child has been found.
      return new ProfileFragmentMainBinding((CoordinatorLayout) rootView, bannerIndicator,
          bannerLayout, bannerOutside, groupVip, ivAppLogo, ivAvatar, ivEliteStatus, ivQrcodeBar,
          ivScan, ivSettingBar, llLoginMenu, llNotLoginMenu, msvAppAbout, msvCoupon, msvCs, msvCs2,
          msvCurrency, msvFaq, msvFaq2, msvLanguage, msvMyCollection, msvMyDevices, msvMyOrder,
          msvShare, profileAppBar, profileLoginCard, profileLoginInfo, profileNoLogin,
          profileScrollContent, profileToolbar, profileToolbarContent, toolBar, tvLocation, tvLogin,
          tvNickname, tvUserNameBar, vipArrow, vipBackground, vipBuy, vipDesc, vipTip, vipTitle);
    }
    // id holds whichever lookup broke out, so a missing vip_buy gives a message ending in that
    // id's full resource name from getResourceName, including its package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
