/*
 * Holds final references to the required views of profile_item_favorites_im_video, among them the
 * thumb image. inflate creates the tree and forwards its root to bind, and bind may also be called
 * on a tree inflated elsewhere. bind resolves _item_view, thumb and tv_date in order and throws at
 * the first absent one. rootView and SwipeLayout are the same SwipeMenuLayout, obtained by casting
 * the root.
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

public final class ProfileItemFavoritesImVideoBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CardView ItemView;

  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvDate;

  private ProfileItemFavoritesImVideoBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull CardView ItemView, @NonNull SwipeMenuLayout SwipeLayout, @NonNull ImageView thumb,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ItemView = ItemView;
    this.SwipeLayout = SwipeLayout;
    this.thumb = thumb;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemFavoritesImVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemFavoritesImVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards with addView, which throws if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.profile_item_favorites_im_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemFavoritesImVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path with id still set to the view that was
    // searched for.
    missingId: {
      id = R.id._item_view;
      CardView ItemView = ViewBindings.findChildViewById(rootView, id);
      if (ItemView == null) {
        break missingId;
      }

      // The root is the swipe container; this cast throws ClassCastException if the layout root is
      // a different type.
      SwipeMenuLayout SwipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ProfileItemFavoritesImVideoBinding((SwipeMenuLayout) rootView, ItemView,
          SwipeLayout, thumb, tvDate);
    }
    // Runs only after a break; getResourceName maps the id to its name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
