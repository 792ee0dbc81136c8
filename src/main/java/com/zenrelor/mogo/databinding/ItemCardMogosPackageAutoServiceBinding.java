/*
 * Binds the item_card_mogos_package_auto_service layout, whose root FrameLayout doubles as the
 * flContent field. inflate creates the layout and calls bind. bind casts the root, looks up the
 * iv_bg image beneath it and returns the binding, or throws naming the id that was not found.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.mogo.R;

public final class ItemCardMogosPackageAutoServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBg;

  private ItemCardMogosPackageAutoServiceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardMogosPackageAutoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardMogosPackageAutoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_mogos_package_auto_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardMogosPackageAutoServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flContent is the root itself, not a child, so it needs no lookup; a root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      return new ItemCardMogosPackageAutoServiceBinding((FrameLayout) rootView, flContent, ivBg);
    }
    // Reached only through break, when id still holds the lookup that returned null;
    // getResourceName turns it into a readable name in the form package:id/iv_bg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
