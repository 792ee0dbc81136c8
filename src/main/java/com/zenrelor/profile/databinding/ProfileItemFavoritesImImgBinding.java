/*
 * Binds profile_item_favorites_im_img to a holder with one field per required view. Callers either
 * inflate, which creates the tree and then calls bind, or call bind directly on an existing tree.
 * bind checks _item_view, img and tv_date in that order and throws a NullPointerException naming
 * the first one absent. The root must be a SwipeMenuLayout; getRoot and SwipeLayout return that
 * same instance.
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

public final class ProfileItemFavoritesImImgBinding implements ViewBinding {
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

  private ProfileItemFavoritesImImgBinding(@NonNull SwipeMenuLayout rootView,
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
  public static ProfileItemFavoritesImImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no layout params from a parent and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemFavoritesImImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching is done by the addView that follows, so the root is
    // parented only once even when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_item_favorites_im_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemFavoritesImImgBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path; id still holds the
    // failing lookup's id when it gets there.
    missingId: {
      id = R.id._item_view;
      CardView ItemView = ViewBindings.findChildViewById(rootView, id);
      if (ItemView == null) {
        break missingId;
      }

      // Assigned without a null check because it is the root itself, not a child.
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

      return new ProfileItemFavoritesImImgBinding((SwipeMenuLayout) rootView, ItemView,
          SwipeLayout, img, tvDate);
    }
    // Converts the stored id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
