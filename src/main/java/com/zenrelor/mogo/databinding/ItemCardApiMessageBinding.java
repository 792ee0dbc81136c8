/*
 * Holds direct references to the views of the item_card_api_message layout. Either inflate
 * overload builds the layout and passes its root to bind, and bind can also be called on a view
 * inflated elsewhere. bind finds the single required image child, casts the root to
 * SwipeMenuLayout and keeps it under two names. Any absent child ends in an exception rather than
 * a half-filled binding.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.mogo.R;

public final class ItemCardApiMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView IvBg;

  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  private ItemCardApiMessageBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView IvBg,
      @NonNull SwipeMenuLayout SwipeLayout) {
    this.rootView = rootView;
    this.IvBg = IvBg;
    this.SwipeLayout = SwipeLayout;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardApiMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardApiMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attaching stays manual; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_card_api_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardApiMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a miss, the code after the block knows which view
      // was absent and can name it in the message.
      id = R.id._iv_bg;
      ImageView IvBg = ViewBindings.findChildViewById(rootView, id);
      if (IvBg == null) {
        break missingId;
      }

      SwipeMenuLayout SwipeLayout = (SwipeMenuLayout) rootView;

      return new ItemCardApiMessageBinding((SwipeMenuLayout) rootView, IvBg, SwipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
