/*
 * Binds the item_timezone layout, a RelativeLayout row with a selection icon and a timezone label.
 * The imported R is com.zenrelor.iapp.R, so the unqualified iv_selected id comes from that
 * class. The layout and tv_timezone are named through com.zenrelor.mogo.R. inflate builds the
 * row and passes it to bind, which returns a full binding or throws naming the first child not
 * found.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.iapp.R;

public final class ItemTimezoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvTimezone;

  private ItemTimezoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvTimezone) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvTimezone = tvTimezone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the imported R belongs to com.zenrelor.iapp.
    // parent only gives layout params, and the view is attached below only when attachToParent is
    // true.
    View root = inflater.inflate(com.zenrelor.mogo.R.layout.item_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimezoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This id comes from the imported com.zenrelor.iapp.R. ivSelected is checked before
      // tvTimezone, so it is the one reported when both are missing.
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, R.id.iv_selected);
      if (ivSelected == null) {
        id = R.id.iv_selected;
        break missingId;
      }

      TextView tvTimezone = ViewBindings.findChildViewById(rootView,
          com.zenrelor.mogo.R.id.tv_timezone);
      if (tvTimezone == null) {
        id = com.zenrelor.mogo.R.id.tv_timezone;
        break missingId;
      }

      // The root is cast to RelativeLayout; another root type throws ClassCastException after both
      // lookups succeed.
      return new ItemTimezoneBinding((RelativeLayout) rootView, ivSelected, tvTimezone);
    }
    // id is set only on the break paths, so it always names the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
