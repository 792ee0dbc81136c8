/*
 * Caches the four required views of profile_item_favorites_im_file behind final fields. inflate
 * creates the tree and delegates to bind, which resolves _item_view, img and tv_date by id and
 * throws on the first one missing. The root has no lookup of its own: it is cast to
 * SwipeMenuLayout and stored both as rootView and SwipeLayout, so the two always refer to the same
 * object.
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

public final class ProfileItemFavoritesImFileBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CardView ItemView;

  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvDate;

  private ProfileItemFavoritesImFileBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull CardView ItemView, @NonNull SwipeMenuLayout SwipeLayout, @NonNull ImageView img,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ItemView = ItemView;
    this.SwipeLayout = SwipeLayout;
    this.img = img;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemFavoritesImFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemFavoritesImFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens through addView, so
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.profile_item_favorites_im_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemFavoritesImFileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id naming the view that was not
    // found; later views are not checked once one fails.
    missingId: {
      id = R.id._item_view;
      CardView ItemView = ViewBindings.findChildViewById(rootView, id);
      if (ItemView == null) {
        break missingId;
      }

      // Cast instead of lookup because the root is the swipe layout; a different root type throws
      // ClassCastException here.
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

      return new ProfileItemFavoritesImFileBinding((SwipeMenuLayout) rootView, ItemView,
          SwipeLayout, img, tvDate);
    }
    // Runs only after a break and converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
