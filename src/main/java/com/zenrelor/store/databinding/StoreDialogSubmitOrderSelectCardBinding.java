/*
 * Binds the store_dialog_submit_order_select_card layout, whose root LinearLayout is also exposed
 * as the ClBottomSheet field. inflate creates the tree and passes it to bind. bind casts the root,
 * looks up four child views by id, and constructs the object only when all are present, otherwise
 * it throws.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

/**
 * 选择sim卡弹窗
 */
public final class StoreDialogSubmitOrderSelectCardBinding implements ViewBinding {
  /**
   * Holds the same object as ClBottomSheet, since bind passes the same root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: it is the root view itself, cast in bind.
   */
  @NonNull
  public final LinearLayout ClBottomSheet;

  @NonNull
  public final RecyclerView RcvSim;

  @NonNull
  public final TextView TvPlanFor;

  @NonNull
  public final TextView TvSave;

  @NonNull
  public final View viewLine;

  /**
   * Both LinearLayout parameters receive the same object from bind. The TextView pair must stay in
   * order, or TvPlanFor and TvSave would swap.
   */
  private StoreDialogSubmitOrderSelectCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ClBottomSheet, @NonNull RecyclerView RcvSim,
      @NonNull TextView TvPlanFor, @NonNull TextView TvSave, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ClBottomSheet = ClBottomSheet;
    this.RcvSim = RcvSim;
    this.TvPlanFor = TvPlanFor;
    this.TvSave = TvSave;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogSubmitOrderSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogSubmitOrderSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, which bind needs to
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.store_dialog_submit_order_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogSubmitOrderSelectCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root is this view. The cast cannot yield null, but a root
      // of another type throws ClassCastException here, before any id lookup.
      LinearLayout ClBottomSheet = (LinearLayout) rootView;

      // id is first assigned here, so every break below leaves it holding an id that was actually
      // searched.
      id = R.id._rcv_sim;
      RecyclerView RcvSim = ViewBindings.findChildViewById(rootView, id);
      if (RcvSim == null) {
        break missingId;
      }

      id = R.id._tv_plan_for;
      TextView TvPlanFor = ViewBindings.findChildViewById(rootView, id);
      if (TvPlanFor == null) {
        break missingId;
      }

      id = R.id._tv_save;
      TextView TvSave = ViewBindings.findChildViewById(rootView, id);
      if (TvSave == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new StoreDialogSubmitOrderSelectCardBinding((LinearLayout) rootView, ClBottomSheet,
          RcvSim, TvPlanFor, TvSave, viewLine);
    }
    // Turns the missing id into its resource name for the message. For example, a failed _tv_save
    // lookup reports that name after RcvSim and TvPlanFor were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
