/*
 * Gives typed access to the views of the fragment_weather_city_list layout, whose root is a
 * LinearLayout. The layout holds separate city and country lists, each with its own index bar and
 * title, plus a result list, a flipper, a search field and a location row. inflate builds the
 * layout and passes it to bind. bind looks up all fourteen children in field order and either
 * builds the holder or throws, naming the first id it could not find.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentWeatherCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSearchEditText EtSearch;

  /**
   * One of two IndexBar views; the other is IndexBarCountry, and bind looks up each through its
   * own id.
   */
  @NonNull
  public final IndexBar IndexBarCity;

  @NonNull
  public final IndexBar IndexBarCountry;

  @NonNull
  public final ImageView IvSelected;

  @NonNull
  public final LinearLayout LlLocation;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View LlLocationLine;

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

  /**
   * A ViewFlipper shows one child at a time. Which child is displayed is left to the code that
   * uses this binding.
   */
  @NonNull
  public final ViewFlipper VfContent;

  @NonNull
  public final TextView tvLocation;

  private FragmentWeatherCityListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSearchEditText EtSearch, @NonNull IndexBar IndexBarCity,
      @NonNull IndexBar IndexBarCountry, @NonNull ImageView IvSelected,
      @NonNull LinearLayout LlLocation, @NonNull View LlLocationLine,
      @NonNull CommonLoadingView LoadingView, @NonNull RecyclerView RvCity,
      @NonNull RecyclerView RvCountry, @NonNull RecyclerView RvSelectResult,
      @NonNull TextView TvCityTitle, @NonNull TextView TvCountryTitle,
      @NonNull ViewFlipper VfContent, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.EtSearch = EtSearch;
    this.IndexBarCity = IndexBarCity;
    this.IndexBarCountry = IndexBarCountry;
    this.IvSelected = IvSelected;
    this.LlLocation = LlLocation;
    this.LlLocationLine = LlLocationLine;
    this.LoadingView = LoadingView;
    this.RvCity = RvCity;
    this.RvCountry = RvCountry;
    this.RvSelectResult = RvSelectResult;
    this.TvCityTitle = TvCityTitle;
    this.TvCountryTitle = TvCountryTitle;
    this.VfContent = VfContent;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the inflated layout, and parent only
    // provides layout params.
    View root = inflater.inflate(com.zenrelor.mogo.R.layout.fragment_weather_city_list, parent,
        false);
    // With attachToParent true, parent must be non-null for this addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherCityListBinding bind(@NonNull View rootView) {
    // id tracks the id of the current lookup, so after a break it identifies the missing view.
    int id;
    // Each failed lookup exits this labeled block at once, so later ids are never checked. If both
    // _rv_city and _vf_content were absent, only _rv_city would be reported.
    missingId: {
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

      id = R.id._ll_location_line;
      View LlLocationLine = ViewBindings.findChildViewById(rootView, id);
      if (LlLocationLine == null) {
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

      // This id comes from the com.zenrelor.im R class, while most of its neighbours use
      // com.zenrelor.iapp.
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

      // Both title ids, this one and the next, come from the com.zenrelor.mogo R class.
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass, and throws ClassCastException if
      // the root has another type.
      return new FragmentWeatherCityListBinding((LinearLayout) rootView, EtSearch, IndexBarCity,
          IndexBarCountry, IvSelected, LlLocation, LlLocationLine, LoadingView, RvCity, RvCountry,
          RvSelectResult, TvCityTitle, TvCountryTitle, VfContent, tvLocation);
    }
    // This line is reached only through a break. getResourceName expands the stored id into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
