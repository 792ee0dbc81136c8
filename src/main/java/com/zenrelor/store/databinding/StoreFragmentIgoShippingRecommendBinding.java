/*
 * Wraps the inflated shipping recommendation layout, exposing its list, loading view and title as
 * typed final fields on a ConstraintLayout root. inflate creates the tree from
 * R.layout.store_fragment_igo_shipping_recommend and hands it to bind. bind looks up the three
 * children in order and throws naming the first one missing, and callers can also call bind on a
 * tree they inflated themselves.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

public final class StoreFragmentIgoShippingRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView igoShippingRecommendList;

  /**
   * CommonLoadingView comes from the common widget package, so the view at this id must be that
   * class. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonLoadingView igoShippingRecommendLoading;

  @NonNull
  public final TextView igoShippingRecommendTitle;

  private StoreFragmentIgoShippingRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView igoShippingRecommendList,
      @NonNull CommonLoadingView igoShippingRecommendLoading,
      @NonNull TextView igoShippingRecommendTitle) {
    this.rootView = rootView;
    this.igoShippingRecommendList = igoShippingRecommendList;
    this.igoShippingRecommendLoading = igoShippingRecommendLoading;
    this.igoShippingRecommendTitle = igoShippingRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentIgoShippingRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentIgoShippingRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the inflated layout and parent only
    // supplies layout params. Attaching is done by the addView call, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.store_fragment_igo_shipping_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentIgoShippingRecommendBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that the exception names the view that is missing.
    int id;
    missingId: {
      id = R.id.igo_shipping_recommend_list;
      RecyclerView igoShippingRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (igoShippingRecommendList == null) {
        break missingId;
      }

      id = R.id.igo_shipping_recommend_loading;
      CommonLoadingView igoShippingRecommendLoading = ViewBindings.findChildViewById(rootView, id);
      if (igoShippingRecommendLoading == null) {
        break missingId;
      }

      id = R.id.igo_shipping_recommend_title;
      TextView igoShippingRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (igoShippingRecommendTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new StoreFragmentIgoShippingRecommendBinding((ConstraintLayout) rootView,
          igoShippingRecommendList, igoShippingRecommendLoading, igoShippingRecommendTitle);
    }
    // id holds the first failed id. For example, if the list is found but the loading view is not,
    // id is igo_shipping_recommend_loading, and that resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
