/*
 * Binds device_item_order_multiple, a CardView row with two parallel sets of order views. Each set
 * has a cover image inside a FrameLayout, a package name and an order time, and they are separated
 * by two dividers. The row also holds a status text, a SuperTextView label, a package-day text,
 * two pay-amount texts and a ConstraintLayout Group. inflate builds the tree and hands it to bind.
 * bind runs fifteen lookups in a fixed order and returns an instance only when every one succeeds.
 * Because the lookups are ordered, the exception always names the earliest missing ID, and no
 * field is ever null on a built object.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.R;

/**
 * 订单设备item布局，绑定类
 */
public final class DeviceItemOrderMultipleBinding implements ViewBinding {
  /**
   * The CardView root; getRoot returns it with that type, so callers get card APIs without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View Divider1;

  @NonNull
  public final View Divider2;

  /**
   * A ConstraintLayout Group is a helper element, not a drawn child. It still has an ID, so the
   * layout must declare it or bind fails.
   */
  @NonNull
  public final Group GroupWidget;

  @NonNull
  public final ImageView IvCover;

  /**
   * Second cover image; the layout must contain both covers, both names, both times and both image
   * frames, because bind treats every one as required.
   */
  @NonNull
  public final ImageView IvCover2;

  @NonNull
  public final TextView TvItemStatus;

  /**
   * A SuperTextView from the coorchice library. A view with this ID that has a different class
   * fails at the typed lookup with ClassCastException.
   */
  @NonNull
  public final SuperTextView TvLabel;

  @NonNull
  public final TextView TvOrderTime;

  @NonNull
  public final TextView TvOrderTime2;

  @NonNull
  public final TextView TvPackageDay;

  @NonNull
  public final TextView TvPackageName;

  @NonNull
  public final TextView TvPackageName2;

  /**
   * The two pay-amount texts are separate views bound independently; nothing here ties their
   * contents together.
   */
  @NonNull
  public final TextView TvPayAmountIpoint;

  @NonNull
  public final TextView TvPayAmountUsd;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final FrameLayout flImg2;

  /**
   * Seventeen positional parameters, most of them TextView. Reordering same-typed arguments at the
   * call in bind would compile but wire the wrong view to a field.
   */
  private DeviceItemOrderMultipleBinding(@NonNull CardView rootView, @NonNull View Divider1,
      @NonNull View Divider2, @NonNull Group GroupWidget, @NonNull ImageView IvCover,
      @NonNull ImageView IvCover2, @NonNull TextView TvItemStatus, @NonNull SuperTextView TvLabel,
      @NonNull TextView TvOrderTime, @NonNull TextView TvOrderTime2,
      @NonNull TextView TvPackageDay, @NonNull TextView TvPackageName,
      @NonNull TextView TvPackageName2, @NonNull TextView TvPayAmountIpoint,
      @NonNull TextView TvPayAmountUsd, @NonNull FrameLayout flImg,
      @NonNull FrameLayout flImg2) {
    this.rootView = rootView;
    this.Divider1 = Divider1;
    this.Divider2 = Divider2;
    this.GroupWidget = GroupWidget;
    this.IvCover = IvCover;
    this.IvCover2 = IvCover2;
    this.TvItemStatus = TvItemStatus;
    this.TvLabel = TvLabel;
    this.TvOrderTime = TvOrderTime;
    this.TvOrderTime2 = TvOrderTime2;
    this.TvPackageDay = TvPackageDay;
    this.TvPackageName = TvPackageName;
    this.TvPackageName2 = TvPackageName2;
    this.TvPayAmountIpoint = TvPayAmountIpoint;
    this.TvPayAmountUsd = TvPayAmountUsd;
    this.flImg = flImg;
    this.flImg2 = flImg2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemOrderMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemOrderMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. The row is added to parent manually,
    // and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.device_item_order_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemOrderMultipleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of the checks decides the error. If _iv_cover2 and fl_img are both missing, the
      // block is left at _iv_cover2, the fifth check, and fl_img is never searched.
      id = R.id._divider1;
      View Divider1 = ViewBindings.findChildViewById(rootView, id);
      if (Divider1 == null) {
        break missingId;
      }

      id = R.id._divider2;
      View Divider2 = ViewBindings.findChildViewById(rootView, id);
      if (Divider2 == null) {
        break missingId;
      }

      id = R.id._group_widget;
      // The Group is found like any other view, so it must sit below the CardView root, not be the
      // root.
      Group GroupWidget = ViewBindings.findChildViewById(rootView, id);
      if (GroupWidget == null) {
        break missingId;
      }

      id = R.id._iv_cover;
      ImageView IvCover = ViewBindings.findChildViewById(rootView, id);
      if (IvCover == null) {
        break missingId;
      }

      id = R.id._iv_cover2;
      ImageView IvCover2 = ViewBindings.findChildViewById(rootView, id);
      if (IvCover2 == null) {
        break missingId;
      }

      id = R.id._tv_item_status;
      TextView TvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (TvItemStatus == null) {
        break missingId;
      }

      id = R.id._tv_label;
      SuperTextView TvLabel = ViewBindings.findChildViewById(rootView, id);
      if (TvLabel == null) {
        break missingId;
      }

      id = R.id._tv_order_time;
      TextView TvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderTime == null) {
        break missingId;
      }

      id = R.id._tv_order_time2;
      TextView TvOrderTime2 = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderTime2 == null) {
        break missingId;
      }

      id = R.id._tv_package_day;
      TextView TvPackageDay = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageDay == null) {
        break missingId;
      }

      id = R.id._tv_package_name;
      TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageName == null) {
        break missingId;
      }

      id = R.id._tv_package_name2;
      TextView TvPackageName2 = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageName2 == null) {
        break missingId;
      }

      id = R.id._tv_pay_amount_ipoint;
      TextView TvPayAmountIpoint = ViewBindings.findChildViewById(rootView, id);
      if (TvPayAmountIpoint == null) {
        break missingId;
      }

      id = R.id._tv_pay_amount_usd;
      TextView TvPayAmountUsd = ViewBindings.findChildViewById(rootView, id);
      if (TvPayAmountUsd == null) {
        break missingId;
      }

      // The two FrameLayout IDs have no leading underscore, unlike the thirteen IDs checked before
      // them.
      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.fl_img2;
      // The last check. A layout missing only fl_img2 passes all fourteen earlier lookups and then
      // reports id/fl_img2.
      FrameLayout flImg2 = ViewBindings.findChildViewById(rootView, id);
      if (flImg2 == null) {
        break missingId;
      }

      // The CardView cast comes after every lookup, so a layout with a different root type passes
      // all fifteen checks and then fails here with ClassCastException.
      return new DeviceItemOrderMultipleBinding((CardView) rootView, Divider1, Divider2,
          GroupWidget, IvCover, IvCover2, TvItemStatus, TvLabel, TvOrderTime, TvOrderTime2,
          TvPackageDay, TvPackageName, TvPackageName2, TvPayAmountIpoint, TvPayAmountUsd, flImg,
          flImg2);
    }
    // Reached with id equal to whichever of the fifteen IDs failed first. The resource name makes
    // the message point at the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
