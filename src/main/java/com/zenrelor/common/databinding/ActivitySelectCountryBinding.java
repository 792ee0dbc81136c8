/*
 * Wraps the activity_select_country layout in an object holding typed references to its views.
 * inflate produces a detached root, adds it to the parent only when asked, and passes it to bind.
 * bind collects the search field, index bar, list, title row and toolbar view by id in a fixed
 * order and builds the binding from them. Any absent view stops bind with a NullPointerException
 * naming that id.
 */
package com.zenrelor.common.databinding;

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

import com.zenrelor.common.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText EtInputSearch;

  /**
   * The field has the same name as its type, IndexBar. In bind the local variable of that name
   * likewise hides the type from its declaration onward.
   */
  @NonNull
  public final IndexBar IndexBar;

  @NonNull
  public final RecyclerView RvCountry;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed only as View, so callers must cast it to reach anything more specific.
   */
  @NonNull
  public final View viewToolbar;

  private ActivitySelectCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText EtInputSearch, @NonNull IndexBar IndexBar,
      @NonNull RecyclerView RvCountry, @NonNull RelativeLayout rlTitle,
      @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.EtInputSearch = EtInputSearch;
    this.IndexBar = IndexBar;
    this.RvCountry = RvCountry;
    this.rlTitle = rlTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the inflater from attaching, so the
    // returned view is this layout's root.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so after a break, id holds exactly the id whose view
    // was null.
    missingId: {
      id = R.id._et_input_search;
      EditText EtInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (EtInputSearch == null) {
        break missingId;
      }

      id = R.id._index_bar;
      // From here on, IndexBar names the local view, not the class.
      IndexBar IndexBar = ViewBindings.findChildViewById(rootView, id);
      if (IndexBar == null) {
        break missingId;
      }

      id = R.id._rv_country;
      RecyclerView RvCountry = ViewBindings.findChildViewById(rootView, id);
      if (RvCountry == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after
      // every lookup has succeeded.
      return new ActivitySelectCountryBinding((RelativeLayout) rootView, EtInputSearch, IndexBar,
          RvCountry, rlTitle, viewToolbar);
    }
    // A break out of the block lands here with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
