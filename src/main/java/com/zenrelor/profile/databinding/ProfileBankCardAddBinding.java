/*
 * Binds ten required views of the profile_bank_card_add layout to typed final fields under a
 * LinearLayout root. Callers inflate through either inflate overload, or pass an already inflated
 * root to bind; both paths end in bind. bind looks up each id in a fixed order and builds the
 * object only when all ten are found. The first null lookup ends the block, and bind then throws a
 * NullPointerException whose message carries that id's resource name.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.profile.R;

public final class ProfileBankCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppInputLayout AilCreditCardCvv;

  @NonNull
  public final Button BtnNext;

  @NonNull
  public final EditText EtCreditCardCvv;

  @NonNull
  public final ImageView IvScanBankCard;

  @NonNull
  public final TextView TvCardOption1;

  @NonNull
  public final TextView TvCardOption2;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivBankCardQ;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final LinearLayout tip4;

  private ProfileBankCardAddBinding(@NonNull LinearLayout rootView,
      @NonNull AppInputLayout AilCreditCardCvv, @NonNull Button BtnNext,
      @NonNull EditText EtCreditCardCvv, @NonNull ImageView IvScanBankCard,
      @NonNull TextView TvCardOption1, @NonNull TextView TvCardOption2,
      @NonNull Guideline guideLine, @NonNull ImageView ivBankCardQ, @NonNull TextView tip3,
      @NonNull LinearLayout tip4) {
    this.rootView = rootView;
    this.AilCreditCardCvv = AilCreditCardCvv;
    this.BtnNext = BtnNext;
    this.EtCreditCardCvv = EtCreditCardCvv;
    this.IvScanBankCard = IvScanBankCard;
    this.TvCardOption1 = TvCardOption1;
    this.TvCardOption2 = TvCardOption2;
    this.guideLine = guideLine;
    this.ivBankCardQ = ivBankCardQ;
    this.tip3 = tip3;
    this.tip4 = tip4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBankCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBankCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. addView runs only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_bank_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBankCardAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The underscore-prefixed ids are checked first, then guide_line, iv_bank_card_q, tip3 and
      // tip4. The first null in this order is the id reported. For example, if both _btn_next and
      // tip4 are missing, the message names _btn_next.
      id = R.id._ail_credit_card_cvv;
      AppInputLayout AilCreditCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (AilCreditCardCvv == null) {
        break missingId;
      }

      id = R.id._btn_next;
      Button BtnNext = ViewBindings.findChildViewById(rootView, id);
      if (BtnNext == null) {
        break missingId;
      }

      id = R.id._et_credit_card_cvv;
      EditText EtCreditCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (EtCreditCardCvv == null) {
        break missingId;
      }

      id = R.id._iv_scan_bank_card;
      ImageView IvScanBankCard = ViewBindings.findChildViewById(rootView, id);
      if (IvScanBankCard == null) {
        break missingId;
      }

      id = R.id._tv_card_option1;
      TextView TvCardOption1 = ViewBindings.findChildViewById(rootView, id);
      if (TvCardOption1 == null) {
        break missingId;
      }

      id = R.id._tv_card_option2;
      TextView TvCardOption2 = ViewBindings.findChildViewById(rootView, id);
      if (TvCardOption2 == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_bank_card_q;
      ImageView ivBankCardQ = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCardQ == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip4;
      LinearLayout tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ProfileBankCardAddBinding((LinearLayout) rootView, AilCreditCardCvv, BtnNext,
          EtCreditCardCvv, IvScanBankCard, TvCardOption1, TvCardOption2, guideLine, ivBankCardQ,
          tip3, tip4);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
