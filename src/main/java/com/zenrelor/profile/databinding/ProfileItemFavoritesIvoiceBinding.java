/*
 * Gives typed access to the five required views under the FrameLayout root of
 * profile_item_favorites_ivoice, including a SuperTextView for the price. inflate builds the tree
 * and calls bind. bind looks up _img_cancel, iv_package_logo, tv_name, tv_price and tv_tips in
 * that order. It throws a NullPointerException naming the first one missing; otherwise it builds a
 * holder that keeps those references for its lifetime.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.profile.R;

public final class ProfileItemFavoritesIvoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ImgCancel;

  @NonNull
  public final ImageView ivPackageLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SuperTextView tvPrice;

  @NonNull
  public final TextView tvTips;

  private ProfileItemFavoritesIvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ImgCancel, @NonNull ImageView ivPackageLogo, @NonNull TextView tvName,
      @NonNull SuperTextView tvPrice, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ImgCancel = ImgCancel;
    this.ivPackageLogo = ivPackageLogo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemFavoritesIvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params from a parent, and the caller still
    // has to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemFavoritesIvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment is the addView below, so true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.profile_item_favorites_ivoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemFavoritesIvoiceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break carries the missing view's id
    // to the error path.
    missingId: {
      id = R.id._img_cancel;
      ImageView ImgCancel = ViewBindings.findChildViewById(rootView, id);
      if (ImgCancel == null) {
        break missingId;
      }

      id = R.id.iv_package_logo;
      ImageView ivPackageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // findChildViewById returns whatever type the assignment expects; if the view with this id
      // is not a SuperTextView, a ClassCastException is thrown rather than the missing-view error.
      SuperTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException here.
      return new ProfileItemFavoritesIvoiceBinding((FrameLayout) rootView, ImgCancel, ivPackageLogo,
          tvName, tvPrice, tvTips);
    }
    // Reached only by a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
