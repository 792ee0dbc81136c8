/*
 * Binds the store_new_fragment_igo_list_data layout, whose LinearLayout root must contain one
 * RecyclerView, rcvData. Both inflate overloads end in bind, and a missing rcv_data yields a
 * NullPointerException that names it.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewFragmentIgoListDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvData;

  private StoreNewFragmentIgoListDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvData) {
    this.rootView = rootView;
    this.rcvData = rcvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewFragmentIgoListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewFragmentIgoListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. With attachToParent true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.store_new_fragment_igo_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewFragmentIgoListDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id is always rcv_data when the block is left by break.
      id = R.id.rcv_data;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new StoreNewFragmentIgoListDataBinding((LinearLayout) rootView, rcvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
