/*
 * Holds references to the views of one list item whose root is a CardView. Both inflate overloads
 * build the tree from R.layout.device_item_order_my and pass it to bind. bind finds each of the
 * nine children by id in a fixed order. It then either returns an instance with every field set or
 * throws, naming the first id it could not find. No state changes after construction.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.R;

public final class DeviceItemOrderMyBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CardView for this field, so binding a tree whose root is
   * another class fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View Divider1;

  @NonNull
  public final ImageView IvCover;

  @NonNull
  public final TextView TvItemStatus;

  @NonNull
  public final SuperTextView TvLabel;

  @NonNull
  public final TextView TvOrderTime;

  @NonNull
  public final TextView TvPackageDay;

  @NonNull
  public final TextView TvPackageName;

  @NonNull
  public final TextView TvPayAmountIpoint;

  @NonNull
  public final TextView TvPayAmountUsd;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private DeviceItemOrderMyBinding(@NonNull CardView rootView, @NonNull View Divider1,
      @NonNull ImageView IvCover, @NonNull TextView TvItemStatus, @NonNull SuperTextView TvLabel,
      @NonNull TextView TvOrderTime, @NonNull TextView TvPackageDay, @NonNull TextView TvPackageName,
      @NonNull TextView TvPayAmountIpoint, @NonNull TextView TvPayAmountUsd) {
    this.rootView = rootView;
    this.Divider1 = Divider1;
    this.IvCover = IvCover;
    this.TvItemStatus = TvItemStatus;
    this.TvLabel = TvLabel;
    this.TvOrderTime = TvOrderTime;
    this.TvPackageDay = TvPackageDay;
    this.TvPackageName = TvPackageName;
    this.TvPayAmountIpoint = TvPayAmountIpoint;
    this.TvPayAmountUsd = TvPayAmountUsd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemOrderMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped; use the three-argument form when the eventual parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemOrderMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the inflated root, and bind would then search and cast the wrong view. The parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.device_item_order_my, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemOrderMyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // id always holds the id of the lookup in progress. Example: if Divider1 and IvCover are found
    // but the status text is not, the break leaves id at R.id._tv_item_status. That name goes into
    // the message, and the remaining six views are never searched.
    missingId: {
      id = R.id._divider1;
      View Divider1 = ViewBindings.findChildViewById(rootView, id);
      if (Divider1 == null) {
        break missingId;
      }

      id = R.id._iv_cover;
      ImageView IvCover = ViewBindings.findChildViewById(rootView, id);
      if (IvCover == null) {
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

      // The cast runs only after all nine lookups succeed, so a missing child is reported ahead of
      // a wrong root type.
      return new DeviceItemOrderMyBinding((CardView) rootView, Divider1, IvCover, TvItemStatus,
          TvLabel, TvOrderTime, TvPackageDay, TvPackageName, TvPayAmountIpoint, TvPayAmountUsd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
