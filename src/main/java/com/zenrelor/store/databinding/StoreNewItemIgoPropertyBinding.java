/*
 * Binds the store_new_item_igo_property layout, whose LinearLayout root holds one required text
 * view that bind finds by id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewItemIgoPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name this is a LinearLayout, and it is the root itself rather than a child.
   */
  @NonNull
  public final LinearLayout Cardview;

  @NonNull
  public final TextView TvTag;

  private StoreNewItemIgoPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Cardview, @NonNull TextView TvTag) {
    this.rootView = rootView;
    this.Cardview = Cardview;
    this.TvTag = TvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewItemIgoPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewItemIgoPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_new_item_igo_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewItemIgoPropertyBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before _tv_tag is checked.
    LinearLayout Cardview = (LinearLayout) rootView;

    // Leaves the block with the id of the child view that is not found.
    int id;
    missingId: {
      id = R.id._tv_tag;
      TextView TvTag = ViewBindings.findChildViewById(rootView, id);
      if (TvTag == null) {
        break missingId;
      }

      return new StoreNewItemIgoPropertyBinding((LinearLayout) rootView, Cardview, TvTag);
    }
    // Only reached when _tv_tag is absent; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
