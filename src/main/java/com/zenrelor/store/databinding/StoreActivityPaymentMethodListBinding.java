/*
 * Binds the views of the store_activity_payment_method_list layout, whose root is a
 * RelativeLayout, to typed final fields. bind looks up nine children by id in a fixed order and
 * passes them to the private constructor. These are two LinearLayout containers, five TextViews, a
 * RelativeLayout submit row and the toolbar include. Both inflate overloads inflate the layout and
 * delegate to bind, so a binding exists only when every id is present. Otherwise a
 * NullPointerException names the first absent one.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreActivityPaymentMethodListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView BtnConfirm;

  /**
   * Declared as LinearLayout; the children it holds are not referenced by this class.
   */
  @NonNull
  public final LinearLayout LlPaymentMethod;

  /**
   * A second LinearLayout, looked up separately from LlPaymentMethod; the two must carry distinct
   * ids for both fields to point at different views.
   */
  @NonNull
  public final LinearLayout LlSavedPaymentMethod;

  @NonNull
  public final TextView TvFinalPayPrice;

  @NonNull
  public final TextView TvMyCardTitle;

  @NonNull
  public final TextView TvOtherPaymentTitle;

  /**
   * Plain View type, so toolbar-specific calls on the include need a cast by the caller.
   */
  @NonNull
  public final View includeToolbar;

  /**
   * Has the same RelativeLayout type as the root but is a separate child found by id, not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The parameter order must match the argument order in bind. Five parameters are TextViews, so a
   * swapped pair would compile yet bind the wrong labels.
   */
  private StoreActivityPaymentMethodListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView BtnConfirm, @NonNull LinearLayout LlPaymentMethod,
      @NonNull LinearLayout LlSavedPaymentMethod, @NonNull TextView TvFinalPayPrice,
      @NonNull TextView TvMyCardTitle, @NonNull TextView TvOtherPaymentTitle,
      @NonNull View includeToolbar, @NonNull RelativeLayout rlSubmit,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.BtnConfirm = BtnConfirm;
    this.LlPaymentMethod = LlPaymentMethod;
    this.LlSavedPaymentMethod = LlSavedPaymentMethod;
    this.TvFinalPayPrice = TvFinalPayPrice;
    this.TvMyCardTitle = TvMyCardTitle;
    this.TvOtherPaymentTitle = TvOtherPaymentTitle;
    this.includeToolbar = includeToolbar;
    this.rlSubmit = rlSubmit;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root whose layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly afterwards so bind
    // receives the same root in both cases.
    View root = inflater.inflate(R.layout.store_activity_payment_method_list, parent, false);
    // A true attachToParent requires a non-null parent; the addView call has no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityPaymentMethodListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so on failure id holds exactly the id that
      // came back null.
      id = R.id._btn_confirm;
      TextView BtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (BtnConfirm == null) {
        break missingId;
      }

      // A view with this id that is not a LinearLayout fails at this assignment with a
      // ClassCastException, not with the missing-view exception.
      id = R.id._ll_payment_method;
      LinearLayout LlPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (LlPaymentMethod == null) {
        break missingId;
      }

      id = R.id._ll_saved_payment_method;
      LinearLayout LlSavedPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (LlSavedPaymentMethod == null) {
        break missingId;
      }

      id = R.id._tv_final_pay_price;
      TextView TvFinalPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvFinalPayPrice == null) {
        break missingId;
      }

      id = R.id._tv_my_card_title;
      TextView TvMyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvMyCardTitle == null) {
        break missingId;
      }

      id = R.id._tv_other_payment_title;
      TextView TvOtherPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvOtherPaymentTitle == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return means all nine children were found.
      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs last, so a layout whose root has another type fails
      // with a ClassCastException only after every child lookup has passed.
      return new StoreActivityPaymentMethodListBinding((RelativeLayout) rootView, BtnConfirm,
          LlPaymentMethod, LlSavedPaymentMethod, TvFinalPayPrice, TvMyCardTitle, TvOtherPaymentTitle,
          includeToolbar, rlSubmit, tvTotalPrice);
    }
    // Converts the failing int id into its resource name for the message. If _tv_my_card_title and
    // rl_submit are both absent, only _tv_my_card_title is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
