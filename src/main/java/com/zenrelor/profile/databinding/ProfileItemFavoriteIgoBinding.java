/*
 * Binds the profile_item_favorite_igo layout, a ConstraintLayout with two ImageViews and two
 * TextViews, and exposes them as final fields. inflate builds the tree and delegates to bind. bind
 * resolves the ids in the order cancel, image, name, price, and constructs the holder only when
 * all four exist. A missing view stops the lookups and produces a NullPointerException naming that
 * id.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileItemFavoriteIgoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView favoriteIgoCancel;

  @NonNull
  public final ImageView favoriteIgoImage;

  @NonNull
  public final TextView favoriteIgoName;

  @NonNull
  public final TextView favoriteIgoPrice;

  private ProfileItemFavoriteIgoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView favoriteIgoCancel, @NonNull ImageView favoriteIgoImage,
      @NonNull TextView favoriteIgoName, @NonNull TextView favoriteIgoPrice) {
    this.rootView = rootView;
    this.favoriteIgoCancel = favoriteIgoCancel;
    this.favoriteIgoImage = favoriteIgoImage;
    this.favoriteIgoName = favoriteIgoName;
    this.favoriteIgoPrice = favoriteIgoPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemFavoriteIgoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemFavoriteIgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout parameters while
    // leaving attachment to the explicit addView.
    View root = inflater.inflate(R.layout.profile_item_favorite_igo, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemFavoriteIgoBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps its resource id for the error message.
    int id;
    // Each null result breaks to the error code after the block. For example, a tree lacking
    // favorite_igo_name passes the first two checks and reports that id, and the price is never
    // looked up.
    missingId: {
      id = R.id.favorite_igo_cancel;
      ImageView favoriteIgoCancel = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIgoCancel == null) {
        break missingId;
      }

      id = R.id.favorite_igo_image;
      ImageView favoriteIgoImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIgoImage == null) {
        break missingId;
      }

      id = R.id.favorite_igo_name;
      TextView favoriteIgoName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIgoName == null) {
        break missingId;
      }

      id = R.id.favorite_igo_price;
      TextView favoriteIgoPrice = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIgoPrice == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast requires a ConstraintLayout root.
      return new ProfileItemFavoriteIgoBinding((ConstraintLayout) rootView, favoriteIgoCancel,
          favoriteIgoImage, favoriteIgoName, favoriteIgoPrice);
    }
    // The id is turned into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
