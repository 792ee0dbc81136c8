/*
 * Binds a search panel layout whose RelativeLayout root holds a search EditText, a RecyclerView, a
 * ShimmerFrameLayout and a SuperTextView title, plus an included layout bound as its own
 * StoreEmptySearchBinding. The root doubles as RlSearchCountry. inflate creates the layout and
 * calls bind. bind resolves the children in field order, binds the included view through
 * StoreEmptySearchBinding.bind, and only then constructs this object. A missing child ends binding
 * with an exception naming its id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenrelor.store.R;

public final class StoreLayoutAddOnSearchCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText EtSearch;

  @NonNull
  public final RelativeLayout RlSearchCountry;

  @NonNull
  public final RecyclerView RvCountry;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayoutSearch;

  @NonNull
  public final SuperTextView TvTitleSearch;

  /**
   * A nested binding rather than a View; the included layout's own views are reached through it.
   */
  @NonNull
  public final StoreEmptySearchBinding ViewEmptySearch;

  private StoreLayoutAddOnSearchCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText EtSearch, @NonNull RelativeLayout RlSearchCountry,
      @NonNull RecyclerView RvCountry, @NonNull ShimmerFrameLayout ShimmerLayoutSearch,
      @NonNull SuperTextView TvTitleSearch, @NonNull StoreEmptySearchBinding ViewEmptySearch) {
    this.rootView = rootView;
    this.EtSearch = EtSearch;
    this.RlSearchCountry = RlSearchCountry;
    this.RvCountry = RvCountry;
    this.ShimmerLayoutSearch = ShimmerLayoutSearch;
    this.TvTitleSearch = TvTitleSearch;
    this.ViewEmptySearch = ViewEmptySearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutAddOnSearchCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutAddOnSearchCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachment is separate so the returned and bound
    // view is the inflated root.
    View root = inflater.inflate(R.layout.store_layout_add_on_search_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutAddOnSearchCountryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with both _et_search and _rv_country missing, the
      // message names _et_search.
      id = R.id._et_search;
      EditText EtSearch = ViewBindings.findChildViewById(rootView, id);
      if (EtSearch == null) {
        break missingId;
      }

      // No lookup and no id change here, because this field is the root itself; it cannot be
      // missing, and getRoot and RlSearchCountry return the same object.
      RelativeLayout RlSearchCountry = (RelativeLayout) rootView;

      id = R.id._rv_country;
      RecyclerView RvCountry = ViewBindings.findChildViewById(rootView, id);
      if (RvCountry == null) {
        break missingId;
      }

      id = R.id._shimmer_layout_search;
      ShimmerFrameLayout ShimmerLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayoutSearch == null) {
        break missingId;
      }

      id = R.id._tv_title_search;
      SuperTextView TvTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleSearch == null) {
        break missingId;
      }

      id = R.id._view_empty_search;
      // Fetched as a plain View because the type of the included root is left for
      // StoreEmptySearchBinding to check.
      View ViewEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (ViewEmptySearch == null) {
        break missingId;
      }
      // Runs only after all outer lookups succeed. Any exception from the nested bind propagates
      // directly and does not pass through the missingId handling below.
      StoreEmptySearchBinding binding_ViewEmptySearch = StoreEmptySearchBinding.bind(ViewEmptySearch);

      return new StoreLayoutAddOnSearchCountryBinding((RelativeLayout) rootView, EtSearch,
          RlSearchCountry, RvCountry, ShimmerLayoutSearch, TvTitleSearch, binding_ViewEmptySearch);
    }
    // The id left by the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
