/*
 * Gives typed access to the views of the profile_activity_my_qrcode layout: the save button, the
 * QR code image and its card, the top background, name, avatar and toolbar parts. inflate builds
 * the view tree and hands it to bind, which looks up ten children in a fixed order and passes them
 * to the private constructor. The fields are public and final, set once there, and no other path
 * creates an instance. Any child that cannot be found stops bind with an exception naming it.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileActivityMyQrcodeBinding implements ViewBinding {

  /**
   * Private root, typed as RelativeLayout through the cast in bind and handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnSaveToAlbum;

  @NonNull
  public final ImageView CouponIvQrcode;

  @NonNull
  public final CardView CvQrcode;

  @NonNull
  public final ImageView IvBgTop;

  @NonNull
  public final TextView TvName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivToolbarFun;

  @NonNull
  public final LinearLayout llyToolbarCommon;

  @NonNull
  public final Toolbar toolbarCustom;

  @NonNull
  public final TextView tvToolbarTitle;

  private ProfileActivityMyQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button BtnSaveToAlbum, @NonNull ImageView CouponIvQrcode, @NonNull CardView CvQrcode,
      @NonNull ImageView IvBgTop, @NonNull TextView TvName, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivToolbarFun, @NonNull LinearLayout llyToolbarCommon,
      @NonNull Toolbar toolbarCustom, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.BtnSaveToAlbum = BtnSaveToAlbum;
    this.CouponIvQrcode = CouponIvQrcode;
    this.CvQrcode = CvQrcode;
    this.IvBgTop = IvBgTop;
    this.TvName = TvName;
    this.ivAvatar = ivAvatar;
    this.ivToolbarFun = ivToolbarFun;
    this.llyToolbarCommon = llyToolbarCommon;
    this.toolbarCustom = toolbarCustom;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root then has no layout params
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the same bind call for both
    // cases; a true attachToParent requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.profile_activity_my_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityMyQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // The label lets any failed lookup jump past the constructor call with id left at the failing
    // view, so the first absent view in the order below is the one named.
    missingId: {
      id = R.id._btn_save_to_album;
      // Assigning the result to Button inserts a cast, so a view with this id but of another class
      // fails here with ClassCastException, not the missing-view message.
      Button BtnSaveToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (BtnSaveToAlbum == null) {
        break missingId;
      }

      id = R.id._coupon_iv_qrcode;
      ImageView CouponIvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (CouponIvQrcode == null) {
        break missingId;
      }

      id = R.id._cv_qrcode;
      CardView CvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (CvQrcode == null) {
        break missingId;
      }

      id = R.id._iv_bg_top;
      ImageView IvBgTop = ViewBindings.findChildViewById(rootView, id);
      if (IvBgTop == null) {
        break missingId;
      }

      id = R.id._tv_name;
      TextView TvName = ViewBindings.findChildViewById(rootView, id);
      if (TvName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_fun;
      ImageView ivToolbarFun = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarFun == null) {
        break missingId;
      }

      id = R.id.lly_toolbar_common;
      LinearLayout llyToolbarCommon = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarCommon == null) {
        break missingId;
      }

      id = R.id.toolbar_custom;
      Toolbar toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the RelativeLayout cast is checked last,
      // after the children.
      return new ProfileActivityMyQrcodeBinding((RelativeLayout) rootView, BtnSaveToAlbum,
          CouponIvQrcode, CvQrcode, IvBgTop, TvName, ivAvatar, ivToolbarFun, llyToolbarCommon,
          toolbarCustom, tvToolbarTitle);
    }
    // getResourceName gives the full package:id/entry name, for example one ending in id/_tv_name
    // when that lookup failed, which is appended to the message before throwing
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
