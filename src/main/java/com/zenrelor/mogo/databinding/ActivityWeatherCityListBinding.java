/*
 * Exposes the city list layout's RelativeLayout root and fourteen of its descendants as typed
 * final fields. These include a search field, two IndexBars, three RecyclerViews, a ViewFlipper, a
 * loading view, includeToolbar and the location views. Either inflate method builds the tree and
 * passes it to bind, and an existing tree can be passed to bind directly. bind resolves the ids
 * one at a time in field order and throws on the first one that is missing, so a returned binding
 * is always complete. Nothing is shared between instances; each binding holds only the views of
 * its own tree.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.CommonSearchEditText;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.iapp.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

/**
 * Only bind creates instances, through the private constructor, and only after every lookup has
 * succeeded.
 */
public final class ActivityWeatherCityListBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the ConstraintLayout roots in the other bindings, so
   * bind's final cast needs a RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonSearchEditText EtSearch;

  @NonNull
  public final IndexBar IndexBarCity;

  @NonNull
  public final IndexBar IndexBarCountry;

  @NonNull
  public final ImageView IvSelected;

  @NonNull
  public final LinearLayout LlLocation;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final RecyclerView RvCity;

  @NonNull
  public final RecyclerView RvCountry;

  @NonNull
  public final RecyclerView RvSelectResult;

  @NonNull
  public final TextView TvCityTitle;

  @NonNull
  public final TextView TvCountryTitle;

  @NonNull
  public final ViewFlipper VfContent;

  /**
   * includeToolbar is typed as View and holds one view found by id. Anything nested under it has
   * to be reached through this reference, because no separate field holds it.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final TextView tvLocation;

  /**
   * The constructor assigns each argument to the field of the same name. It does no checks of its
   * own and relies on bind having rejected nulls.
   */
  private ActivityWeatherCityListBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonSearchEditText EtSearch, @NonNull IndexBar IndexBarCity,
      @NonNull IndexBar IndexBarCountry, @NonNull ImageView IvSelected,
      @NonNull LinearLayout LlLocation, @NonNull CommonLoadingView LoadingView,
      @NonNull RecyclerView RvCity, @NonNull RecyclerView RvCountry,
      @NonNull RecyclerView RvSelectResult, @NonNull TextView TvCityTitle,
      @NonNull TextView TvCountryTitle, @NonNull ViewFlipper VfContent,
      @NonNull View includeToolbar, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.EtSearch = EtSearch;
    this.IndexBarCity = IndexBarCity;
    this.IndexBarCountry = IndexBarCountry;
    this.IvSelected = IvSelected;
    this.LlLocation = LlLocation;
    this.LoadingView = LoadingView;
    this.RvCity = RvCity;
    this.RvCountry = RvCountry;
    this.RvSelectResult = RvSelectResult;
    this.TvCityTitle = TvCityTitle;
    this.TvCountryTitle = TvCountryTitle;
    this.VfContent = VfContent;
    this.includeToolbar = includeToolbar;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Because the parent is null, the root's layout_* attributes cannot be resolved against a
   * parent, and the root gets default params.
   */
  @NonNull
  public static ActivityWeatherCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false while still passing parent gives the root layout params
   * built from parent. The manual addView below then attaches it. When attachToParent is true,
   * parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityWeatherCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zenrelor.mogo.R.layout.activity_weather_city_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView has run, the root stays attached to parent with no binding
    // returned.
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherCityListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId:
    {
      // Example of the order: if _et_search, _index_bar_city and _index_bar_country are all found
      // but _iv_selected is not, id holds R.id._iv_selected when the block is left, and the error
      // names it.
      id = R.id._et_search;
      CommonSearchEditText EtSearch = ViewBindings.findChildViewById(rootView, id);
      if (EtSearch == null) {
        break missingId;
      }

      id = R.id._index_bar_city;
      IndexBar IndexBarCity = ViewBindings.findChildViewById(rootView, id);
      if (IndexBarCity == null) {
        break missingId;
      }

      id = R.id._index_bar_country;
      IndexBar IndexBarCountry = ViewBindings.findChildViewById(rootView, id);
      if (IndexBarCountry == null) {
        break missingId;
      }

      id = R.id._iv_selected;
      ImageView IvSelected = ViewBindings.findChildViewById(rootView, id);
      if (IvSelected == null) {
        break missingId;
      }

      id = R.id._ll_location;
      LinearLayout LlLocation = ViewBindings.findChildViewById(rootView, id);
      if (LlLocation == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._rv_city;
      RecyclerView RvCity = ViewBindings.findChildViewById(rootView, id);
      if (RvCity == null) {
        break missingId;
      }

      id = com.zenrelor.im.R.id._rv_country;
      RecyclerView RvCountry = ViewBindings.findChildViewById(rootView, id);
      if (RvCountry == null) {
        break missingId;
      }

      id = R.id._rv_select_result;
      RecyclerView RvSelectResult = ViewBindings.findChildViewById(rootView, id);
      if (RvSelectResult == null) {
        break missingId;
      }

      id = com.zenrelor.mogo.R.id._tv_city_title;
      TextView TvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvCityTitle == null) {
        break missingId;
      }

      id = com.zenrelor.mogo.R.id._tv_country_title;
      TextView TvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvCountryTitle == null) {
        break missingId;
      }

      id = R.id._vf_content;
      ViewFlipper VfContent = ViewBindings.findChildViewById(rootView, id);
      if (VfContent == null) {
        break missingId;
      }

      // The lookup accepts a view of any class under this id, because the result is stored as a
      // plain View.
      id = com.zenrelor.mogo.R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all fourteen lookups. A root of
      // another class fails with ClassCastException instead of the missing-view error.
      return new ActivityWeatherCityListBinding((RelativeLayout) rootView, EtSearch, IndexBarCity,
          IndexBarCountry, IvSelected, LlLocation, LoadingView, RvCity, RvCountry, RvSelectResult,
          TvCityTitle, TvCountryTitle, VfContent, includeToolbar, tvLocation);
    }
    // getResourceName gives the id's package:type/entry name for the message, and it throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
