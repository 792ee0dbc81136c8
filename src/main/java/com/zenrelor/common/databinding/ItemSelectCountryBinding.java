/*
 * Binds the item_select_country layout: a LinearLayout root with one ImageView and two TextViews,
 * each required. inflate builds the tree and optionally attaches it, then bind looks the three
 * views up by id in order and builds the binding only when all are present.
 */
package com.zenrelor.common.databinding;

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

import com.zenrelor.common.R;

public final class ItemSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  /**
   * Private, so instances come only from bind after every view was verified non-null; all fields
   * are final and never change afterwards.
   */
  private ItemSelectCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container; callers adding it later supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryBinding bind(@NonNull View rootView) {
    // Lookups run as iv_logo, tv_country_code, tv_country_name; the first missing one throws
    // NullPointerException naming its id, and later ones are not checked.
    ImageView iv_logo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
    if (iv_logo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.iv_logo)));
    }

    TextView tv_country_code = ViewBindings.findChildViewById(rootView, R.id.tv_country_code);
    if (tv_country_code == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_country_code)));
    }

    TextView tv_country_name = ViewBindings.findChildViewById(rootView, R.id.tv_country_name);
    if (tv_country_name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_country_name)));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new ItemSelectCountryBinding((LinearLayout) rootView, iv_logo, tv_country_code,
        tv_country_name);
  }
}
