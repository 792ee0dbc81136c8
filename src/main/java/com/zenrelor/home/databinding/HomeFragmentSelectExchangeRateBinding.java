/*
 * Wraps the exchange-rate selection layout, `R.layout.home_fragment_select_exchange_rate`, in an
 * object that holds a typed, final reference to each required child view. `inflate` builds the
 * view tree and always finishes by handing the root to `bind`. `bind` looks up every child by id
 * in a fixed order and, only when all are found, passes them to the private constructor. If any
 * lookup fails, `bind` throws an exception naming the first missing id, so a binding never exists
 * with an absent view.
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
 * Instances come only from `bind`, directly or through `inflate`, because the constructor is
 * private. Every public field therefore points at a view that was found under the root at bind
 * time. Fields are final, so the references stay fixed for the binding's lifetime.
 */
public final class HomeFragmentSelectExchangeRateBinding implements ViewBinding {
  /**
   * The same view object passed to `bind`, cast to `ConstraintLayout`. It is exposed only through
   * `getRoot`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this holds the non-null result of its lookup in `bind`, because
   * a null lookup there aborts before construction.
   */
  @NonNull
  public final Barrier homeSelectExchangeRateBarrier;

  @NonNull
  public final ImageView homeSelectExchangeRateErrorGpsIcon;

  @NonNull
  public final TextView homeSelectExchangeRateErrorGpsOpen;

  @NonNull
  public final TextView homeSelectExchangeRateErrorGpsTip;

  @NonNull
  public final ImageView homeSelectExchangeRateErrorRequestIcon;

  @NonNull
  public final TextView homeSelectExchangeRateErrorRequestOpen;

  @NonNull
  public final TextView homeSelectExchangeRateErrorRequestTip;

  @NonNull
  public final IndexBar homeSelectExchangeRateIndexBar;

  @NonNull
  public final View homeSelectExchangeRateLine;

  /**
   * Points at the `RecyclerView` found in the layout. Adapter or layout-manager setup is not done
   * by this class and is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView homeSelectExchangeRateList;

  @NonNull
  public final CommonLoadingView homeSelectExchangeRateLoading;

  @NonNull
  public final ImageView homeSelectExchangeRateLoadingIcon;

  @NonNull
  public final TextView homeSelectExchangeRateLoadingTip;

  @NonNull
  public final TextView homeSelectExchangeRateLocationCountry;

  @NonNull
  public final ConstraintLayout homeSelectExchangeRateLocationErrorGps;

  @NonNull
  public final ConstraintLayout homeSelectExchangeRateLocationErrorRequest;

  @NonNull
  public final ConstraintLayout homeSelectExchangeRateLocationInfo;

  @NonNull
  public final ConstraintLayout homeSelectExchangeRateLocationLoading;

  @NonNull
  public final ImageView homeSelectExchangeRateLocationLogo;

  @NonNull
  public final TextView homeSelectExchangeRateLocationUnit;

  /**
   * Typed as the project's `CommonSearchEditText`. The lookup in `bind` casts to this type, so a
   * layout element of another class under this id would fail with a `ClassCastException` rather
   * than a missing-view error.
   */
  @NonNull
  public final CommonSearchEditText homeSelectExchangeRateSearch;

  @NonNull
  public final TextView homeSelectExchangeRateSearchNoResult;

  @NonNull
  public final TextView homeSelectExchangeRateTitle;

  /**
   * The parameter order must match the argument order in `bind`. Several parameters share a type,
   * such as `TextView` or `ConstraintLayout`, so a swap would still compile but would wire the
   * wrong view to a field.
   */
  private HomeFragmentSelectExchangeRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier homeSelectExchangeRateBarrier,
      @NonNull ImageView homeSelectExchangeRateErrorGpsIcon,
      @NonNull TextView homeSelectExchangeRateErrorGpsOpen,
      @NonNull TextView homeSelectExchangeRateErrorGpsTip,
      @NonNull ImageView homeSelectExchangeRateErrorRequestIcon,
      @NonNull TextView homeSelectExchangeRateErrorRequestOpen,
      @NonNull TextView homeSelectExchangeRateErrorRequestTip,
      @NonNull IndexBar homeSelectExchangeRateIndexBar, @NonNull View homeSelectExchangeRateLine,
      @NonNull RecyclerView homeSelectExchangeRateList,
      @NonNull CommonLoadingView homeSelectExchangeRateLoading,
      @NonNull ImageView homeSelectExchangeRateLoadingIcon,
      @NonNull TextView homeSelectExchangeRateLoadingTip,
      @NonNull TextView homeSelectExchangeRateLocationCountry,
      @NonNull ConstraintLayout homeSelectExchangeRateLocationErrorGps,
      @NonNull ConstraintLayout homeSelectExchangeRateLocationErrorRequest,
      @NonNull ConstraintLayout homeSelectExchangeRateLocationInfo,
      @NonNull ConstraintLayout homeSelectExchangeRateLocationLoading,
      @NonNull ImageView homeSelectExchangeRateLocationLogo,
      @NonNull TextView homeSelectExchangeRateLocationUnit,
      @NonNull CommonSearchEditText homeSelectExchangeRateSearch,
      @NonNull TextView homeSelectExchangeRateSearchNoResult,
      @NonNull TextView homeSelectExchangeRateTitle) {
    // Plain assignments with no checks of their own. Non-nullness is guaranteed by `bind` before
    // this constructor is reached.
    this.rootView = rootView;
    this.homeSelectExchangeRateBarrier = homeSelectExchangeRateBarrier;
    this.homeSelectExchangeRateErrorGpsIcon = homeSelectExchangeRateErrorGpsIcon;
    this.homeSelectExchangeRateErrorGpsOpen = homeSelectExchangeRateErrorGpsOpen;
    this.homeSelectExchangeRateErrorGpsTip = homeSelectExchangeRateErrorGpsTip;
    this.homeSelectExchangeRateErrorRequestIcon = homeSelectExchangeRateErrorRequestIcon;
    this.homeSelectExchangeRateErrorRequestOpen = homeSelectExchangeRateErrorRequestOpen;
    this.homeSelectExchangeRateErrorRequestTip = homeSelectExchangeRateErrorRequestTip;
    this.homeSelectExchangeRateIndexBar = homeSelectExchangeRateIndexBar;
    this.homeSelectExchangeRateLine = homeSelectExchangeRateLine;
    this.homeSelectExchangeRateList = homeSelectExchangeRateList;
    this.homeSelectExchangeRateLoading = homeSelectExchangeRateLoading;
    this.homeSelectExchangeRateLoadingIcon = homeSelectExchangeRateLoadingIcon;
    this.homeSelectExchangeRateLoadingTip = homeSelectExchangeRateLoadingTip;
    this.homeSelectExchangeRateLocationCountry = homeSelectExchangeRateLocationCountry;
    this.homeSelectExchangeRateLocationErrorGps = homeSelectExchangeRateLocationErrorGps;
    this.homeSelectExchangeRateLocationErrorRequest = homeSelectExchangeRateLocationErrorRequest;
    this.homeSelectExchangeRateLocationInfo = homeSelectExchangeRateLocationInfo;
    this.homeSelectExchangeRateLocationLoading = homeSelectExchangeRateLocationLoading;
    this.homeSelectExchangeRateLocationLogo = homeSelectExchangeRateLocationLogo;
    this.homeSelectExchangeRateLocationUnit = homeSelectExchangeRateLocationUnit;
    this.homeSelectExchangeRateSearch = homeSelectExchangeRateSearch;
    this.homeSelectExchangeRateSearchNoResult = homeSelectExchangeRateSearchNoResult;
    this.homeSelectExchangeRateTitle = homeSelectExchangeRateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root handed to `bind`. For `inflate` callers, this is the view to attach
    // or return from a fragment's view-creation method.
    return rootView;
  }

  @NonNull
  public static HomeFragmentSelectExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root's own layout parameters from the XML
    // are not turned into `LayoutParams`, because the inflater has no parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSelectExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with `attachToRoot` always false, even when `attachToParent` is true. A non-null
    // parent is still used to build `LayoutParams` for the root, while attachment is handled
    // separately below.
    View root = inflater.inflate(R.layout.home_fragment_select_exchange_rate, parent, false);
    // Attaching manually here keeps `root` pointing at the inflated layout root rather than at the
    // parent. The inflater would return the parent if asked to attach. A true `attachToParent`
    // with a null parent fails with a `NullPointerException` at `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attachment, so a missing view throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose tree contains all required ids, not only one produced
   * by `inflate`. It returns a binding or throws; it never returns null.
   */
  @NonNull
  public static HomeFragmentSelectExchangeRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any `break missingId` skips the `return` at the end of the block and jumps to the throw
    // after it. Completing the block normally is impossible, since it ends in `return`.
    missingId: {
      // Lookups run in this fixed order, and the first failure stops the rest. If both the barrier
      // and the title were missing, only the barrier's id would be reported.
      id = R.id.home_select_exchange_rate_barrier;
      // `findChildViewById` searches the children of `rootView` and returns null when no child has
      // the id. The generic return is cast to the declared type on assignment.
      Barrier homeSelectExchangeRateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateBarrier == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_error_gps_icon;
      ImageView homeSelectExchangeRateErrorGpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateErrorGpsIcon == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_error_gps_open;
      TextView homeSelectExchangeRateErrorGpsOpen = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateErrorGpsOpen == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_error_gps_tip;
      TextView homeSelectExchangeRateErrorGpsTip = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateErrorGpsTip == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_error_request_icon;
      ImageView homeSelectExchangeRateErrorRequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateErrorRequestIcon == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_error_request_open;
      TextView homeSelectExchangeRateErrorRequestOpen = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateErrorRequestOpen == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_error_request_tip;
      TextView homeSelectExchangeRateErrorRequestTip = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateErrorRequestTip == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_index_bar;
      IndexBar homeSelectExchangeRateIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateIndexBar == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_line;
      // Declared as plain `View`, so any view class under this id passes the lookup without a cast
      // failure.
      View homeSelectExchangeRateLine = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateLine == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_list;
      RecyclerView homeSelectExchangeRateList = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateList == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_loading;
      CommonLoadingView homeSelectExchangeRateLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateLoading == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_loading_icon;
      ImageView homeSelectExchangeRateLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateLoadingIcon == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_loading_tip;
      TextView homeSelectExchangeRateLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateLoadingTip == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_location_country;
      TextView homeSelectExchangeRateLocationCountry = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateLocationCountry == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_location_error_gps;
      ConstraintLayout homeSelectExchangeRateLocationErrorGps = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateLocationErrorGps == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_location_error_request;
      ConstraintLayout homeSelectExchangeRateLocationErrorRequest = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateLocationErrorRequest == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_location_info;
      ConstraintLayout homeSelectExchangeRateLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateLocationInfo == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_location_loading;
      ConstraintLayout homeSelectExchangeRateLocationLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateLocationLoading == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_location_logo;
      ImageView homeSelectExchangeRateLocationLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateLocationLogo == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_location_unit;
      TextView homeSelectExchangeRateLocationUnit = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateLocationUnit == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_search;
      CommonSearchEditText homeSelectExchangeRateSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateSearch == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_search_no_result;
      TextView homeSelectExchangeRateSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateSearchNoResult == null) {
        break missingId;
      }

      id = R.id.home_select_exchange_rate_title;
      TextView homeSelectExchangeRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectExchangeRateTitle == null) {
        break missingId;
      }

      // Casts the root to `ConstraintLayout`. A root of another class that still contains every id
      // would pass all lookups and then throw a `ClassCastException` here.
      return new HomeFragmentSelectExchangeRateBinding((ConstraintLayout) rootView,
          homeSelectExchangeRateBarrier, homeSelectExchangeRateErrorGpsIcon,
          homeSelectExchangeRateErrorGpsOpen, homeSelectExchangeRateErrorGpsTip,
          homeSelectExchangeRateErrorRequestIcon, homeSelectExchangeRateErrorRequestOpen,
          homeSelectExchangeRateErrorRequestTip, homeSelectExchangeRateIndexBar,
          homeSelectExchangeRateLine, homeSelectExchangeRateList, homeSelectExchangeRateLoading,
          homeSelectExchangeRateLoadingIcon, homeSelectExchangeRateLoadingTip,
          homeSelectExchangeRateLocationCountry, homeSelectExchangeRateLocationErrorGps,
          homeSelectExchangeRateLocationErrorRequest, homeSelectExchangeRateLocationInfo,
          homeSelectExchangeRateLocationLoading, homeSelectExchangeRateLocationLogo,
          homeSelectExchangeRateLocationUnit, homeSelectExchangeRateSearch,
          homeSelectExchangeRateSearchNoResult, homeSelectExchangeRateTitle);
    }
    // At this point `id` holds the id whose lookup returned null, because each `id =` assignment
    // happens immediately before its check. For example, a missing list view leaves `id` as
    // `R.id.home_select_exchange_rate_list`, and `getResourceName` turns that into a
    // "package:id/home_select_exchange_rate_list" style name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a `NullPointerException` carrying the resource name, rather than a null
    // return. Callers of `bind` and `inflate` therefore see an exception at bind time instead of a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
