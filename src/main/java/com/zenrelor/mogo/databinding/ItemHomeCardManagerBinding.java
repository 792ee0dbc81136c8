/*
 * Binds the item_home_card_manager layout, a FrameLayout root around a LinearLayout named
 * LlManageCard. inflate creates the layout and forwards the root to bind, which requires that one
 * child and then casts the root.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.mogo.R;

public final class ItemHomeCardManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LlManageCard;

  private ItemHomeCardManagerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LlManageCard) {
    this.rootView = rootView;
    this.LlManageCard = LlManageCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means the returned binding's root
    // is always the inflated view, not the parent.
    View root = inflater.inflate(R.layout.item_home_card_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id._ll_manage_card;
      // If this lookup returns null, id already holds _ll_manage_card, which the code after the
      // block turns into a resource name for the exception.
      LinearLayout LlManageCard = ViewBindings.findChildViewById(rootView, id);
      if (LlManageCard == null) {
        break missingId;
      }

      return new ItemHomeCardManagerBinding((FrameLayout) rootView, LlManageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
