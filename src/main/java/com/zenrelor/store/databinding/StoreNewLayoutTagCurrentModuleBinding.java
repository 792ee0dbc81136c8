/*
 * Binds the current-module tag layout, exposing the root LinearLayout and the TextView inside it.
 * inflate builds the tree and hands the root to bind, which finds the text view and throws with
 * the ID's name if it is missing. LlyCurModule and rootView are the same object.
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

public final class StoreNewLayoutTagCurrentModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlyCurModule;

  @NonNull
  public final TextView TvTagCurModule;

  private StoreNewLayoutTagCurrentModuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LlyCurModule, @NonNull TextView TvTagCurModule) {
    this.rootView = rootView;
    this.LlyCurModule = LlyCurModule;
    this.TvTagCurModule = TvTagCurModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewLayoutTagCurrentModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewLayoutTagCurrentModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_new_layout_tag_current_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewLayoutTagCurrentModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly rather than looked up, because findChildViewById only searches
      // beneath it. This is also the first cast, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout LlyCurModule = (LinearLayout) rootView;

      id = R.id._tv_tag_cur_module;
      TextView TvTagCurModule = ViewBindings.findChildViewById(rootView, id);
      if (TvTagCurModule == null) {
        break missingId;
      }

      return new StoreNewLayoutTagCurrentModuleBinding((LinearLayout) rootView, LlyCurModule,
          TvTagCurModule);
    }
    // Reaching this point means the lookup broke out, so id is the missing view's ID. It is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
