/*
 * Binds the layout_common_empty layout to typed references. inflate loads the layout and hands its
 * root to bind, which finds the single TextView by ID and wraps it and the root in an immutable
 * holder. Callers either inflate a new tree or bind an existing root. The returned object holds
 * only these two view references.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class LayoutCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvTipEmpty;

  private LayoutCommonEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView TvTipEmpty) {
    this.rootView = rootView;
    this.TvTipEmpty = TvTipEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent is used only to build layout params, and
    // the addView below does the attaching. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so after the break it still names the view that was not found,
    // and the exception message can report its resource name.
    missingId: {
      id = R.id._tv_tip_empty;
      TextView TvTipEmpty = ViewBindings.findChildViewById(rootView, id);
      if (TvTipEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutCommonEmptyBinding((LinearLayout) rootView, TvTipEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
