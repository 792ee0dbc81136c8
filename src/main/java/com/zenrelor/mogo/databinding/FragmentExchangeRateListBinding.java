/*
 * Binds the fragment_exchange_rate_list layout: a LinearLayout root holding a search field, a
 * loading view, an index bar and its index label, a location row with a separator view, a currency
 * RecyclerView, titles, images and a city label. The inflate overloads inflate that layout and
 * pass its root to bind, which resolves eleven children by id in field order. Identifiers are read
 * from several R classes, the imported one plus explicitly qualified ones for the layout, the
 * index bar, the title and the logo. bind returns a fully populated instance or throws
 * NullPointerException naming the first id it could not find.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentExchangeRateListBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, available through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSearchEditText EtSearch;

  @NonNull
  public final CommonLoadingView ExchangeRateLoading;

  /**
   * The field shares its name with its type; Java tells them apart by context, so IndexBar
   * IndexBar below declares a variable of type IndexBar.
   */
  @NonNull
  public final IndexBar IndexBar;

  @NonNull
  public final LinearLayout LlLocation;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View LlLocationLine;

  @NonNull
  public final RecyclerView RvCurrencyList;

  @NonNull
  public final TextView TvBarIndex;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvExchangeRateCity;

  private FragmentExchangeRateListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSearchEditText EtSearch, @NonNull CommonLoadingView ExchangeRateLoading,
      @NonNull IndexBar IndexBar, @NonNull LinearLayout LlLocation, @NonNull View LlLocationLine,
      @NonNull RecyclerView RvCurrencyList, @NonNull TextView TvBarIndex,
      @NonNull TextView TvTitle, @NonNull ImageView ivLogo, @NonNull ImageView ivSelected,
      @NonNull TextView tvExchangeRateCity) {
    this.rootView = rootView;
    this.EtSearch = EtSearch;
    this.ExchangeRateLoading = ExchangeRateLoading;
    this.IndexBar = IndexBar;
    this.LlLocation = LlLocation;
    this.LlLocationLine = LlLocationLine;
    this.RvCurrencyList = RvCurrencyList;
    this.TvBarIndex = TvBarIndex;
    this.TvTitle = TvTitle;
    this.ivLogo = ivLogo;
    this.ivSelected = ivSelected;
    this.tvExchangeRateCity = tvExchangeRateCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeRateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeRateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from the fully qualified com.zenrelor.mogo.R, not from the imported
    // R used for most view ids in bind.
    View root = inflater.inflate(com.zenrelor.mogo.R.layout.fragment_exchange_rate_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with null, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeRateListBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its resource name.
    int id;
    // Each step stores the id before searching, so after a break id names exactly the view that
    // was not found, e.g. _rv_currency_list when the search field, loading view, index bar and
    // location views all exist.
    missingId: {
      id = R.id._et_search;
      CommonSearchEditText EtSearch = ViewBindings.findChildViewById(rootView, id);
      if (EtSearch == null) {
        break missingId;
      }

      id = R.id._exchange_rate_loading;
      CommonLoadingView ExchangeRateLoading = ViewBindings.findChildViewById(rootView, id);
      if (ExchangeRateLoading == null) {
        break missingId;
      }

      // This id comes from com.zenrelor.auth.R; moving it to another R class changes the integer
      // searched for, so it must match the id used in the inflated layout.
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

      id = R.id._rv_currency_list;
      RecyclerView RvCurrencyList = ViewBindings.findChildViewById(rootView, id);
      if (RvCurrencyList == null) {
        break missingId;
      }

      id = R.id._tv_bar_index;
      TextView TvBarIndex = ViewBindings.findChildViewById(rootView, id);
      if (TvBarIndex == null) {
        break missingId;
      }

      // Read from com.zenrelor.mogo.R, while the neighbouring ids use the imported R.
      id = com.zenrelor.mogo.R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      // iv_logo is resolved through com.zenrelor.im.R, the only id here read from that class.
      id = com.zenrelor.im.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rate_city;
      TextView tvExchangeRateCity = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRateCity == null) {
        break missingId;
      }

      // Eleven children found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new FragmentExchangeRateListBinding((LinearLayout) rootView, EtSearch,
          ExchangeRateLoading, IndexBar, LlLocation, LlLocationLine, RvCurrencyList, TvBarIndex,
          TvTitle, ivLogo, ivSelected, tvExchangeRateCity);
    }
    // getResourceName converts whichever id failed into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
