/*
 * Binds the views of the store_activity_purchase_ivoice_result layout, rooted in a
 * ConstraintLayout, to 27 typed final fields. bind searches for each child by id in field order
 * and builds the instance only if all of them are found. The children are ImageViews, TextViews,
 * ConstraintLayout groups, a SuperTextView, an AppCompatTextView and a toolbar include. Both
 * inflate overloads inflate the layout and then delegate to bind, so callers get either a fully
 * populated binding or a NullPointerException that names the first absent id. Fields are fixed
 * once bind succeeds and are never reassigned.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreActivityPurchaseIvoiceResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as ImageView, so the view carrying iv_img must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView purchaseIvoicePackageDesc;

  @NonNull
  public final ImageView purchaseIvoicePackageIcon;

  @NonNull
  public final TextView purchaseIvoicePackageName;

  @NonNull
  public final TextView purchaseIvoicePackageNumber;

  @NonNull
  public final TextView purchaseIvoicePackageValidity;

  @NonNull
  public final TextView purchaseIvoiceResultEnterIvoice;

  /**
   * Typed as SuperTextView from the com.coorchice library, so the layout element with this id must
   * be that class or a subclass of it.
   */
  @NonNull
  public final SuperTextView purchaseIvoiceResultGuide;

  @NonNull
  public final TextView purchaseIvoiceResultIpoint;

  @NonNull
  public final ImageView purchaseIvoiceResultIpointIcon;

  /**
   * One of five ConstraintLayout groups found by id; each must have its own id, or two fields
   * would reference the same view.
   */
  @NonNull
  public final ConstraintLayout purchaseIvoiceResultIpointLayout;

  @NonNull
  public final TextView purchaseIvoiceResultItems;

  @NonNull
  public final ConstraintLayout purchaseIvoiceResultPackageLayout;

  @NonNull
  public final TextView purchaseIvoiceResultSettingGo;

  @NonNull
  public final ConstraintLayout purchaseIvoiceResultSettingLayout;

  @NonNull
  public final TextView purchaseIvoiceResultSettingTip;

  @NonNull
  public final TextView purchaseIvoiceResultSettingTitle;

  /**
   * Held as plain View, so code that needs the include's real type must cast it.
   */
  @NonNull
  public final View purchaseIvoiceResultToolbar;

  @NonNull
  public final TextView purchaseIvoiceResultTotal;

  /**
   * Another ConstraintLayout child; it is distinct from the root, which is held separately in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout purchaseIvoiceResultTutorial;

  @NonNull
  public final TextView purchaseIvoiceResultVideoDesc;

  @NonNull
  public final ConstraintLayout purchaseIvoiceResultVideoLayout;

  @NonNull
  public final TextView purchaseIvoiceResultVideoTitle;

  @NonNull
  public final ImageView purchaseIvoiceVideoCover;

  /**
   * The only field typed AppCompatTextView; the view with tv_tips must be that class or a
   * subclass, while tv_title needs only to be a TextView.
   */
  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor takes the 27 children in the same order bind finds them. Many share the
   * TextView type, so reordering the arguments in bind would compile yet bind wrong views.
   */
  private StoreActivityPurchaseIvoiceResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull TextView purchaseIvoicePackageDesc,
      @NonNull ImageView purchaseIvoicePackageIcon, @NonNull TextView purchaseIvoicePackageName,
      @NonNull TextView purchaseIvoicePackageNumber,
      @NonNull TextView purchaseIvoicePackageValidity,
      @NonNull TextView purchaseIvoiceResultEnterIvoice,
      @NonNull SuperTextView purchaseIvoiceResultGuide,
      @NonNull TextView purchaseIvoiceResultIpoint,
      @NonNull ImageView purchaseIvoiceResultIpointIcon,
      @NonNull ConstraintLayout purchaseIvoiceResultIpointLayout,
      @NonNull TextView purchaseIvoiceResultItems,
      @NonNull ConstraintLayout purchaseIvoiceResultPackageLayout,
      @NonNull TextView purchaseIvoiceResultSettingGo,
      @NonNull ConstraintLayout purchaseIvoiceResultSettingLayout,
      @NonNull TextView purchaseIvoiceResultSettingTip,
      @NonNull TextView purchaseIvoiceResultSettingTitle,
      @NonNull View purchaseIvoiceResultToolbar, @NonNull TextView purchaseIvoiceResultTotal,
      @NonNull ConstraintLayout purchaseIvoiceResultTutorial,
      @NonNull TextView purchaseIvoiceResultVideoDesc,
      @NonNull ConstraintLayout purchaseIvoiceResultVideoLayout,
      @NonNull TextView purchaseIvoiceResultVideoTitle,
      @NonNull ImageView purchaseIvoiceVideoCover, @NonNull AppCompatTextView tvTips,
      @NonNull TextView tvTitle) {
    // All fields are assigned exactly once here, and nothing else writes them, so references
    // obtained from the binding stay the same for its lifetime.
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.purchaseIvoicePackageDesc = purchaseIvoicePackageDesc;
    this.purchaseIvoicePackageIcon = purchaseIvoicePackageIcon;
    this.purchaseIvoicePackageName = purchaseIvoicePackageName;
    this.purchaseIvoicePackageNumber = purchaseIvoicePackageNumber;
    this.purchaseIvoicePackageValidity = purchaseIvoicePackageValidity;
    this.purchaseIvoiceResultEnterIvoice = purchaseIvoiceResultEnterIvoice;
    this.purchaseIvoiceResultGuide = purchaseIvoiceResultGuide;
    this.purchaseIvoiceResultIpoint = purchaseIvoiceResultIpoint;
    this.purchaseIvoiceResultIpointIcon = purchaseIvoiceResultIpointIcon;
    this.purchaseIvoiceResultIpointLayout = purchaseIvoiceResultIpointLayout;
    this.purchaseIvoiceResultItems = purchaseIvoiceResultItems;
    this.purchaseIvoiceResultPackageLayout = purchaseIvoiceResultPackageLayout;
    this.purchaseIvoiceResultSettingGo = purchaseIvoiceResultSettingGo;
    this.purchaseIvoiceResultSettingLayout = purchaseIvoiceResultSettingLayout;
    this.purchaseIvoiceResultSettingTip = purchaseIvoiceResultSettingTip;
    this.purchaseIvoiceResultSettingTitle = purchaseIvoiceResultSettingTitle;
    this.purchaseIvoiceResultToolbar = purchaseIvoiceResultToolbar;
    this.purchaseIvoiceResultTotal = purchaseIvoiceResultTotal;
    this.purchaseIvoiceResultTutorial = purchaseIvoiceResultTutorial;
    this.purchaseIvoiceResultVideoDesc = purchaseIvoiceResultVideoDesc;
    this.purchaseIvoiceResultVideoLayout = purchaseIvoiceResultVideoLayout;
    this.purchaseIvoiceResultVideoTitle = purchaseIvoiceResultVideoTitle;
    this.purchaseIvoiceVideoCover = purchaseIvoiceVideoCover;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is the view an activity would pass to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static StoreActivityPurchaseIvoiceResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no layout params from a container until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityPurchaseIvoiceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is done explicitly
    // below, so the root is added at most once.
    View root = inflater.inflate(R.layout.store_activity_purchase_ivoice_result, parent, false);
    // When this is true, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityPurchaseIvoiceResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup; every step stores its id before searching, so on a break, id holds
      // exactly the id that came back null.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_package_desc;
      TextView purchaseIvoicePackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoicePackageDesc == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_package_icon;
      ImageView purchaseIvoicePackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoicePackageIcon == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_package_name;
      TextView purchaseIvoicePackageName = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoicePackageName == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_package_number;
      TextView purchaseIvoicePackageNumber = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoicePackageNumber == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_package_validity;
      TextView purchaseIvoicePackageValidity = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoicePackageValidity == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_enter_ivoice;
      TextView purchaseIvoiceResultEnterIvoice = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultEnterIvoice == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_guide;
      // findChildViewById is generic, so the cast to SuperTextView happens at this assignment. A
      // view with this id of another class throws ClassCastException here rather than the
      // missing-view exception.
      SuperTextView purchaseIvoiceResultGuide = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultGuide == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_ipoint;
      TextView purchaseIvoiceResultIpoint = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultIpoint == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_ipoint_icon;
      ImageView purchaseIvoiceResultIpointIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultIpointIcon == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_ipoint_layout;
      // The ipoint row is looked up as a whole ConstraintLayout, separately from its text and icon
      // children above it.
      ConstraintLayout purchaseIvoiceResultIpointLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultIpointLayout == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_items;
      TextView purchaseIvoiceResultItems = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultItems == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_package_layout;
      ConstraintLayout purchaseIvoiceResultPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultPackageLayout == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_setting_go;
      TextView purchaseIvoiceResultSettingGo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultSettingGo == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_setting_layout;
      ConstraintLayout purchaseIvoiceResultSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultSettingLayout == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_setting_tip;
      TextView purchaseIvoiceResultSettingTip = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultSettingTip == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_setting_title;
      TextView purchaseIvoiceResultSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultSettingTitle == null) {
        break missingId;
      }

      // The toolbar include is found by id like the other children and needs no particular view
      // type.
      id = R.id.purchase_ivoice_result_toolbar;
      View purchaseIvoiceResultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultToolbar == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_total;
      TextView purchaseIvoiceResultTotal = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultTotal == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_tutorial;
      ConstraintLayout purchaseIvoiceResultTutorial = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultTutorial == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_video_desc;
      TextView purchaseIvoiceResultVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultVideoDesc == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_video_layout;
      ConstraintLayout purchaseIvoiceResultVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultVideoLayout == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_result_video_title;
      TextView purchaseIvoiceResultVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceResultVideoTitle == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_video_cover;
      ImageView purchaseIvoiceVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      // The same generic cast applies: a plain TextView with tv_tips would fail here, since it is
      // not an AppCompatTextView.
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // This is the last required lookup; reaching the return below means all 27 children were
      // found.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has passed. A root of
      // another type therefore fails with ClassCastException, not with the missing-view message.
      return new StoreActivityPurchaseIvoiceResultBinding((ConstraintLayout) rootView, ivImg,
          purchaseIvoicePackageDesc, purchaseIvoicePackageIcon, purchaseIvoicePackageName,
          purchaseIvoicePackageNumber, purchaseIvoicePackageValidity,
          purchaseIvoiceResultEnterIvoice, purchaseIvoiceResultGuide, purchaseIvoiceResultIpoint,
          purchaseIvoiceResultIpointIcon, purchaseIvoiceResultIpointLayout, purchaseIvoiceResultItems,
          purchaseIvoiceResultPackageLayout, purchaseIvoiceResultSettingGo,
          purchaseIvoiceResultSettingLayout, purchaseIvoiceResultSettingTip,
          purchaseIvoiceResultSettingTitle, purchaseIvoiceResultToolbar, purchaseIvoiceResultTotal,
          purchaseIvoiceResultTutorial, purchaseIvoiceResultVideoDesc,
          purchaseIvoiceResultVideoLayout, purchaseIvoiceResultVideoTitle, purchaseIvoiceVideoCover,
          tvTips, tvTitle);
    }
    // getResourceName turns the failing int id into package:type/entry form. If both
    // purchase_ivoice_result_guide and tv_tips are missing, only the guide is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
