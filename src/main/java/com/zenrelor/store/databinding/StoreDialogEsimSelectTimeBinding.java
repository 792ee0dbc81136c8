/*
 * Binds the time-picker dialog layout: two text actions, a divider view, a guideline and two
 * wheels, one for day and one for time. The inflate overloads create the view tree and pass it to
 * bind, which finds all six children by id and only then calls the private constructor. If any
 * child is missing, bind throws instead of returning a partly filled binding. Callers read the
 * public final fields to set up the wheels and to attach listeners to the cancel and confirm
 * views.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;
import com.zyyoona7.wheel.WheelView;

public final class StoreDialogEsimSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView storeEsimSelectTimeCancel;

  @NonNull
  public final Guideline storeEsimSelectTimeCenterLine;

  @NonNull
  public final TextView storeEsimSelectTimeConfirm;

  /**
   * Declared as a plain View, so the lookup succeeds whatever view class carries this id in the
   * layout.
   */
  @NonNull
  public final View storeEsimSelectTimeLine;

  /**
   * Typed as the wheel library's WheelView; if the view with this id is of another class, the
   * assignment in bind throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final WheelView storeEsimSelectTimeWheelDay;

  @NonNull
  public final WheelView storeEsimSelectTimeWheelTime;

  private StoreDialogEsimSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storeEsimSelectTimeCancel, @NonNull Guideline storeEsimSelectTimeCenterLine,
      @NonNull TextView storeEsimSelectTimeConfirm, @NonNull View storeEsimSelectTimeLine,
      @NonNull WheelView storeEsimSelectTimeWheelDay,
      @NonNull WheelView storeEsimSelectTimeWheelTime) {
    this.rootView = rootView;
    this.storeEsimSelectTimeCancel = storeEsimSelectTimeCancel;
    this.storeEsimSelectTimeCenterLine = storeEsimSelectTimeCenterLine;
    this.storeEsimSelectTimeConfirm = storeEsimSelectTimeConfirm;
    this.storeEsimSelectTimeLine = storeEsimSelectTimeLine;
    this.storeEsimSelectTimeWheelDay = storeEsimSelectTimeWheelDay;
    this.storeEsimSelectTimeWheelTime = storeEsimSelectTimeWheelTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogEsimSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes that depend on a parent are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogEsimSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.store_dialog_esim_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogEsimSelectTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in field order, cancel through time wheel, and the first null stops the rest. If
    // both wheels are missing, only the day wheel's id is reported.
    missingId: {
      id = R.id.store_esim_select_time_cancel;
      TextView storeEsimSelectTimeCancel = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimSelectTimeCancel == null) {
        break missingId;
      }

      id = R.id.store_esim_select_time_center_line;
      Guideline storeEsimSelectTimeCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimSelectTimeCenterLine == null) {
        break missingId;
      }

      id = R.id.store_esim_select_time_confirm;
      TextView storeEsimSelectTimeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimSelectTimeConfirm == null) {
        break missingId;
      }

      id = R.id.store_esim_select_time_line;
      // Any view class matches this lookup, so only a missing id can make it fail.
      View storeEsimSelectTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimSelectTimeLine == null) {
        break missingId;
      }

      id = R.id.store_esim_select_time_wheel_day;
      WheelView storeEsimSelectTimeWheelDay = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimSelectTimeWheelDay == null) {
        break missingId;
      }

      id = R.id.store_esim_select_time_wheel_time;
      WheelView storeEsimSelectTimeWheelTime = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimSelectTimeWheelTime == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which keeps the @NonNull promise on
      // every field.
      return new StoreDialogEsimSelectTimeBinding((ConstraintLayout) rootView,
          storeEsimSelectTimeCancel, storeEsimSelectTimeCenterLine, storeEsimSelectTimeConfirm,
          storeEsimSelectTimeLine, storeEsimSelectTimeWheelDay, storeEsimSelectTimeWheelTime);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
