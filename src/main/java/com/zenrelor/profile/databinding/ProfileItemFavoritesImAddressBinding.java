/*
 * Binds the profile_item_favorites_im_address layout, whose root is a SwipeMenuLayout holding a
 * CardView, an ImageView and three TextViews. bind looks up five children by id and takes the
 * sixth reference, SwipeLayout, directly from the root. The holder is built only when every lookup
 * succeeds; the first missing id is reported in a NullPointerException.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.profile.R;

public final class ProfileItemFavoritesImAddressBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CardView ItemView;

  /**
   * This refers to the same object as getRoot, not a separate child view.
   */
  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationTitle;

  private ProfileItemFavoritesImAddressBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull CardView ItemView, @NonNull SwipeMenuLayout SwipeLayout, @NonNull ImageView img,
      @NonNull TextView tvDate, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.ItemView = ItemView;
    this.SwipeLayout = SwipeLayout;
    this.img = img;
    this.tvDate = tvDate;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemFavoritesImAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemFavoritesImAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item_favorites_im_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemFavoritesImAddressBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps its resource id for the error message.
    int id;
    missingId: {
      // ItemView is the first lookup, so when it is absent the error names _item_view, even if
      // later views are also missing.
      id = R.id._item_view;
      CardView ItemView = ViewBindings.findChildViewById(rootView, id);
      if (ItemView == null) {
        break missingId;
      }

      // No id lookup is done here: the root is cast directly. A root that is not a SwipeMenuLayout
      // throws ClassCastException at this point, before any later lookup runs.
      SwipeMenuLayout SwipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. rootView and SwipeLayout are the same object
      // passed twice.
      return new ProfileItemFavoritesImAddressBinding((SwipeMenuLayout) rootView, ItemView,
          SwipeLayout, img, tvDate, tvLocationAddress, tvLocationTitle);
    }
    // The integer id is expanded to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
