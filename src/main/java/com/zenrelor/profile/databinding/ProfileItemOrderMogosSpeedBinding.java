/*
 * Gives typed access to the three text views of the profile_item_order_mogos_speed layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child id in
 * turn and builds the binding only when all three are present.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileItemOrderMogosSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvSpeedName;

  private ProfileItemOrderMogosSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAreaName, @NonNull TextView tvOrderTime, @NonNull TextView tvSpeedName) {
    this.rootView = rootView;
    this.tvAreaName = tvAreaName;
    this.tvOrderTime = tvOrderTime;
    this.tvSpeedName = tvSpeedName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemOrderMogosSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemOrderMogosSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so bind always gets the layout root. Passing the parent
    // here still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.profile_item_order_mogos_speed, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemOrderMogosSpeedBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, which
    // is the only path to the exception below.
    missingId: {
      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_speed_name;
      TextView tvSpeedName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedName == null) {
        break missingId;
      }

      return new ProfileItemOrderMogosSpeedBinding((RelativeLayout) rootView, tvAreaName,
          tvOrderTime, tvSpeedName);
    }
    // Only the first missing view is named; for example, a layout lacking tv_order_time gives a
    // resource name ending in id/tv_order_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
