/*
 * Binds the expanded title bar: a ConstraintLayout root with a CommonSearchEditText, an ImageView,
 * a LinearLayout and a TextView. inflate builds the tree and passes the root to bind, which looks
 * each child up in order. It throws NullPointerException naming the first absent ID. LlyTitleBar
 * is the root itself rather than a looked-up child. After a successful bind every field is set, so
 * callers need no null checks.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.CommonSearchEditText;
import com.zenrelor.store.R;

public final class StoreNewTitleBarExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonSearchEditText CommonSearchEditText;

  @NonNull
  public final ImageView IvIpoint;

  @NonNull
  public final ConstraintLayout LlyTitleBar;

  @NonNull
  public final LinearLayout LlyTopUp;

  @NonNull
  public final TextView TvToptup;

  private StoreNewTitleBarExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSearchEditText CommonSearchEditText, @NonNull ImageView IvIpoint,
      @NonNull ConstraintLayout LlyTitleBar, @NonNull LinearLayout LlyTopUp,
      @NonNull TextView TvToptup) {
    this.rootView = rootView;
    this.CommonSearchEditText = CommonSearchEditText;
    this.IvIpoint = IvIpoint;
    this.LlyTitleBar = LlyTitleBar;
    this.LlyTopUp = LlyTopUp;
    this.TvToptup = TvToptup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewTitleBarExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewTitleBarExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.store_new_title_bar_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewTitleBarExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs first, so if the search field is missing its ID is reported, even when
      // other children are also absent.
      id = R.id._common_search_editText;
      CommonSearchEditText CommonSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (CommonSearchEditText == null) {
        break missingId;
      }

      id = R.id._iv_ipoint;
      ImageView IvIpoint = ViewBindings.findChildViewById(rootView, id);
      if (IvIpoint == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException before the later lookups run.
      ConstraintLayout LlyTitleBar = (ConstraintLayout) rootView;

      id = R.id._lly_top_up;
      LinearLayout LlyTopUp = ViewBindings.findChildViewById(rootView, id);
      if (LlyTopUp == null) {
        break missingId;
      }

      id = R.id._tv_toptup;
      TextView TvToptup = ViewBindings.findChildViewById(rootView, id);
      if (TvToptup == null) {
        break missingId;
      }

      return new StoreNewTitleBarExpandBinding((ConstraintLayout) rootView, CommonSearchEditText,
          IvIpoint, LlyTitleBar, LlyTopUp, TvToptup);
    }
    // The ID left by the failed lookup is resolved to its resource name. getResourceName would
    // itself throw Resources.NotFoundException if the ID were unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
