/*
 * Binds the next-module tag layout. inflate creates the view tree, optionally attaches it to
 * parent, and passes the root to bind, which finds the single required TextView. The root must be
 * a LinearLayout, or the cast throws ClassCastException.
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

public final class StoreNewLayoutTagNextModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvTagNextModule;

  private StoreNewLayoutTagNextModuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TvTagNextModule) {
    this.rootView = rootView;
    this.TvTagNextModule = TvTagNextModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewLayoutTagNextModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewLayoutTagNextModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachRoot false and then calling addView makes sure the returned root is the
    // layout's own view, not parent.
    View root = inflater.inflate(R.layout.store_new_layout_tag_next_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewLayoutTagNextModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id._tv_tag_next_module;
      TextView TvTagNextModule = ViewBindings.findChildViewById(rootView, id);
      if (TvTagNextModule == null) {
        break missingId;
      }

      return new StoreNewLayoutTagNextModuleBinding((LinearLayout) rootView, TvTagNextModule);
    }
    // getResourceName turns the numeric ID into a readable name, so a missing child shows up as a
    // NullPointerException naming that ID rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
