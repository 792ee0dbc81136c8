/*
 * Binds device_item_autobuy_cover_and_fee, a LinearLayout root with one ImageView and three
 * TextViews, to public fields. inflate builds the view tree and hands its root to bind. bind looks
 * up each child, aborts with a NullPointerException naming the first missing id, and otherwise
 * calls the private constructor, so a live instance never holds a null child.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceItemAutobuyCoverAndFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvFlag;

  @NonNull
  public final TextView TvCountryName;

  @NonNull
  public final TextView TvDataBalance;

  @NonNull
  public final TextView TvPrice;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private DeviceItemAutobuyCoverAndFeeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IvFlag, @NonNull TextView TvCountryName, @NonNull TextView TvDataBalance,
      @NonNull TextView TvPrice) {
    this.rootView = rootView;
    this.IvFlag = IvFlag;
    this.TvCountryName = TvCountryName;
    this.TvDataBalance = TvDataBalance;
    this.TvPrice = TvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemAutobuyCoverAndFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the layout params in the XML are not applied to the root; the container it
    // later joins provides defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemAutobuyCoverAndFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root; attachToParent true
    // requires parent, else addView throws NullPointerException.
    View root = inflater.inflate(R.layout.device_item_autobuy_cover_and_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemAutobuyCoverAndFeeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // Lookup order is _iv_flag, _tv_country_name, _tv_data_balance, _tv_price; for example, if the
    // last two are missing, the report names _tv_data_balance.
    missingId: {
      id = R.id._iv_flag;
      ImageView IvFlag = ViewBindings.findChildViewById(rootView, id);
      if (IvFlag == null) {
        break missingId;
      }

      id = R.id._tv_country_name;
      TextView TvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (TvCountryName == null) {
        break missingId;
      }

      id = R.id._tv_data_balance;
      TextView TvDataBalance = ViewBindings.findChildViewById(rootView, id);
      if (TvDataBalance == null) {
        break missingId;
      }

      id = R.id._tv_price;
      TextView TvPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new DeviceItemAutobuyCoverAndFeeBinding((LinearLayout) rootView, IvFlag, TvCountryName,
          TvDataBalance, TvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
