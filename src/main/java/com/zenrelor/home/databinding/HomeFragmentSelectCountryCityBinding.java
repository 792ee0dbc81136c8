/*
 * Binds the views of the home_fragment_select_country_city layout to typed fields. inflate builds
 * the layout, attaches it to a parent if asked, and passes it to bind. bind looks up each required
 * child by id in a fixed order and constructs the binding only when all of them are found. The
 * first id that matches no view stops the search and is reported by resource name in a
 * NullPointerException, so every binding instance has all of its fields set.
 */
package com.zenrelor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.CommonSearchEditText;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.home.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

/**
 * Holds one final reference per required child view plus the root. Instances are created only by
 * bind, whether called through inflate or directly.
 */
public final class HomeFragmentSelectCountryCityBinding implements ViewBinding {
  /**
   * Stores the view passed to bind, typed as ConstraintLayout because bind casts it; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeSelectCountryCityBack;

  /**
   * A ConstraintLayout Barrier helper, looked up like any other view, so the layout must declare
   * it with this id or bind fails.
   */
  @NonNull
  public final Barrier homeSelectCountryCityBarrier;

  @NonNull
  public final ImageView homeSelectCountryCityErrorGpsIcon;

  @NonNull
  public final TextView homeSelectCountryCityErrorGpsOpen;

  @NonNull
  public final TextView homeSelectCountryCityErrorGpsTip;

  @NonNull
  public final ImageView homeSelectCountryCityErrorRequestIcon;

  @NonNull
  public final TextView homeSelectCountryCityErrorRequestOpen;

  @NonNull
  public final TextView homeSelectCountryCityErrorRequestTip;

  /**
   * Typed as the library's IndexBar, so the element with this id must be that class or a subclass;
   * the lookup result is cast to it on assignment.
   */
  @NonNull
  public final IndexBar homeSelectCountryCityIndexBar;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View homeSelectCountryCityLine;

  @NonNull
  public final RecyclerView homeSelectCountryCityList;

  @NonNull
  public final CommonLoadingView homeSelectCountryCityLoading;

  @NonNull
  public final ImageView homeSelectCountryCityLoadingIcon;

  @NonNull
  public final TextView homeSelectCountryCityLoadingTip;

  @NonNull
  public final TextView homeSelectCountryCityLocationCountry;

  /**
   * One of four nested ConstraintLayout groups, each under its own id and each required by bind.
   */
  @NonNull
  public final ConstraintLayout homeSelectCountryCityLocationErrorGps;

  @NonNull
  public final ConstraintLayout homeSelectCountryCityLocationErrorRequest;

  @NonNull
  public final ConstraintLayout homeSelectCountryCityLocationInfo;

  @NonNull
  public final ConstraintLayout homeSelectCountryCityLocationLoading;

  @NonNull
  public final CommonSearchEditText homeSelectCountryCitySearch;

  @NonNull
  public final TextView homeSelectCountryCitySearchNoResult;

  @NonNull
  public final TextView homeSelectCountryCityTitle;

  private HomeFragmentSelectCountryCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeSelectCountryCityBack, @NonNull Barrier homeSelectCountryCityBarrier,
      @NonNull ImageView homeSelectCountryCityErrorGpsIcon,
      @NonNull TextView homeSelectCountryCityErrorGpsOpen,
      @NonNull TextView homeSelectCountryCityErrorGpsTip,
      @NonNull ImageView homeSelectCountryCityErrorRequestIcon,
      @NonNull TextView homeSelectCountryCityErrorRequestOpen,
      @NonNull TextView homeSelectCountryCityErrorRequestTip,
      @NonNull IndexBar homeSelectCountryCityIndexBar, @NonNull View homeSelectCountryCityLine,
      @NonNull RecyclerView homeSelectCountryCityList,
      @NonNull CommonLoadingView homeSelectCountryCityLoading,
      @NonNull ImageView homeSelectCountryCityLoadingIcon,
      @NonNull TextView homeSelectCountryCityLoadingTip,
      @NonNull TextView homeSelectCountryCityLocationCountry,
      @NonNull ConstraintLayout homeSelectCountryCityLocationErrorGps,
      @NonNull ConstraintLayout homeSelectCountryCityLocationErrorRequest,
      @NonNull ConstraintLayout homeSelectCountryCityLocationInfo,
      @NonNull ConstraintLayout homeSelectCountryCityLocationLoading,
      @NonNull CommonSearchEditText homeSelectCountryCitySearch,
      @NonNull TextView homeSelectCountryCitySearchNoResult,
      @NonNull TextView homeSelectCountryCityTitle) {
    this.rootView = rootView;
    this.homeSelectCountryCityBack = homeSelectCountryCityBack;
    this.homeSelectCountryCityBarrier = homeSelectCountryCityBarrier;
    this.homeSelectCountryCityErrorGpsIcon = homeSelectCountryCityErrorGpsIcon;
    this.homeSelectCountryCityErrorGpsOpen = homeSelectCountryCityErrorGpsOpen;
    this.homeSelectCountryCityErrorGpsTip = homeSelectCountryCityErrorGpsTip;
    this.homeSelectCountryCityErrorRequestIcon = homeSelectCountryCityErrorRequestIcon;
    this.homeSelectCountryCityErrorRequestOpen = homeSelectCountryCityErrorRequestOpen;
    this.homeSelectCountryCityErrorRequestTip = homeSelectCountryCityErrorRequestTip;
    this.homeSelectCountryCityIndexBar = homeSelectCountryCityIndexBar;
    this.homeSelectCountryCityLine = homeSelectCountryCityLine;
    this.homeSelectCountryCityList = homeSelectCountryCityList;
    this.homeSelectCountryCityLoading = homeSelectCountryCityLoading;
    this.homeSelectCountryCityLoadingIcon = homeSelectCountryCityLoadingIcon;
    this.homeSelectCountryCityLoadingTip = homeSelectCountryCityLoadingTip;
    this.homeSelectCountryCityLocationCountry = homeSelectCountryCityLocationCountry;
    this.homeSelectCountryCityLocationErrorGps = homeSelectCountryCityLocationErrorGps;
    this.homeSelectCountryCityLocationErrorRequest = homeSelectCountryCityLocationErrorRequest;
    this.homeSelectCountryCityLocationInfo = homeSelectCountryCityLocationInfo;
    this.homeSelectCountryCityLocationLoading = homeSelectCountryCityLocationLoading;
    this.homeSelectCountryCitySearch = homeSelectCountryCitySearch;
    this.homeSelectCountryCitySearchNoResult = homeSelectCountryCitySearchNoResult;
    this.homeSelectCountryCityTitle = homeSelectCountryCityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, with no copy and no new lookup.
    return rootView;
  }

  @NonNull
  public static HomeFragmentSelectCountryCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSelectCountryCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself; parent only supplies layout
    // parameters. Attaching happens once below, through addView, and only when asked. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.home_fragment_select_country_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentSelectCountryCityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is declared outside the labeled block so that after a break
    // it still names the missing view.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path
    // below, giving a single early exit.
    missingId: {
      id = R.id.home_select_country_city_back;
      // findChildViewById searches the root's children and their descendants for the id and
      // returns null when none matches; the result is cast to the declared type.
      ImageView homeSelectCountryCityBack = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityBack == null) {
        // Leaving the block here means later ids are never checked, so only the first missing view
        // is reported.
        break missingId;
      }

      id = R.id.home_select_country_city_barrier;
      Barrier homeSelectCountryCityBarrier = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityBarrier == null) {
        break missingId;
      }

      // Ids are tried in the same order as the constructor's arguments, so when several views are
      // missing, the earliest in this sequence is the one named.
      id = R.id.home_select_country_city_error_gps_icon;
      ImageView homeSelectCountryCityErrorGpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityErrorGpsIcon == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_error_gps_open;
      TextView homeSelectCountryCityErrorGpsOpen = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityErrorGpsOpen == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_error_gps_tip;
      TextView homeSelectCountryCityErrorGpsTip = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityErrorGpsTip == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_error_request_icon;
      ImageView homeSelectCountryCityErrorRequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityErrorRequestIcon == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_error_request_open;
      TextView homeSelectCountryCityErrorRequestOpen = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityErrorRequestOpen == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_error_request_tip;
      TextView homeSelectCountryCityErrorRequestTip = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityErrorRequestTip == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_index_bar;
      IndexBar homeSelectCountryCityIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityIndexBar == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_line;
      View homeSelectCountryCityLine = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityLine == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_list;
      RecyclerView homeSelectCountryCityList = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityList == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_loading;
      // CommonLoadingView is a project widget, so the element with this id must be that class for
      // the cast to succeed.
      CommonLoadingView homeSelectCountryCityLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityLoading == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_loading_icon;
      ImageView homeSelectCountryCityLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityLoadingIcon == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_loading_tip;
      TextView homeSelectCountryCityLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityLoadingTip == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_location_country;
      TextView homeSelectCountryCityLocationCountry = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityLocationCountry == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_location_error_gps;
      ConstraintLayout homeSelectCountryCityLocationErrorGps = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityLocationErrorGps == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_location_error_request;
      ConstraintLayout homeSelectCountryCityLocationErrorRequest = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityLocationErrorRequest == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_location_info;
      ConstraintLayout homeSelectCountryCityLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityLocationInfo == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_location_loading;
      ConstraintLayout homeSelectCountryCityLocationLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityLocationLoading == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_search;
      // As above, the search element must be a CommonSearchEditText or a subclass.
      CommonSearchEditText homeSelectCountryCitySearch = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCitySearch == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_search_no_result;
      TextView homeSelectCountryCitySearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCitySearchNoResult == null) {
        break missingId;
      }

      id = R.id.home_select_country_city_title;
      TextView homeSelectCountryCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCountryCityTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ConstraintLayout, so a root
      // of any other class throws ClassCastException even when all the children exist.
      return new HomeFragmentSelectCountryCityBinding((ConstraintLayout) rootView,
          homeSelectCountryCityBack, homeSelectCountryCityBarrier, homeSelectCountryCityErrorGpsIcon,
          homeSelectCountryCityErrorGpsOpen, homeSelectCountryCityErrorGpsTip,
          homeSelectCountryCityErrorRequestIcon, homeSelectCountryCityErrorRequestOpen,
          homeSelectCountryCityErrorRequestTip, homeSelectCountryCityIndexBar,
          homeSelectCountryCityLine, homeSelectCountryCityList, homeSelectCountryCityLoading,
          homeSelectCountryCityLoadingIcon, homeSelectCountryCityLoadingTip,
          homeSelectCountryCityLocationCountry, homeSelectCountryCityLocationErrorGps,
          homeSelectCountryCityLocationErrorRequest, homeSelectCountryCityLocationInfo,
          homeSelectCountryCityLocationLoading, homeSelectCountryCitySearch,
          homeSelectCountryCitySearchNoResult, homeSelectCountryCityTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
