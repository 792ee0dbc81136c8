/*
 * Binds the im_item_share_avatar layout. inflate builds a FrameLayout root, optionally adds it to
 * parent, and passes it to bind, which finds the one required ImageView under it and fails at once
 * if it is absent.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class ImItemShareAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView FlyAvatar;

  private ImItemShareAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView FlyAvatar) {
    this.rootView = rootView;
    this.FlyAvatar = FlyAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemShareAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemShareAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root rather than parent, so bind below
    // works on this item's own tree; attaching is left to addView.
    View root = inflater.inflate(R.layout.im_item_share_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemShareAvatarBinding bind(@NonNull View rootView) {
    ImageView _fly_avatar = ViewBindings.findChildViewById(rootView, R.id._fly_avatar);
    // A missing _fly_avatar id throws NullPointerException carrying the id's full resource name,
    // so a mismatched layout fails here instead of on later use.
    if (_fly_avatar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id._fly_avatar)));
    }

    return new ImItemShareAvatarBinding((FrameLayout) rootView, _fly_avatar);
  }
}
