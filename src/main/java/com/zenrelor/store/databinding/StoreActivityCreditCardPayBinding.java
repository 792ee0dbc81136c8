/*
 * Abstract base binding for the credit card payment layout. It holds final references to that
 * layout's views, which a subclass passes in once through the constructor. It also holds a
 * bindable view model, which subclasses set through setVm. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and bind attaches to a view that already exists.
 * Every overload that takes no component uses DataBindingUtil.getDefaultComponent.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.store.R;
import com.zenrelor.store.view.topup.pay.CreditCardPayViewModel;

public abstract class StoreActivityCreditCardPayBinding extends ViewDataBinding {
  @NonNull
  public final AppInputLayout AilCardNumber;

  @NonNull
  public final AppInputLayout AilCreditCardCvv;

  @NonNull
  public final Button BtnConfirmPayment;

  @NonNull
  public final CheckBox CboxServiceAgreement;

  @NonNull
  public final EditText EtCardNumber;

  @NonNull
  public final EditText EtCreditCardCvv;

  @NonNull
  public final SuperTextView StvCreditCardMonth;

  @NonNull
  public final SuperTextView StvCreditCardYear;

  @NonNull
  public final View includeToolbar;

  @NonNull
  public final TextView tvCreditCardDateTitle;

  @NonNull
  public final View viewLineCreditCardMonth;

  @NonNull
  public final View viewLineCreditCardYear;

  /**
   * Protected so the implementing subclass can store the model in setVm. getVm only reads it, so
   * it returns null until a model is assigned.
   */
  @Bindable
  protected CreditCardPayViewModel mVm;

  /**
   * _localFieldCount goes straight to the ViewDataBinding constructor. The views are stored
   * unchanged, so callers must keep the parameter order exactly: several parameters share a type
   * (EditText, SuperTextView, View), and a swap would still compile.
   */
  protected StoreActivityCreditCardPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppInputLayout AilCardNumber, AppInputLayout AilCreditCardCvv,
      Button BtnConfirmPayment, CheckBox CboxServiceAgreement, EditText EtCardNumber,
      EditText EtCreditCardCvv, SuperTextView StvCreditCardMonth, SuperTextView StvCreditCardYear,
      View includeToolbar, TextView tvCreditCardDateTitle, View viewLineCreditCardMonth,
      View viewLineCreditCardYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AilCardNumber = AilCardNumber;
    this.AilCreditCardCvv = AilCreditCardCvv;
    this.BtnConfirmPayment = BtnConfirmPayment;
    this.CboxServiceAgreement = CboxServiceAgreement;
    this.EtCardNumber = EtCardNumber;
    this.EtCreditCardCvv = EtCreditCardCvv;
    this.StvCreditCardMonth = StvCreditCardMonth;
    this.StvCreditCardYear = StvCreditCardYear;
    this.includeToolbar = includeToolbar;
    this.tvCreditCardDateTitle = tvCreditCardDateTitle;
    this.viewLineCreditCardMonth = viewLineCreditCardMonth;
    this.viewLineCreditCardYear = viewLineCreditCardYear;
  }

  public abstract void setVm(@Nullable CreditCardPayViewModel vm);

  @Nullable
  public CreditCardPayViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the four-argument form with the default component. root and attachToRoot are
   * passed through unchanged.
   */
  @NonNull
  public static StoreActivityCreditCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, by way of the two-argument overload.
   */
  @NonNull
  public static StoreActivityCreditCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated()
  public static StoreActivityCreditCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are fixed here, so the returned root view is never attached to a
    // parent.
    return ViewDataBinding.<StoreActivityCreditCardPayBinding>inflateInternal(inflater, R.layout.store_activity_credit_card_pay, null, false, component);
  }

  @NonNull
  @Deprecated()
  public static StoreActivityCreditCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreActivityCreditCardPayBinding>inflateInternal(inflater, R.layout.store_activity_credit_card_pay, root, attachToRoot, component);
  }

  /**
   * The cast in the overload below relies on the view coming from store_activity_credit_card_pay.
   * This module's DataBinderMapperImpl checks the root tag for that layout and throws on a
   * mismatch.
   */
  public static StoreActivityCreditCardPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  public static StoreActivityCreditCardPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StoreActivityCreditCardPayBinding)bind(component, view, R.layout.store_activity_credit_card_pay);
  }
}
