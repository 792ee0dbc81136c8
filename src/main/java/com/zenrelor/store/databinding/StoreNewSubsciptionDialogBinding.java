/*
 * Binds the subscription dialog layout. inflate builds the tree, and bind finds four required
 * children under a LinearLayout root: a View, a Button, a TextView and a WheelView. The lookups
 * run in a fixed order and stop at the first miss, so only that one ID is reported even if several
 * are absent. Every field is final and set once in the private constructor, so a returned binding
 * always holds all four views.
 */
package com.zenrelor.store.databinding;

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

import com.zenrelor.store.R;
import com.zyyoona7.wheel.WheelView;

public final class StoreNewSubsciptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View Bar;

  @NonNull
  public final Button BtnConfirm;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final WheelView WvSelType;

  private StoreNewSubsciptionDialogBinding(@NonNull LinearLayout rootView, @NonNull View Bar,
      @NonNull Button BtnConfirm, @NonNull TextView TvTitle, @NonNull WheelView WvSelType) {
    this.rootView = rootView;
    this.Bar = Bar;
    this.BtnConfirm = BtnConfirm;
    this.TvTitle = TvTitle;
    this.WvSelType = WvSelType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewSubsciptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewSubsciptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_new_subsciption_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewSubsciptionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path below always names the view that
      // just failed.
      id = R.id._bar;
      View Bar = ViewBindings.findChildViewById(rootView, id);
      if (Bar == null) {
        break missingId;
      }

      id = R.id._btn_confirm;
      // The target type is inferred from the variable. A view that has this ID but an unrelated
      // class therefore fails with ClassCastException, not with the missing-view error.
      Button BtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (BtnConfirm == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id._wv_sel_type;
      WheelView WvSelType = ViewBindings.findChildViewById(rootView, id);
      if (WvSelType == null) {
        break missingId;
      }

      return new StoreNewSubsciptionDialogBinding((LinearLayout) rootView, Bar, BtnConfirm,
          TvTitle, WvSelType);
    }
    // The ID is resolved to its resource name only on failure, so successful binds never pay for
    // the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
