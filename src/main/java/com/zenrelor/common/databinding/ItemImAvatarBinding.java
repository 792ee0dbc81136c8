/*
 * Binds the item_im_avatar layout, a FrameLayout holding an ImageView and a TextView found by id.
 * inflate creates the tree, optionally attaches it to parent, and delegates to bind, which checks
 * both views before building an immutable binding.
 */
package com.zenrelor.common.databinding;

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

import com.zenrelor.common.R;

public final class ItemImAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView FlyAvatar;

  @NonNull
  public final TextView tvMsgCount;

  private ItemImAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView FlyAvatar,
      @NonNull TextView tvMsgCount) {
    this.rootView = rootView;
    this.FlyAvatar = FlyAvatar;
    this.tvMsgCount = tvMsgCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view as the new root
    // rather than parent, so bind searches only this item; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_im_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImAvatarBinding bind(@NonNull View rootView) {
    // _fly_avatar is checked before tv_msg_count, so if both ids are missing the exception names
    // _fly_avatar.
    ImageView _fly_avatar = ViewBindings.findChildViewById(rootView, R.id._fly_avatar);
    if (_fly_avatar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id._fly_avatar)));
    }

    TextView tv_msg_count = ViewBindings.findChildViewById(rootView, R.id.tv_msg_count);
    if (tv_msg_count == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_msg_count)));
    }

    // The cast assumes a FrameLayout root; any other root type throws ClassCastException here,
    // after both lookups have passed.
    return new ItemImAvatarBinding((FrameLayout) rootView, _fly_avatar, tv_msg_count);
  }
}
