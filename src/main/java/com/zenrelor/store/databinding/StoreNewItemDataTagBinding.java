/*
 * Binds the store_new_item_data_tag layout, whose CardView root holds one required text view that
 * bind finds by id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewItemDataTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root, not a separate child view.
   */
  @NonNull
  public final CardView Cardview;

  @NonNull
  public final TextView TvTag;

  private StoreNewItemDataTagBinding(@NonNull CardView rootView, @NonNull CardView Cardview,
      @NonNull TextView TvTag) {
    this.rootView = rootView;
    this.Cardview = Cardview;
    this.TvTag = TvTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewItemDataTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewItemDataTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the explicit addView does it, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.store_new_item_data_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewItemDataTagBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a CardView fails with ClassCastException even
    // if the tag view exists.
    CardView Cardview = (CardView) rootView;

    // Leaves the block with the id of the child view that is not found.
    int id;
    missingId: {
      id = R.id._tv_tag;
      TextView TvTag = ViewBindings.findChildViewById(rootView, id);
      if (TvTag == null) {
        break missingId;
      }

      return new StoreNewItemDataTagBinding((CardView) rootView, Cardview, TvTag);
    }
    // Only reached when _tv_tag was not found; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
