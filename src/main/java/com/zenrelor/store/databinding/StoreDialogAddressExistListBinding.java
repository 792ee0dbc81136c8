/*
 * Keeps typed references to the views of the store_dialog_address_exist_list layout, a
 * ConstraintLayout holding a toolbar, a RecyclerView and two loading indicators. Two of the
 * children are included layouts: bind finds each as a plain View by id and wraps it in its own
 * binding class, so their inner views are reached through AddressCustomTitle and
 * AddressListLoadingShimmer. inflate delegates to bind, which throws rather than returning a
 * partial object.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.databinding.CustomToolbarBinding;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

public final class StoreDialogAddressExistListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; its root is the view found under _address_custom_title.
   */
  @NonNull
  public final CustomToolbarBinding AddressCustomTitle;

  @NonNull
  public final RecyclerView AddressExistList;

  @NonNull
  public final CommonLoadingView AddressListLoading;

  @NonNull
  public final StoreDialogAddressLoading2Binding AddressListLoadingShimmer;

  private StoreDialogAddressExistListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding AddressCustomTitle, @NonNull RecyclerView AddressExistList,
      @NonNull CommonLoadingView AddressListLoading,
      @NonNull StoreDialogAddressLoading2Binding AddressListLoadingShimmer) {
    this.rootView = rootView;
    this.AddressCustomTitle = AddressCustomTitle;
    this.AddressExistList = AddressExistList;
    this.AddressListLoading = AddressListLoading;
    this.AddressListLoadingShimmer = AddressListLoadingShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogAddressExistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogAddressExistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is this layout's root, with attaching left
    // to the explicit step below.
    View root = inflater.inflate(R.layout.store_dialog_address_exist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogAddressExistListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id._address_custom_title;
      // Typed as View because only the include's root is needed here; the typed wrapper is built
      // after the null check.
      View _address_custom_title = ViewBindings.findChildViewById(rootView, id);
      if (_address_custom_title == null) {
        break missingId;
      }
      // Built only after the null check, so CustomToolbarBinding.bind never receives null from
      // this method.
      CustomToolbarBinding AddressCustomTitle = CustomToolbarBinding.bind(_address_custom_title);

      id = R.id._address_exist_list;
      RecyclerView AddressExistList = ViewBindings.findChildViewById(rootView, id);
      if (AddressExistList == null) {
        break missingId;
      }

      id = R.id._address_list_loading;
      CommonLoadingView AddressListLoading = ViewBindings.findChildViewById(rootView, id);
      if (AddressListLoading == null) {
        break missingId;
      }

      id = R.id._address_list_loading_shimmer;
      View _address_list_loading_shimmer = ViewBindings.findChildViewById(rootView, id);
      if (_address_list_loading_shimmer == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the located include root is wrapped in
      // StoreDialogAddressLoading2Binding only once it is known to exist.
      StoreDialogAddressLoading2Binding AddressListLoadingShimmer =
          StoreDialogAddressLoading2Binding.bind(_address_list_loading_shimmer);

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise,
      // after all four lookups have already passed.
      return new StoreDialogAddressExistListBinding((ConstraintLayout) rootView, AddressCustomTitle,
          AddressExistList, AddressListLoading, AddressListLoadingShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
