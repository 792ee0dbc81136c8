/*
 * Binds layout_card_bind_device, whose root is a SwipeMenuLayout with a CardView, an ImageView and
 * three TextViews among its children. inflate builds the card and hands it to bind. bind looks up
 * each child in field order and throws NullPointerException naming the first id it cannot find.
 * SwipeLayout is the root itself, not a looked-up child, so getRoot() and SwipeLayout always
 * return the same object.
 */
package com.zenrelor.mogo.databinding;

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

import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.mogo.R;

public final class LayoutCardBindDeviceBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Holds the root view, not a child; bind assigns it by cast, so it is identical to rootView.
   */
  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivMainMyDevice;

  @NonNull
  public final TextView tvBindDevice;

  @NonNull
  public final TextView tvTipNoBindCard;

  private LayoutCardBindDeviceBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SwipeMenuLayout SwipeLayout, @NonNull TextView TvTitle, @NonNull CardView cvContent,
      @NonNull ImageView ivMainMyDevice, @NonNull TextView tvBindDevice,
      @NonNull TextView tvTipNoBindCard) {
    this.rootView = rootView;
    this.SwipeLayout = SwipeLayout;
    this.TvTitle = TvTitle;
    this.cvContent = cvContent;
    this.ivMainMyDevice = ivMainMyDevice;
    this.tvBindDevice = tvBindDevice;
    this.tvTipNoBindCard = tvTipNoBindCard;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params because attach is false here. The card is added to parent
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardBindDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // before any child lookup runs.
      SwipeMenuLayout SwipeLayout = (SwipeMenuLayout) rootView;

      // Checks run in the order _tv_title, cv_content, iv_main_my_device, tv_bind_device,
      // tv_tip_no_bind_card. For example, if only the last two are absent, the message names
      // tv_bind_device.
      TextView TvTitle = ViewBindings.findChildViewById(rootView, R.id._tv_title);
      if (TvTitle == null) {
        id = R.id._tv_title;
        break missingId;
      }

      CardView cvContent = ViewBindings.findChildViewById(rootView, R.id.cv_content);
      if (cvContent == null) {
        id = R.id.cv_content;
        break missingId;
      }

      ImageView ivMainMyDevice = ViewBindings.findChildViewById(rootView, R.id.iv_main_my_device);
      if (ivMainMyDevice == null) {
        id = R.id.iv_main_my_device;
        break missingId;
      }

      TextView tvBindDevice = ViewBindings.findChildViewById(rootView, R.id.tv_bind_device);
      if (tvBindDevice == null) {
        id = R.id.tv_bind_device;
        break missingId;
      }

      TextView tvTipNoBindCard = ViewBindings.findChildViewById(rootView, R.id.tv_tip_no_bind_card);
      if (tvTipNoBindCard == null) {
        id = R.id.tv_tip_no_bind_card;
        break missingId;
      }

      // The root is passed twice, once as rootView and once as SwipeLayout, which keeps the two
      // fields the same object.
      return new LayoutCardBindDeviceBinding((SwipeMenuLayout) rootView, SwipeLayout, TvTitle,
          cvContent, ivMainMyDevice, tvBindDevice, tvTipNoBindCard);
    }
    // Reached only by break, so id always names the first child not found, turned into its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
