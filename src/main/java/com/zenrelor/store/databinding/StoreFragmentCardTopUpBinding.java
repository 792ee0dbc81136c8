/*
 * Declares the typed view fields and the view model variable for the store_fragment_card_top_up
 * layout, and leaves the binding logic to a concrete subclass. Every static inflate and bind
 * method funnels into ViewDataBinding's inflateInternal or bind with this layout id, and the
 * result is cast back to this type. Callers then supply the view model through setVm, and the
 * subclass keeps the views in step with it.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.store.R;
import com.zenrelor.store.view.topup.card.CardTopUpViewModel;

public abstract class StoreFragmentCardTopUpBinding extends ViewDataBinding {
  @NonNull
  public final AppInputLayout AilCardCode;

  @NonNull
  public final AppInputLayout AilCardNumber;

  @NonNull
  public final Button BtnTopUp;

  @NonNull
  public final EditText EtCardCode;

  @NonNull
  public final EditText EtCardNumber;

  @NonNull
  public final ImageView IvScan;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RelativeLayout RlTopupCard;

  @NonNull
  public final TextView TvTopupCardExpireDate;

  @NonNull
  public final TextView TvTopupCardIpoint;

  @NonNull
  public final TextView TvTopupCardTitle;

  @Bindable
  protected CardTopUpViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments arrive already found, so this constructor only stores them.
   */
  protected StoreFragmentCardTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppInputLayout AilCardCode, AppInputLayout AilCardNumber, Button BtnTopUp,
        EditText EtCardCode, EditText EtCardNumber, ImageView IvScan,
        NestedScrollView NsvContent, RelativeLayout RlTopupCard, TextView TvTopupCardExpireDate,
        TextView TvTopupCardIpoint, TextView TvTopupCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AilCardCode = AilCardCode;
    this.AilCardNumber = AilCardNumber;
    this.BtnTopUp = BtnTopUp;
    this.EtCardCode = EtCardCode;
    this.EtCardNumber = EtCardNumber;
    this.IvScan = IvScan;
    this.NsvContent = NsvContent;
    this.RlTopupCard = RlTopupCard;
    this.TvTopupCardExpireDate = TvTopupCardExpireDate;
    this.TvTopupCardIpoint = TvTopupCardIpoint;
    this.TvTopupCardTitle = TvTopupCardTitle;
  }

  /**
   * Implemented in the subclass, which also marks the model as changed and schedules a rebind.
   */
  public abstract void setVm(@Nullable CardTopUpViewModel Vm);

  @Nullable
  public CardTopUpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static StoreFragmentCardTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent set through DataBindingUtil, which is
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreFragmentCardTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view tree that is already inflated instead of inflating one; the view must come from
   * this layout, because the layout id is passed along to the lookup.
   */
  public static StoreFragmentCardTopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreFragmentCardTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreFragmentCardTopUpBinding>inflateInternal(inflater, R.layout.store_fragment_card_top_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StoreFragmentCardTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreFragmentCardTopUpBinding>inflateInternal(inflater, R.layout.store_fragment_card_top_up, null, false, component);
  }

  @Deprecated
  public static StoreFragmentCardTopUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is unchecked at compile time; the base bind returns the binding built for the given
    // layout id.
    return (StoreFragmentCardTopUpBinding)bind(component, view, R.layout.store_fragment_card_top_up);
  }
}
