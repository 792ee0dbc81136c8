/*
 * Binds five required views of the profile_bank_card_verify_code layout, whose root is a
 * LinearLayout, to typed final fields. Either inflate overload inflates the layout and hands the
 * root to bind, and bind can also be called on a root inflated elsewhere. bind checks each id in a
 * fixed order and builds the object only when all five are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.input.VerificationCodeEditText;
import com.zenrelor.profile.R;

public final class ProfileBankCardVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnConfirmAgree;

  /**
   * Typed VerificationCodeEditText rather than plain EditText, so callers can use that widget's
   * own API without a cast.
   */
  @NonNull
  public final VerificationCodeEditText EtRoomNumber;

  @NonNull
  public final TextView TvCodeReceiver;

  @NonNull
  public final TextView TvResendVerifyCode;

  @NonNull
  public final TextView TvTipBankSmsCode;

  private ProfileBankCardVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button BtnConfirmAgree, @NonNull VerificationCodeEditText EtRoomNumber,
      @NonNull TextView TvCodeReceiver, @NonNull TextView TvResendVerifyCode,
      @NonNull TextView TvTipBankSmsCode) {
    this.rootView = rootView;
    this.BtnConfirmAgree = BtnConfirmAgree;
    this.EtRoomNumber = EtRoomNumber;
    this.TvCodeReceiver = TvCodeReceiver;
    this.TvResendVerifyCode = TvResendVerifyCode;
    this.TvTipBankSmsCode = TvTipBankSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBankCardVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBankCardVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params because attachToRoot is false. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.profile_bank_card_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBankCardVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in the order _btn_confirm_agree, _et_room_number, _tv_code_receiver,
      // _tv_resend_verify_code, _tv_tip_bank_sms_code. When several are missing, the earliest in
      // this order is the one reported.
      id = R.id._btn_confirm_agree;
      Button BtnConfirmAgree = ViewBindings.findChildViewById(rootView, id);
      if (BtnConfirmAgree == null) {
        break missingId;
      }

      id = R.id._et_room_number;
      VerificationCodeEditText EtRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (EtRoomNumber == null) {
        break missingId;
      }

      id = R.id._tv_code_receiver;
      TextView TvCodeReceiver = ViewBindings.findChildViewById(rootView, id);
      if (TvCodeReceiver == null) {
        break missingId;
      }

      id = R.id._tv_resend_verify_code;
      TextView TvResendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (TvResendVerifyCode == null) {
        break missingId;
      }

      id = R.id._tv_tip_bank_sms_code;
      TextView TvTipBankSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (TvTipBankSmsCode == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ProfileBankCardVerifyCodeBinding((LinearLayout) rootView, BtnConfirmAgree,
          EtRoomNumber, TvCodeReceiver, TvResendVerifyCode, TvTipBankSmsCode);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
