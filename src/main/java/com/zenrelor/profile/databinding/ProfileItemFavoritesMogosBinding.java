/*
 * Binds the FrameLayout-rooted profile_item_favorites_mogos layout to a holder with one final
 * field per required view. Both inflate overloads create the tree and pass the root to bind, which
 * can also wrap an existing tree. bind checks _img_cancel, _iv_logo, _tv_package_name and
 * _tv_package_tips in that order and throws at the first view not found, so the holder never holds
 * a null view.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileItemFavoritesMogosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ImgCancel;

  @NonNull
  public final ImageView IvLogo;

  @NonNull
  public final TextView TvPackageName;

  @NonNull
  public final TextView TvPackageTips;

  private ProfileItemFavoritesMogosBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ImgCancel, @NonNull ImageView IvLogo, @NonNull TextView TvPackageName,
      @NonNull TextView TvPackageTips) {
    this.rootView = rootView;
    this.ImgCancel = ImgCancel;
    this.IvLogo = IvLogo;
    this.TvPackageName = TvPackageName;
    this.TvPackageTips = TvPackageTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemFavoritesMogosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemFavoritesMogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches it and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_item_favorites_mogos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemFavoritesMogosBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so breaking out leaves the failing id for the message;
    // views after a failure are not searched.
    missingId: {
      id = R.id._img_cancel;
      ImageView ImgCancel = ViewBindings.findChildViewById(rootView, id);
      if (ImgCancel == null) {
        break missingId;
      }

      id = R.id._iv_logo;
      ImageView IvLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvLogo == null) {
        break missingId;
      }

      id = R.id._tv_package_name;
      TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageName == null) {
        break missingId;
      }

      id = R.id._tv_package_tips;
      TextView TvPackageTips = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageTips == null) {
        break missingId;
      }

      // Casting requires the layout root to be a FrameLayout, otherwise ClassCastException.
      return new ProfileItemFavoritesMogosBinding((FrameLayout) rootView, ImgCancel, IvLogo,
          TvPackageName, TvPackageTips);
    }
    // Only reached by a break; turns the recorded id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
