/*
 * Binds the package info layout, whose views are inflated straight into a container the caller
 * supplies, and gives typed references to its eleven children. inflate adds the new views to
 * parent and then runs bind on parent itself, so the container, not a new view, becomes the
 * binding's root. bind finds each child by id and passes them to the private constructor, or
 * throws a NullPointerException naming the first absent id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

import java.util.Objects;

/**
 * this layout show the package info
 */
public final class StoreIncludePackageInfoBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate this is the caller's own container, so acting
   * on it as a whole also affects any other children that container holds.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView purchasePackageContent;

  @NonNull
  public final TextView purchasePackageCount;

  @NonNull
  public final TextView purchasePackageDesc;

  @NonNull
  public final ImageView purchasePackageIcon;

  @NonNull
  public final TextView purchasePackageItemsTitle;

  @NonNull
  public final ConstraintLayout purchasePackageLayout;

  @NonNull
  public final TextView purchasePackageName;

  @NonNull
  public final TextView purchasePackageOrigin;

  @NonNull
  public final TextView purchasePackageSubName;

  @NonNull
  public final TextView purchasePackageTip;

  @NonNull
  public final TextView purchasePackageUsd;

  /**
   * Called only from bind, once all eleven views are known to be non-null.
   */
  private StoreIncludePackageInfoBinding(@NonNull View rootView,
      @NonNull TextView purchasePackageContent, @NonNull TextView purchasePackageCount,
      @NonNull TextView purchasePackageDesc, @NonNull ImageView purchasePackageIcon,
      @NonNull TextView purchasePackageItemsTitle, @NonNull ConstraintLayout purchasePackageLayout,
      @NonNull TextView purchasePackageName, @NonNull TextView purchasePackageOrigin,
      @NonNull TextView purchasePackageSubName, @NonNull TextView purchasePackageTip,
      @NonNull TextView purchasePackageUsd) {
    this.rootView = rootView;
    this.purchasePackageContent = purchasePackageContent;
    this.purchasePackageCount = purchasePackageCount;
    this.purchasePackageDesc = purchasePackageDesc;
    this.purchasePackageIcon = purchasePackageIcon;
    this.purchasePackageItemsTitle = purchasePackageItemsTitle;
    this.purchasePackageLayout = purchasePackageLayout;
    this.purchasePackageName = purchasePackageName;
    this.purchasePackageOrigin = purchasePackageOrigin;
    this.purchasePackageSubName = purchasePackageSubName;
    this.purchasePackageTip = purchasePackageTip;
    this.purchasePackageUsd = purchasePackageUsd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the inflated children always land in parent, which must
   * already exist.
   */
  @NonNull
  public static StoreIncludePackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before anything is inflated, so a null parent leaves nothing
    // half-added.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent
    // right here.
    inflater.inflate(R.layout.store_include_package_info, parent);
    // Binding parent works because the lookups search parent's descendants, where the new views
    // now sit. If parent already held a view with one of these ids, the lookup may return that
    // view instead.
    return bind(parent);
  }

  /**
   * No cast is made, so any view can be the root as long as all eleven ids are found below it.
   */
  @NonNull
  public static StoreIncludePackageInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break from any check skips the return and falls through to the error code, with id still
    // holding the id that failed.
    missingId: {
      // Checks run in this order. If both purchase_package_name and purchase_package_tip are
      // absent, the error names purchase_package_name.
      id = R.id.purchase_package_content;
      TextView purchasePackageContent = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageContent == null) {
        break missingId;
      }

      id = R.id.purchase_package_count;
      TextView purchasePackageCount = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageCount == null) {
        break missingId;
      }

      id = R.id.purchase_package_desc;
      TextView purchasePackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageDesc == null) {
        break missingId;
      }

      id = R.id.purchase_package_icon;
      ImageView purchasePackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageIcon == null) {
        break missingId;
      }

      id = R.id.purchase_package_items_title;
      TextView purchasePackageItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageItemsTitle == null) {
        break missingId;
      }

      id = R.id.purchase_package_layout;
      ConstraintLayout purchasePackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageLayout == null) {
        break missingId;
      }

      id = R.id.purchase_package_name;
      TextView purchasePackageName = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageName == null) {
        break missingId;
      }

      id = R.id.purchase_package_origin;
      TextView purchasePackageOrigin = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageOrigin == null) {
        break missingId;
      }

      id = R.id.purchase_package_sub_name;
      TextView purchasePackageSubName = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageSubName == null) {
        break missingId;
      }

      id = R.id.purchase_package_tip;
      TextView purchasePackageTip = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageTip == null) {
        break missingId;
      }

      id = R.id.purchase_package_usd;
      TextView purchasePackageUsd = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageUsd == null) {
        break missingId;
      }

      return new StoreIncludePackageInfoBinding(rootView, purchasePackageContent,
          purchasePackageCount, purchasePackageDesc, purchasePackageIcon,
          purchasePackageItemsTitle, purchasePackageLayout, purchasePackageName,
          purchasePackageOrigin, purchasePackageSubName, purchasePackageTip, purchasePackageUsd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
