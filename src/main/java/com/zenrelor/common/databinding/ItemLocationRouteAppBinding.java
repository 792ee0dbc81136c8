/*
 * Binds the item_location_route_app layout, a LinearLayout root with one required TextView; both
 * inflate overloads end in bind, which locates that view by id and stores it with the root.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class ItemLocationRouteAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemLocationRouteAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationRouteAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationRouteAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root, not parent, so the lookup stays inside this item even when
    // it is added to a larger group.
    View root = inflater.inflate(R.layout.item_location_route_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationRouteAppBinding bind(@NonNull View rootView) {
    TextView tv_name = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    // Without tv_name, bind throws NullPointerException whose message ends in id/tv_name, and no
    // binding is created.
    if (tv_name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_name)));
    }

    return new ItemLocationRouteAppBinding((LinearLayout) rootView, tv_name);
  }
}
