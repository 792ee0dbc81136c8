/*
 * Binds item_weather_country_city, a RelativeLayout row with two ImageViews and one TextView.
 * inflate creates the row and calls bind, which resolves the three children in declaration order.
 * It stops at the first absent child and reports it by resource name, so only a fully resolved set
 * reaches the constructor. iv_selected is resolved through com.zenrelor.iapp.R, while the other
 * ids use this package's R.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.mogo.R;

public final class ItemWeatherCountryCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvCountryCity;

  private ItemWeatherCountryCityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivSelected, @NonNull TextView tvCountryCity) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivSelected = ivSelected;
    this.tvCountryCity = tvCountryCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherCountryCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherCountryCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params here; attachment to it happens explicitly below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_weather_country_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherCountryCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // iv_next is checked first, then iv_selected, then tv_country_city. For example, if the last
      // two are both missing, the message names iv_selected.
      ImageView ivNext = ViewBindings.findChildViewById(rootView, R.id.iv_next);
      if (ivNext == null) {
        id = R.id.iv_next;
        break missingId;
      }

      // The id is fully qualified because the imported R is com.zenrelor.mogo.R, and this one is
      // taken from com.zenrelor.iapp.R.
      ImageView ivSelected = ViewBindings.findChildViewById(rootView,
          com.zenrelor.iapp.R.id.iv_selected);
      if (ivSelected == null) {
        id = com.zenrelor.iapp.R.id.iv_selected;
        break missingId;
      }

      TextView tvCountryCity = ViewBindings.findChildViewById(rootView, R.id.tv_country_city);
      if (tvCountryCity == null) {
        id = R.id.tv_country_city;
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all three children were
      // found.
      return new ItemWeatherCountryCityBinding((RelativeLayout) rootView, ivNext, ivSelected,
          tvCountryCity);
    }
    // Reached only via break, so id holds the first failed lookup's resource, shown by its full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
