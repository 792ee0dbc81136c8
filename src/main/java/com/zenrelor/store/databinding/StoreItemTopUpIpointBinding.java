/*
 * Binds a list item layout with a RelativeLayout root holding a selection ImageView and two
 * TextViews, tvActivityTag and tvIpointNum. inflate creates store_item_top_up_ipoint and funnels
 * into bind. bind looks up the three children in field order and builds the binding only if all
 * are found. Otherwise it throws with the resource name of the first id that is missing.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreItemTopUpIpointBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvActivityTag;

  @NonNull
  public final TextView tvIpointNum;

  private StoreItemTopUpIpointBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvActivityTag, @NonNull TextView tvIpointNum) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvActivityTag = tvActivityTag;
    this.tvIpointNum = tvIpointNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemTopUpIpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemTopUpIpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root RelativeLayout-matching layout params
    // from the parent while still returning the root itself.
    View root = inflater.inflate(R.layout.store_item_top_up_ipoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemTopUpIpointBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The order of these lookups decides the message: with tv_activity_tag and tv_ipoint_num
      // both missing, "id" holds tv_activity_tag when the break fires, so only that one is named.
      id = R.id.iv_select;
      // A null here means no descendant of the root has this id; the root itself is not checked.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_activity_tag;
      TextView tvActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTag == null) {
        break missingId;
      }

      id = R.id.tv_ipoint_num;
      TextView tvIpointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIpointNum == null) {
        break missingId;
      }

      // Only reachable after all three lookups succeed. The cast assumes the layout root is a
      // RelativeLayout.
      return new StoreItemTopUpIpointBinding((RelativeLayout) rootView, ivSelect, tvActivityTag,
          tvIpointNum);
    }
    // Converts the int id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
