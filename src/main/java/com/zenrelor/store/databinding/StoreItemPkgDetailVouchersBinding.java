/*
 * Wraps the voucher row layout, a LinearLayout root with two LinearLayout groups and five
 * TextViews, in one object whose final fields give typed access to each view. Callers either call
 * inflate, which creates the layout and passes the new root to bind, or call bind on a view
 * inflated elsewhere. bind resolves every required child once, in a fixed order, and either
 * returns a binding with all fields set or throws, so a returned binding never holds a null field.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreItemPkgDetailVouchersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind stores the root itself in this field, so Container is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout Container;

  @NonNull
  public final LinearLayout LlyCurrencyDiscount;

  @NonNull
  public final LinearLayout LlyPercentDiscount;

  @NonNull
  public final TextView TvCollect;

  @NonNull
  public final TextView TvCurrency;

  @NonNull
  public final TextView TvCurrencyValue;

  @NonNull
  public final TextView TvPercentUnit;

  @NonNull
  public final TextView TvPercentValue;

  private StoreItemPkgDetailVouchersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Container, @NonNull LinearLayout LlyCurrencyDiscount,
      @NonNull LinearLayout LlyPercentDiscount, @NonNull TextView TvCollect,
      @NonNull TextView TvCurrency, @NonNull TextView TvCurrencyValue,
      @NonNull TextView TvPercentUnit, @NonNull TextView TvPercentValue) {
    this.rootView = rootView;
    this.Container = Container;
    this.LlyCurrencyDiscount = LlyCurrencyDiscount;
    this.LlyPercentDiscount = LlyPercentDiscount;
    this.TvCollect = TvCollect;
    this.TvCurrency = TvCurrency;
    this.TvCurrencyValue = TvCurrencyValue;
    this.TvPercentUnit = TvPercentUnit;
    this.TvPercentValue = TvPercentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemPkgDetailVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemPkgDetailVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.store_item_pkg_detail_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPkgDetailVouchersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is looked up.
      LinearLayout Container = (LinearLayout) rootView;

      id = R.id._lly_currency_discount;
      // Children are checked in this fixed order, and the first absent one decides the message. If
      // both _tv_collect and _tv_currency were missing, only _tv_collect would be named.
      LinearLayout LlyCurrencyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (LlyCurrencyDiscount == null) {
        break missingId;
      }

      id = R.id._lly_percent_discount;
      LinearLayout LlyPercentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (LlyPercentDiscount == null) {
        break missingId;
      }

      id = R.id._tv_collect;
      TextView TvCollect = ViewBindings.findChildViewById(rootView, id);
      if (TvCollect == null) {
        break missingId;
      }

      id = R.id._tv_currency;
      TextView TvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (TvCurrency == null) {
        break missingId;
      }

      id = R.id._tv_currency_value;
      TextView TvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (TvCurrencyValue == null) {
        break missingId;
      }

      id = R.id._tv_percent_unit;
      TextView TvPercentUnit = ViewBindings.findChildViewById(rootView, id);
      if (TvPercentUnit == null) {
        break missingId;
      }

      id = R.id._tv_percent_value;
      TextView TvPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (TvPercentValue == null) {
        break missingId;
      }

      return new StoreItemPkgDetailVouchersBinding((LinearLayout) rootView, Container,
          LlyCurrencyDiscount, LlyPercentDiscount, TvCollect, TvCurrency, TvCurrencyValue,
          TvPercentUnit, TvPercentValue);
    }
    // Turns the numeric id held at the break into its resource name, so the error points at the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
