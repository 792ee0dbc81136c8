/*
 * Binds eighteen required views of the profile_bank_card_detail_add_detail layout, whose root is a
 * LinearLayout, to typed final fields. Callers get an instance from either inflate overload, which
 * inflates the layout and then calls bind, or by calling bind on an existing root. bind assigns
 * each id to a local before its lookup and checks the result at once, so the local always holds
 * the id being tried. A null result leaves the labeled block, and the method throws a
 * NullPointerException naming that id. When every lookup succeeds, the object is built and no
 * exception is raised.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText;
import com.zenrelor.profile.R;

public final class ProfileBankCardDetailAddDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four AppInputLayout fields come before four text fields with matching names. Each one is
   * looked up by its own id and all are required, so dropping either one from the layout breaks
   * bind.
   */
  @NonNull
  public final AppInputLayout AilAccountName;

  @NonNull
  public final AppInputLayout AilCertificate;

  @NonNull
  public final AppInputLayout AilCreditCardCvv;

  @NonNull
  public final AppInputLayout AilPhoneCode;

  @NonNull
  public final Button BtnConfirmPayment;

  @NonNull
  public final CheckBox CboxServiceAgreement;

  @NonNull
  public final EditText EtAccountName;

  @NonNull
  public final EditText EtCertificateCode;

  /**
   * Typed TogglePasswordVisibilityEditText here, while ProfileBankCardAddBinding binds the same
   * _et_credit_card_cvv id as a plain EditText. Code shared between both bindings can rely only on
   * the EditText API for this field.
   */
  @NonNull
  public final TogglePasswordVisibilityEditText EtCreditCardCvv;

  @NonNull
  public final EditText EtPhoneCode;

  /**
   * Month and year are SuperTextView fields rather than EditText. Each has a matching view_line_*
   * View, and those two are the last lookups in bind.
   */
  @NonNull
  public final SuperTextView StvCreditCardMonth;

  @NonNull
  public final SuperTextView StvCreditCardYear;

  @NonNull
  public final TextView TvAgreement;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tipAvailabilityDay;

  /**
   * Typed only as View, so this field offers the base View API, such as visibility or background,
   * without a cast.
   */
  @NonNull
  public final View viewLineCreditCardMonth;

  @NonNull
  public final View viewLineCreditCardYear;

  private ProfileBankCardDetailAddDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppInputLayout AilAccountName, @NonNull AppInputLayout AilCertificate,
      @NonNull AppInputLayout AilCreditCardCvv, @NonNull AppInputLayout AilPhoneCode,
      @NonNull Button BtnConfirmPayment, @NonNull CheckBox CboxServiceAgreement,
      @NonNull EditText EtAccountName, @NonNull EditText EtCertificateCode,
      @NonNull TogglePasswordVisibilityEditText EtCreditCardCvv, @NonNull EditText EtPhoneCode,
      @NonNull SuperTextView StvCreditCardMonth, @NonNull SuperTextView StvCreditCardYear,
      @NonNull TextView TvAgreement, @NonNull TextView tip1, @NonNull TextView tip2,
      @NonNull TextView tipAvailabilityDay, @NonNull View viewLineCreditCardMonth,
      @NonNull View viewLineCreditCardYear) {
    this.rootView = rootView;
    this.AilAccountName = AilAccountName;
    this.AilCertificate = AilCertificate;
    this.AilCreditCardCvv = AilCreditCardCvv;
    this.AilPhoneCode = AilPhoneCode;
    this.BtnConfirmPayment = BtnConfirmPayment;
    this.CboxServiceAgreement = CboxServiceAgreement;
    this.EtAccountName = EtAccountName;
    this.EtCertificateCode = EtCertificateCode;
    this.EtCreditCardCvv = EtCreditCardCvv;
    this.EtPhoneCode = EtPhoneCode;
    this.StvCreditCardMonth = StvCreditCardMonth;
    this.StvCreditCardYear = StvCreditCardYear;
    this.TvAgreement = TvAgreement;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tipAvailabilityDay = tipAvailabilityDay;
    this.viewLineCreditCardMonth = viewLineCreditCardMonth;
    this.viewLineCreditCardYear = viewLineCreditCardYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBankCardDetailAddDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBankCardDetailAddDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes only layout params. The attach happens below
    // through addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_bank_card_detail_add_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBankCardDetailAddDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The eighteen lookups run in the same order as the field declarations. For example, a root
      // that lacks both _et_phone_code and tip1 reports _et_phone_code, because it is checked
      // earlier.
      id = R.id._ail_account_name;
      AppInputLayout AilAccountName = ViewBindings.findChildViewById(rootView, id);
      if (AilAccountName == null) {
        break missingId;
      }

      id = R.id._ail_certificate;
      AppInputLayout AilCertificate = ViewBindings.findChildViewById(rootView, id);
      if (AilCertificate == null) {
        break missingId;
      }

      id = R.id._ail_credit_card_cvv;
      AppInputLayout AilCreditCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (AilCreditCardCvv == null) {
        break missingId;
      }

      id = R.id._ail_phone_code;
      AppInputLayout AilPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (AilPhoneCode == null) {
        break missingId;
      }

      id = R.id._btn_confirm_payment;
      Button BtnConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (BtnConfirmPayment == null) {
        break missingId;
      }

      id = R.id._cbox_service_agreement;
      CheckBox CboxServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (CboxServiceAgreement == null) {
        break missingId;
      }

      id = R.id._et_account_name;
      EditText EtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (EtAccountName == null) {
        break missingId;
      }

      id = R.id._et_certificate_code;
      EditText EtCertificateCode = ViewBindings.findChildViewById(rootView, id);
      if (EtCertificateCode == null) {
        break missingId;
      }

      id = R.id._et_credit_card_cvv;
      // The lookup result is assigned straight to TogglePasswordVisibilityEditText, so the view
      // under this id in the layout has to be of that type.
      TogglePasswordVisibilityEditText EtCreditCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (EtCreditCardCvv == null) {
        break missingId;
      }

      id = R.id._et_phone_code;
      EditText EtPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (EtPhoneCode == null) {
        break missingId;
      }

      id = R.id._stv_credit_card_month;
      SuperTextView StvCreditCardMonth = ViewBindings.findChildViewById(rootView, id);
      if (StvCreditCardMonth == null) {
        break missingId;
      }

      id = R.id._stv_credit_card_year;
      SuperTextView StvCreditCardYear = ViewBindings.findChildViewById(rootView, id);
      if (StvCreditCardYear == null) {
        break missingId;
      }

      id = R.id._tv_agreement;
      TextView TvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (TvAgreement == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip_availability_day;
      TextView tipAvailabilityDay = ViewBindings.findChildViewById(rootView, id);
      if (tipAvailabilityDay == null) {
        break missingId;
      }

      id = R.id.view_line_credit_card_month;
      View viewLineCreditCardMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCreditCardMonth == null) {
        break missingId;
      }

      id = R.id.view_line_credit_card_year;
      View viewLineCreditCardYear = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCreditCardYear == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ProfileBankCardDetailAddDetailBinding((LinearLayout) rootView, AilAccountName,
          AilCertificate, AilCreditCardCvv, AilPhoneCode, BtnConfirmPayment, CboxServiceAgreement,
          EtAccountName, EtCertificateCode, EtCreditCardCvv, EtPhoneCode, StvCreditCardMonth,
          StvCreditCardYear, TvAgreement, tip1, tip2, tipAvailabilityDay, viewLineCreditCardMonth,
          viewLineCreditCardYear);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
