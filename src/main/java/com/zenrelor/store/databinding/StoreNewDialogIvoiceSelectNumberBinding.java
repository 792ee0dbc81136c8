/*
 * Binds the store_new_dialog_ivoice_select_number layout, whose root is a LinearLayout, to one
 * typed final field per required view. inflate creates the tree and hands its root to bind. bind
 * resolves six ids in a fixed order and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.zenrelor.store.databinding;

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

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class StoreNewDialogIvoiceSelectNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CommonLoadingView. The view under _loading_view is cast to that class when bind
   * assigns it, so a different widget at that id throws ClassCastException.
   */
  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final RecyclerView RcvNumbers;

  /**
   * Typed as SmartRefreshLayout. As with the other fields, a view of another type under
   * _refresh_layout throws ClassCastException in bind.
   */
  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final TextView TvConfirm;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final View VTopBar;

  /**
   * Private, so instances only come from bind once all six views are found.
   */
  private StoreNewDialogIvoiceSelectNumberBinding(@NonNull LinearLayout rootView,
      @NonNull CommonLoadingView LoadingView, @NonNull RecyclerView RcvNumbers,
      @NonNull SmartRefreshLayout RefreshLayout, @NonNull TextView TvConfirm,
      @NonNull TextView TvTitle, @NonNull View VTopBar) {
    this.rootView = rootView;
    this.LoadingView = LoadingView;
    this.RcvNumbers = RcvNumbers;
    this.RefreshLayout = RefreshLayout;
    this.TvConfirm = TvConfirm;
    this.TvTitle = TvTitle;
    this.VTopBar = VTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewDialogIvoiceSelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater never adds the root itself. When attachToParent
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static StoreNewDialogIvoiceSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_new_dialog_ivoice_select_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewDialogIvoiceSelectNumberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run from top to bottom, and the first null breaks out with id still set. For
    // example, a layout missing both _tv_confirm and _tv_title reports only _tv_confirm.
    missingId: {
      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._rcv_numbers;
      RecyclerView RcvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (RcvNumbers == null) {
        break missingId;
      }

      id = R.id._refresh_layout;
      SmartRefreshLayout RefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (RefreshLayout == null) {
        break missingId;
      }

      id = R.id._tv_confirm;
      TextView TvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (TvConfirm == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id._v_top_bar;
      View VTopBar = ViewBindings.findChildViewById(rootView, id);
      if (VTopBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded. A wrong root
      // type with all ids present therefore surfaces as ClassCastException, not as a missing-view
      // error.
      return new StoreNewDialogIvoiceSelectNumberBinding((LinearLayout) rootView, LoadingView,
          RcvNumbers, RefreshLayout, TvConfirm, TvTitle, VTopBar);
    }
    // Reached only after a break. The resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
