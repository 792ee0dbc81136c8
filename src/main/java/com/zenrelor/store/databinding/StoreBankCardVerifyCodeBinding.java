/*
 * Gives typed access to the views of the store_bank_card_verify_code layout, including a
 * VerificationCodeEditText and a CommonLoadingView from the common widget package. inflate creates
 * the tree and passes its root to bind, which resolves seven required ids in a fixed order. On
 * success it wraps them in an immutable instance. On the first absent id it throws with that id's
 * resource name, so no half-filled binding is ever returned.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.input.VerificationCodeEditText;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

public final class StoreBankCardVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button BtnConfirmAgree;

  /**
   * Typed as VerificationCodeEditText, so the view in the layout under this id must be that class
   * or a subclass of it.
   */
  @NonNull
  public final VerificationCodeEditText EtRoomNumber;

  /**
   * A widget from the common module; like every field here it is required, so the layout must
   * contain it.
   */
  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final TextView TvCodeReceiver;

  @NonNull
  public final TextView TvResendVerifyCode;

  @NonNull
  public final TextView TvTipBankSmsCode;

  @NonNull
  public final View includeToolbar;

  private StoreBankCardVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button BtnConfirmAgree, @NonNull VerificationCodeEditText EtRoomNumber,
      @NonNull CommonLoadingView LoadingView, @NonNull TextView TvCodeReceiver,
      @NonNull TextView TvResendVerifyCode, @NonNull TextView TvTipBankSmsCode,
      @NonNull View includeToolbar) {
    this.rootView = rootView;
    this.BtnConfirmAgree = BtnConfirmAgree;
    this.EtRoomNumber = EtRoomNumber;
    this.LoadingView = LoadingView;
    this.TvCodeReceiver = TvCodeReceiver;
    this.TvResendVerifyCode = TvResendVerifyCode;
    this.TvTipBankSmsCode = TvTipBankSmsCode;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBankCardVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBankCardVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root instead of parent; attaching, when
    // requested, happens by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.store_bank_card_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBankCardVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the exception reports. If BtnConfirmAgree is present but
      // _et_room_number is absent, id stops on that value and the five later lookups are skipped,
      // even if they would also fail.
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

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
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

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root has to be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new StoreBankCardVerifyCodeBinding((ConstraintLayout) rootView, BtnConfirmAgree,
          EtRoomNumber, LoadingView, TvCodeReceiver, TvResendVerifyCode, TvTipBankSmsCode,
          includeToolbar);
    }
    // Converts the int id to its resource name so the error identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
