/*
 * Binds the profile_fragment_favorite_goods layout. Its FrameLayout root holds a NestedScrollView,
 * a LinearLayout, four RelativeLayouts, a CommonLoadingView, five TextViews, four RecyclerViews
 * and a sub-layout bound through ProfileHeaderFavoriteSearchBinding. The inflate overloads only
 * inflate the layout and pass its root to bind. bind looks up seventeen ids in a fixed order and
 * turns the sub-layout view into its own binding. It calls the private constructor only after
 * every lookup has returned a view.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.profile.R;

public final class ProfileFragmentFavoriteGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding, not a View; the children of the sub-layout found under include_search
   * are reached through that binding's own fields.
   */
  @NonNull
  public final ProfileHeaderFavoriteSearchBinding includeSearch;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutIvoice;

  @NonNull
  public final RelativeLayout layoutMogos;

  @NonNull
  public final RelativeLayout layoutMogos1;

  @NonNull
  public final RelativeLayout layoutMogos2;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final TextView moreMogos;

  @NonNull
  public final TextView moreMogos1;

  @NonNull
  public final TextView moreMogos2;

  @NonNull
  public final TextView morePackage;

  @NonNull
  public final RecyclerView rvMogoS;

  @NonNull
  public final RecyclerView rvMogoS1;

  @NonNull
  public final RecyclerView rvMogoS2;

  @NonNull
  public final RecyclerView rvNumber;

  @NonNull
  public final TextView tvEmptyDesc;

  /**
   * Takes the root plus seventeen children in the order bind passes them. Many neighbours share a
   * type, so swapping two RelativeLayout, TextView or RecyclerView arguments would still compile
   * but would fill the wrong fields.
   */
  private ProfileFragmentFavoriteGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileHeaderFavoriteSearchBinding includeSearch,
      @NonNull NestedScrollView layoutContent, @NonNull LinearLayout layoutEmpty,
      @NonNull RelativeLayout layoutIvoice, @NonNull RelativeLayout layoutMogos,
      @NonNull RelativeLayout layoutMogos1, @NonNull RelativeLayout layoutMogos2,
      @NonNull CommonLoadingView loadingView, @NonNull TextView moreMogos,
      @NonNull TextView moreMogos1, @NonNull TextView moreMogos2, @NonNull TextView morePackage,
      @NonNull RecyclerView rvMogoS, @NonNull RecyclerView rvMogoS1,
      @NonNull RecyclerView rvMogoS2, @NonNull RecyclerView rvNumber,
      @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.layoutIvoice = layoutIvoice;
    this.layoutMogos = layoutMogos;
    this.layoutMogos1 = layoutMogos1;
    this.layoutMogos2 = layoutMogos2;
    this.loadingView = loadingView;
    this.moreMogos = moreMogos;
    this.moreMogos1 = moreMogos1;
    this.moreMogos2 = moreMogos2;
    this.morePackage = morePackage;
    this.rvMogoS = rvMogoS;
    this.rvMogoS1 = rvMogoS1;
    this.rvMogoS2 = rvMogoS2;
    this.rvNumber = rvNumber;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is always this layout's FrameLayout root, which
    // bind casts; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.profile_fragment_favorite_goods, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentFavoriteGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break leaves id on the first absent view. If
    // layout_mogos1 and rv_number are both missing, five lookups succeed and the sixth fails. The
    // exception then names layout_mogos1, and rv_number is never reached.
    missingId: {
      id = R.id.include_search;
      // Typed as a plain View; the next step wraps it in ProfileHeaderFavoriteSearchBinding by
      // passing it to that class's bind as its root.
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      ProfileHeaderFavoriteSearchBinding binding_includeSearch = ProfileHeaderFavoriteSearchBinding.bind(includeSearch);

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_ivoice;
      RelativeLayout layoutIvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutIvoice == null) {
        break missingId;
      }

      id = R.id.layout_mogos;
      RelativeLayout layoutMogos = ViewBindings.findChildViewById(rootView, id);
      if (layoutMogos == null) {
        break missingId;
      }

      id = R.id.layout_mogos1;
      RelativeLayout layoutMogos1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMogos1 == null) {
        break missingId;
      }

      id = R.id.layout_mogos2;
      RelativeLayout layoutMogos2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMogos2 == null) {
        break missingId;
      }

      // The view under loading_view must be a CommonLoadingView for this assignment to succeed,
      // otherwise ClassCastException.
      id = R.id.loading_view;
      CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.more_mogos;
      TextView moreMogos = ViewBindings.findChildViewById(rootView, id);
      if (moreMogos == null) {
        break missingId;
      }

      id = R.id.more_mogos1;
      TextView moreMogos1 = ViewBindings.findChildViewById(rootView, id);
      if (moreMogos1 == null) {
        break missingId;
      }

      id = R.id.more_mogos2;
      TextView moreMogos2 = ViewBindings.findChildViewById(rootView, id);
      if (moreMogos2 == null) {
        break missingId;
      }

      id = R.id.more_package;
      TextView morePackage = ViewBindings.findChildViewById(rootView, id);
      if (morePackage == null) {
        break missingId;
      }

      id = R.id.rv_mogo_s;
      RecyclerView rvMogoS = ViewBindings.findChildViewById(rootView, id);
      if (rvMogoS == null) {
        break missingId;
      }

      id = R.id.rv_mogo_s1;
      RecyclerView rvMogoS1 = ViewBindings.findChildViewById(rootView, id);
      if (rvMogoS1 == null) {
        break missingId;
      }

      id = R.id.rv_mogo_s2;
      RecyclerView rvMogoS2 = ViewBindings.findChildViewById(rootView, id);
      if (rvMogoS2 == null) {
        break missingId;
      }

      id = R.id.rv_number;
      RecyclerView rvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the nested binding in place of the raw
      // include_search view; the cast requires the root to be a FrameLayout.
      return new ProfileFragmentFavoriteGoodsBinding((FrameLayout) rootView, binding_includeSearch,
          layoutContent, layoutEmpty, layoutIvoice, layoutMogos, layoutMogos1, layoutMogos2,
          loadingView, moreMogos, moreMogos1, moreMogos2, morePackage, rvMogoS, rvMogoS1, rvMogoS2,
          rvNumber, tvEmptyDesc);
    }
    // getResourceName turns the int id into a full resource name, so the NullPointerException
    // message points at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
