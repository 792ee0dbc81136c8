/*
 * Wraps the store_new_layout_main_fail layout, a LinearLayout root with a single Button, so
 * callers reach the button through a typed field instead of searching for it. inflate defers to
 * bind, which throws NullPointerException naming the resource if the button is absent.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewLayoutMainFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnRefresh;

  private StoreNewLayoutMainFailBinding(@NonNull LinearLayout rootView,
      @NonNull Button BtnRefresh) {
    this.rootView = rootView;
    this.BtnRefresh = BtnRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewLayoutMainFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not applied and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewLayoutMainFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root. addView then attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.store_new_layout_main_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewLayoutMainFailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id._btn_refresh;
      Button BtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (BtnRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new StoreNewLayoutMainFailBinding((LinearLayout) rootView, BtnRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
