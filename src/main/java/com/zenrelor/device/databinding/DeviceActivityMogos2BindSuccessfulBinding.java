/*
 * Binds the bind-success layout to typed fields: a Button, two CardViews, five TextViews, a
 * SuperTextView and a view under the _toolbar id. inflate builds the ConstraintLayout-rooted tree
 * from R.layout.device_activity_mogos2_bind_successful and hands it to bind. bind looks up the ten
 * required children in a fixed order. Only when all are found does it call the private
 * constructor; otherwise it throws with the resource name of the first absent view.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.device.R;

public final class DeviceActivityMogos2BindSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button BtnGoBuy;

  @NonNull
  public final CardView CvGoBuyPkg;

  @NonNull
  public final CardView CvSuccessfulTip;

  /**
   * Declared as a plain View although named Toolbar, so any toolbar-specific call needs a cast by
   * the caller.
   */
  @NonNull
  public final View Toolbar;

  @NonNull
  public final TextView TvBuyNext;

  @NonNull
  public final TextView TvWifiNameTitle;

  @NonNull
  public final TextView TvWifiNameValue;

  @NonNull
  public final TextView TvWifiPwdTitle;

  @NonNull
  public final TextView TvWifiPwdValue;

  /**
   * SuperTextView comes from an external library. The assignment in bind casts to it, so another
   * view class under tv_card_success throws ClassCastException.
   */
  @NonNull
  public final SuperTextView tvCardSuccess;

  private DeviceActivityMogos2BindSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button BtnGoBuy, @NonNull CardView CvGoBuyPkg, @NonNull CardView CvSuccessfulTip,
      @NonNull View Toolbar, @NonNull TextView TvBuyNext, @NonNull TextView TvWifiNameTitle,
      @NonNull TextView TvWifiNameValue, @NonNull TextView TvWifiPwdTitle,
      @NonNull TextView TvWifiPwdValue, @NonNull SuperTextView tvCardSuccess) {
    this.rootView = rootView;
    this.BtnGoBuy = BtnGoBuy;
    this.CvGoBuyPkg = CvGoBuyPkg;
    this.CvSuccessfulTip = CvSuccessfulTip;
    this.Toolbar = Toolbar;
    this.TvBuyNext = TvBuyNext;
    this.TvWifiNameTitle = TvWifiNameTitle;
    this.TvWifiNameValue = TvWifiNameValue;
    this.TvWifiPwdTitle = TvWifiPwdTitle;
    this.TvWifiPwdValue = TvWifiPwdValue;
    this.tvCardSuccess = tvCardSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityMogos2BindSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityMogos2BindSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed false so the returned view is always this layout's root; attachment, when requested,
    // is done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_activity_mogos2_bind_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityMogos2BindSuccessfulBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so the id reported on failure is the earliest missing one. For
    // example, if _btn_go_buy is present but _cv_go_buy_pkg is not, the message names
    // _cv_go_buy_pkg and nothing later is searched.
    missingId: {
      id = R.id._btn_go_buy;
      Button BtnGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (BtnGoBuy == null) {
        break missingId;
      }

      id = R.id._cv_go_buy_pkg;
      CardView CvGoBuyPkg = ViewBindings.findChildViewById(rootView, id);
      if (CvGoBuyPkg == null) {
        break missingId;
      }

      id = R.id._cv_successful_tip;
      CardView CvSuccessfulTip = ViewBindings.findChildViewById(rootView, id);
      if (CvSuccessfulTip == null) {
        break missingId;
      }

      id = R.id._toolbar;
      // Assigned to View, so no class check happens for _toolbar; only its absence makes this step
      // fail.
      View Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id._tv_buy_next;
      TextView TvBuyNext = ViewBindings.findChildViewById(rootView, id);
      if (TvBuyNext == null) {
        break missingId;
      }

      id = R.id._tv_wifi_name_title;
      TextView TvWifiNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiNameTitle == null) {
        break missingId;
      }

      id = R.id._tv_wifi_name_value;
      TextView TvWifiNameValue = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiNameValue == null) {
        break missingId;
      }

      id = R.id._tv_wifi_pwd_title;
      TextView TvWifiPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiPwdTitle == null) {
        break missingId;
      }

      id = R.id._tv_wifi_pwd_value;
      TextView TvWifiPwdValue = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiPwdValue == null) {
        break missingId;
      }

      id = R.id.tv_card_success;
      SuperTextView tvCardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSuccess == null) {
        break missingId;
      }

      // Reached only with all ten views non-null, which is why every field can be marked NonNull.
      return new DeviceActivityMogos2BindSuccessfulBinding((ConstraintLayout) rootView, BtnGoBuy,
          CvGoBuyPkg, CvSuccessfulTip, Toolbar, TvBuyNext, TvWifiNameTitle, TvWifiNameValue,
          TvWifiPwdTitle, TvWifiPwdValue, tvCardSuccess);
    }
    // Looks up the name of the id held when the block was left; the NullPointerException then
    // carries that name to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
