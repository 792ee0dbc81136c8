/*
 * Binds the store_new_fragment_detail_voucher layout, whose root is a ConstraintLayout, to three
 * required child views. inflate builds the tree and passes the root to bind, which either returns
 * a complete binding or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewFragmentDetailVoucherBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvVoucher;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private StoreNewFragmentDetailVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull RecyclerView rcvData, @NonNull TextView tvVoucher) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.rcvData = rcvData;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewFragmentDetailVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false. When attachToParent is true, addView is called on
   * parent, which must then be non-null.
   */
  @NonNull
  public static StoreNewFragmentDetailVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_new_fragment_detail_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewFragmentDetailVoucherBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Order matters for the error message. If iv_more exists but rcv_data does not, id holds
    // R.id.rcv_data at the break and tv_voucher is never looked up.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rcv_data;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.tv_voucher;
      TextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds.
      return new StoreNewFragmentDetailVoucherBinding((ConstraintLayout) rootView, ivMore, rcvData,
          tvVoucher);
    }
    // Reached only through a break. It converts the failed id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
