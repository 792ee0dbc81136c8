/*
 * Wraps an inflated layout resource in an object whose public final fields point straight at every
 * view the purchase screen code needs, so callers don't repeat view lookups. Callers either
 * inflate the layout through one of the inflate overloads, both of which end in bind, or pass an
 * already inflated view straight to bind. bind looks up each required id below the root and wraps
 * the two included sub-layouts in their own binding classes. Only then does it call the private
 * constructor, so an instance either has every field filled or is never created.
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

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

/**
 * The class is final and its constructor private, so instances come only from bind, after every
 * view has been found.
 */
public final class StoreFragmentPurchaseIgoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included address layout rather than its root view, which
   * gives callers that layout's own typed fields.
   */
  @NonNull
  public final StoreIncludeAddressBinding purchaseIgoAddressInclude;

  @NonNull
  public final ImageView purchaseIgoAgreementRadioButton;

  @NonNull
  public final TextView purchaseIgoAgreementTip;

  @NonNull
  public final StoreIncludePurchaseCouponBinding purchaseIgoCoupon;

  @NonNull
  public final TextView purchaseIgoDiscount;

  @NonNull
  public final TextView purchaseIgoItemsTitle;

  @NonNull
  public final CommonLoadingView purchaseIgoLoadView;

  @NonNull
  public final TextView purchaseIgoPackageCount;

  @NonNull
  public final TextView purchaseIgoPackageDesc;

  @NonNull
  public final ImageView purchaseIgoPackageIcon;

  @NonNull
  public final ConstraintLayout purchaseIgoPackageLayout;

  @NonNull
  public final TextView purchaseIgoPackageName;

  @NonNull
  public final TextView purchaseIgoPackageOrigin;

  @NonNull
  public final TextView purchaseIgoPackageSubPercent;

  @NonNull
  public final TextView purchaseIgoPackageUsd;

  @NonNull
  public final TextView purchaseIgoPay;

  @NonNull
  public final ConstraintLayout purchaseIgoPayLayout;

  @NonNull
  public final TextView purchaseIgoPayWith;

  @NonNull
  public final TextView purchaseIgoPayWithTitle;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View purchaseIgoToolbar;

  @NonNull
  public final TextView purchaseIgoUsd;

  /**
   * Stores the references exactly as passed and does no lookups or checks, because bind has
   * already confirmed that each one is non-null.
   */
  private StoreFragmentPurchaseIgoBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoreIncludeAddressBinding purchaseIgoAddressInclude,
      @NonNull ImageView purchaseIgoAgreementRadioButton,
      @NonNull TextView purchaseIgoAgreementTip,
      @NonNull StoreIncludePurchaseCouponBinding purchaseIgoCoupon,
      @NonNull TextView purchaseIgoDiscount, @NonNull TextView purchaseIgoItemsTitle,
      @NonNull CommonLoadingView purchaseIgoLoadView, @NonNull TextView purchaseIgoPackageCount,
      @NonNull TextView purchaseIgoPackageDesc, @NonNull ImageView purchaseIgoPackageIcon,
      @NonNull ConstraintLayout purchaseIgoPackageLayout, @NonNull TextView purchaseIgoPackageName,
      @NonNull TextView purchaseIgoPackageOrigin,
      @NonNull TextView purchaseIgoPackageSubPercent, @NonNull TextView purchaseIgoPackageUsd,
      @NonNull TextView purchaseIgoPay, @NonNull ConstraintLayout purchaseIgoPayLayout,
      @NonNull TextView purchaseIgoPayWith, @NonNull TextView purchaseIgoPayWithTitle,
      @NonNull View purchaseIgoToolbar, @NonNull TextView purchaseIgoUsd) {
    this.rootView = rootView;
    this.purchaseIgoAddressInclude = purchaseIgoAddressInclude;
    this.purchaseIgoAgreementRadioButton = purchaseIgoAgreementRadioButton;
    this.purchaseIgoAgreementTip = purchaseIgoAgreementTip;
    this.purchaseIgoCoupon = purchaseIgoCoupon;
    this.purchaseIgoDiscount = purchaseIgoDiscount;
    this.purchaseIgoItemsTitle = purchaseIgoItemsTitle;
    this.purchaseIgoLoadView = purchaseIgoLoadView;
    this.purchaseIgoPackageCount = purchaseIgoPackageCount;
    this.purchaseIgoPackageDesc = purchaseIgoPackageDesc;
    this.purchaseIgoPackageIcon = purchaseIgoPackageIcon;
    this.purchaseIgoPackageLayout = purchaseIgoPackageLayout;
    this.purchaseIgoPackageName = purchaseIgoPackageName;
    this.purchaseIgoPackageOrigin = purchaseIgoPackageOrigin;
    this.purchaseIgoPackageSubPercent = purchaseIgoPackageSubPercent;
    this.purchaseIgoPackageUsd = purchaseIgoPackageUsd;
    this.purchaseIgoPay = purchaseIgoPay;
    this.purchaseIgoPayLayout = purchaseIgoPayLayout;
    this.purchaseIgoPayWith = purchaseIgoPayWith;
    this.purchaseIgoPayWithTitle = purchaseIgoPayWithTitle;
    this.purchaseIgoToolbar = purchaseIgoToolbar;
    this.purchaseIgoUsd = purchaseIgoUsd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static StoreFragmentPurchaseIgoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated on its own and its layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentPurchaseIgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that it creates layout parameters suited to
    // that parent. Attachment is always refused here and done below by hand, so bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.store_fragment_purchase_igo, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentPurchaseIgoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the id just
    // searched for, so the code after the block can name the missing view. Only a full success
    // returns from inside the block.
    missingId: {
      id = R.id.purchase_igo_address_include;
      // Searches the views below rootView for the id. The include is fetched as a plain View
      // because its concrete type depends on the included layout's root.
      View purchaseIgoAddressInclude = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoAddressInclude == null) {
        break missingId;
      }
      // Delegates to the included layout's binding, which runs its own lookups and throws its own
      // exception if one of its views is missing, before any later id here is checked.
      StoreIncludeAddressBinding binding_purchaseIgoAddressInclude = StoreIncludeAddressBinding.bind(purchaseIgoAddressInclude);

      id = R.id.purchase_igo_agreement_radio_button;
      // The generic lookup result is cast to ImageView on assignment, so a view with this id of
      // another type throws ClassCastException instead of breaking out.
      ImageView purchaseIgoAgreementRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoAgreementRadioButton == null) {
        break missingId;
      }

      id = R.id.purchase_igo_agreement_tip;
      TextView purchaseIgoAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoAgreementTip == null) {
        break missingId;
      }

      id = R.id.purchase_igo_coupon;
      View purchaseIgoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoCoupon == null) {
        break missingId;
      }
      // As with the address include, the coupon binding validates its own views at this point, and
      // a failure there stops all remaining lookups in this method.
      StoreIncludePurchaseCouponBinding binding_purchaseIgoCoupon = StoreIncludePurchaseCouponBinding.bind(purchaseIgoCoupon);

      id = R.id.purchase_igo_discount;
      TextView purchaseIgoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoDiscount == null) {
        break missingId;
      }

      id = R.id.purchase_igo_items_title;
      TextView purchaseIgoItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoItemsTitle == null) {
        break missingId;
      }

      id = R.id.purchase_igo_loadView;
      CommonLoadingView purchaseIgoLoadView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoLoadView == null) {
        break missingId;
      }

      id = R.id.purchase_igo_package_count;
      TextView purchaseIgoPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPackageCount == null) {
        break missingId;
      }

      id = R.id.purchase_igo_package_desc;
      TextView purchaseIgoPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPackageDesc == null) {
        break missingId;
      }

      id = R.id.purchase_igo_package_icon;
      ImageView purchaseIgoPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPackageIcon == null) {
        break missingId;
      }

      id = R.id.purchase_igo_package_layout;
      ConstraintLayout purchaseIgoPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPackageLayout == null) {
        break missingId;
      }

      id = R.id.purchase_igo_package_name;
      TextView purchaseIgoPackageName = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPackageName == null) {
        break missingId;
      }

      id = R.id.purchase_igo_package_origin;
      TextView purchaseIgoPackageOrigin = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPackageOrigin == null) {
        break missingId;
      }

      id = R.id.purchase_igo_package_sub_percent;
      TextView purchaseIgoPackageSubPercent = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPackageSubPercent == null) {
        break missingId;
      }

      id = R.id.purchase_igo_package_usd;
      TextView purchaseIgoPackageUsd = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPackageUsd == null) {
        break missingId;
      }

      id = R.id.purchase_igo_pay;
      TextView purchaseIgoPay = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPay == null) {
        break missingId;
      }

      id = R.id.purchase_igo_pay_layout;
      ConstraintLayout purchaseIgoPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPayLayout == null) {
        break missingId;
      }

      id = R.id.purchase_igo_pay_with;
      TextView purchaseIgoPayWith = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPayWith == null) {
        break missingId;
      }

      id = R.id.purchase_igo_pay_with_title;
      TextView purchaseIgoPayWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPayWithTitle == null) {
        break missingId;
      }

      id = R.id.purchase_igo_toolbar;
      View purchaseIgoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoToolbar == null) {
        break missingId;
      }

      id = R.id.purchase_igo_usd;
      TextView purchaseIgoUsd = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoUsd == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast requires the inflated layout's
      // root to be a ConstraintLayout; otherwise a ClassCastException is thrown.
      return new StoreFragmentPurchaseIgoBinding((ConstraintLayout) rootView,
          binding_purchaseIgoAddressInclude, purchaseIgoAgreementRadioButton, purchaseIgoAgreementTip,
          binding_purchaseIgoCoupon, purchaseIgoDiscount, purchaseIgoItemsTitle, purchaseIgoLoadView,
          purchaseIgoPackageCount, purchaseIgoPackageDesc, purchaseIgoPackageIcon,
          purchaseIgoPackageLayout, purchaseIgoPackageName, purchaseIgoPackageOrigin,
          purchaseIgoPackageSubPercent, purchaseIgoPackageUsd, purchaseIgoPay, purchaseIgoPayLayout,
          purchaseIgoPayWith, purchaseIgoPayWithTitle, purchaseIgoToolbar, purchaseIgoUsd);
    }
    // Turns the numeric id left by the failed lookup into its full resource name. For example, if
    // purchase_igo_discount is absent, the lookups stop there and the message names that id, even
    // if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is ever reported, so fixing one missing view can
    // reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
