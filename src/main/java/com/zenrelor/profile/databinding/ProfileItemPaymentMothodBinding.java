/*
 * Gives typed access to the views of the profile_item_payment_mothod layout, whose root is a
 * SwipeMenuLayout from the common widget package. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the child ids in order and builds the binding only when
 * every one is found. The fields then stay fixed for the binding's life.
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

import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.profile.R;

public final class ProfileItemPaymentMothodBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout ivDelete;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Refers to the same object as rootView, so this field and getRoot() return the same view.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvSaveCardCode;

  private ProfileItemPaymentMothodBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout ivDelete, @NonNull ImageView ivLogo,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvSaveCardCode) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.swipeLayout = swipeLayout;
    this.tvSaveCardCode = tvSaveCardCode;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemPaymentMothodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemPaymentMothodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root itself. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.profile_item_payment_mothod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemPaymentMothodBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_delete;
      FrameLayout ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Needs no lookup because the swipe layout is the root view itself. The cast still throws
      // ClassCastException if rootView is some other view type.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_save_card_code;
      TextView tvSaveCardCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCardCode == null) {
        break missingId;
      }

      return new ProfileItemPaymentMothodBinding((SwipeMenuLayout) rootView, ivDelete, ivLogo,
          swipeLayout, tvSaveCardCode);
    }
    // Reached only through a break, with id holding the first missing child. For example, a
    // missing tv_save_card_code is reported only after iv_delete and iv_logo were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
