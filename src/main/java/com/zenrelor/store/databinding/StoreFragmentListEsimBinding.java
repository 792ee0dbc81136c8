/*
 * Wraps the inflated R.layout.store_fragment_list_esim tree, which has a ConstraintLayout root. It
 * gives callers typed references to the data list, the loading views, the empty-state views and
 * the get-new-card views. inflate builds the tree and passes it to bind, which looks up all eight
 * children in field order and builds the binding only when every one is found; otherwise it throws
 * with the first missing id. The binding only hands out references and never changes visibility or
 * content itself.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

public final class StoreFragmentListEsimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView storeEsimDataList;

  @NonNull
  public final CommonLoadingView storeEsimDataLoading;

  @NonNull
  public final NestedScrollView storeEsimEmpty;

  /**
   * A ConstraintLayout Group is a helper view in the tree, so it is looked up and null-checked
   * like the visible children.
   */
  @NonNull
  public final Group storeEsimEmptyGroup;

  @NonNull
  public final ImageView storeEsimEmptyImage;

  @NonNull
  public final TextView storeEsimGetNewCard;

  /**
   * Typed ImageView despite its name, so the view at store_esim_get_new_card_layout must be an
   * ImageView. A layout class there makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView storeEsimGetNewCardLayout;

  /**
   * A second loading reference, an ImageView distinct from storeEsimDataLoading. Both must be
   * present for bind to succeed.
   */
  @NonNull
  public final ImageView storeEsimLoading;

  private StoreFragmentListEsimBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView storeEsimDataList,
      @NonNull CommonLoadingView storeEsimDataLoading, @NonNull NestedScrollView storeEsimEmpty,
      @NonNull Group storeEsimEmptyGroup, @NonNull ImageView storeEsimEmptyImage,
      @NonNull TextView storeEsimGetNewCard, @NonNull ImageView storeEsimGetNewCardLayout,
      @NonNull ImageView storeEsimLoading) {
    this.rootView = rootView;
    this.storeEsimDataList = storeEsimDataList;
    this.storeEsimDataLoading = storeEsimDataLoading;
    this.storeEsimEmpty = storeEsimEmpty;
    this.storeEsimEmptyGroup = storeEsimEmptyGroup;
    this.storeEsimEmptyImage = storeEsimEmptyImage;
    this.storeEsimGetNewCard = storeEsimGetNewCard;
    this.storeEsimGetNewCardLayout = storeEsimGetNewCardLayout;
    this.storeEsimLoading = storeEsimLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentListEsimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentListEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent only supplying layout params. addView below attaches
    // the view when asked, so the returned root is never the parent.
    View root = inflater.inflate(R.layout.store_fragment_list_esim, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentListEsimBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that the exception names the view that is missing.
    int id;
    missingId: {
      id = R.id.store_esim_data_list;
      RecyclerView storeEsimDataList = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimDataList == null) {
        break missingId;
      }

      id = R.id.store_esim_data_loading;
      CommonLoadingView storeEsimDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimDataLoading == null) {
        break missingId;
      }

      id = R.id.store_esim_empty;
      NestedScrollView storeEsimEmpty = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimEmpty == null) {
        break missingId;
      }

      id = R.id.store_esim_empty_group;
      Group storeEsimEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimEmptyGroup == null) {
        break missingId;
      }

      id = R.id.store_esim_empty_image;
      ImageView storeEsimEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimEmptyImage == null) {
        break missingId;
      }

      id = R.id.store_esim_get_new_card;
      TextView storeEsimGetNewCard = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimGetNewCard == null) {
        break missingId;
      }

      id = R.id.store_esim_get_new_card_layout;
      ImageView storeEsimGetNewCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimGetNewCardLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_loading;
      ImageView storeEsimLoading = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimLoading == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast then requires the root to be a
      // ConstraintLayout.
      return new StoreFragmentListEsimBinding((ConstraintLayout) rootView, storeEsimDataList,
          storeEsimDataLoading, storeEsimEmpty, storeEsimEmptyGroup, storeEsimEmptyImage,
          storeEsimGetNewCard, storeEsimGetNewCardLayout, storeEsimLoading);
    }
    // A layout with every view except store_esim_empty_image reports that id. A layout missing
    // both store_esim_data_list and store_esim_loading reports store_esim_data_list, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
