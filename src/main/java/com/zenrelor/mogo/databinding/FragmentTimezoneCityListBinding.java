/*
 * Gives typed access to the views of the fragment_timezone_city_list layout, whose root is a
 * LinearLayout. inflate builds the layout and passes it to bind. bind looks up eight required
 * children by id in field order and throws a NullPointerException naming the first absent one.
 * Otherwise it fills the final fields through the private constructor, and each returned binding
 * keeps its own references to one inflated view tree.
 */
package com.zenrelor.mogo.databinding;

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

import com.zenrelor.common.widget.CommonSearchEditText;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.iapp.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public final class FragmentTimezoneCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSearchEditText EtSearch;

  @NonNull
  public final IndexBar IndexBar;

  @NonNull
  public final LinearLayout LlLocation;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View LlLocationLine;

  @NonNull
  public final RecyclerView RvTimezoneList;

  @NonNull
  public final CommonLoadingView TimezoneLoading;

  @NonNull
  public final TextView TvBarIndex;

  @NonNull
  public final TextView tvLocation;

  private FragmentTimezoneCityListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSearchEditText EtSearch, @NonNull IndexBar IndexBar,
      @NonNull LinearLayout LlLocation, @NonNull View LlLocationLine,
      @NonNull RecyclerView RvTimezoneList, @NonNull CommonLoadingView TimezoneLoading,
      @NonNull TextView TvBarIndex, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.EtSearch = EtSearch;
    this.IndexBar = IndexBar;
    this.LlLocation = LlLocation;
    this.LlLocationLine = LlLocationLine;
    this.RvTimezoneList = RvTimezoneList;
    this.TimezoneLoading = TimezoneLoading;
    this.TvBarIndex = TvBarIndex;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimezoneCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimezoneCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. With attachToRoot false, the result is the inflated
    // LinearLayout itself.
    View root = inflater.inflate(com.zenrelor.mogo.R.layout.fragment_timezone_city_list, parent,
        false);
    // If attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimezoneCityListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // The labeled block runs the lookups in order and exits at the first null. Falling through to
    // the return means all eight children exist.
    missingId: {
      id = R.id._et_search;
      CommonSearchEditText EtSearch = ViewBindings.findChildViewById(rootView, id);
      if (EtSearch == null) {
        break missingId;
      }

      // The index bar id comes from the com.zenrelor.auth R class, unlike the
      // com.zenrelor.iapp ids around it.
      id = com.zenrelor.auth.R.id._index_bar;
      IndexBar IndexBar = ViewBindings.findChildViewById(rootView, id);
      if (IndexBar == null) {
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

      id = R.id._rv_timezone_list;
      RecyclerView RvTimezoneList = ViewBindings.findChildViewById(rootView, id);
      if (RvTimezoneList == null) {
        break missingId;
      }

      id = R.id._timezone_loading;
      CommonLoadingView TimezoneLoading = ViewBindings.findChildViewById(rootView, id);
      if (TimezoneLoading == null) {
        break missingId;
      }

      id = R.id._tv_bar_index;
      TextView TvBarIndex = ViewBindings.findChildViewById(rootView, id);
      if (TvBarIndex == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child lookup succeeds.
      return new FragmentTimezoneCityListBinding((LinearLayout) rootView, EtSearch, IndexBar,
          LlLocation, LlLocationLine, RvTimezoneList, TimezoneLoading, TvBarIndex, tvLocation);
    }
    // This line runs only after a break. The resource name has the form package:id/entry, so the
    // exception text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
