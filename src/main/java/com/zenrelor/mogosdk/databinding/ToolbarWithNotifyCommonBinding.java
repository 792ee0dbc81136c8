/*
 * Binds toolbar_with_notify_common, a FrameLayout root holding a toolbar container and an included
 * notify view. The notify view is not exposed raw: bind wraps it with
 * ViewNotifyCommonBinding.bind, so this binding succeeds only when the nested layout also has its
 * own required view. Lookup runs container first, then v_notify.
 */
package com.zenrelor.mogosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.mogosdk.R;

public final class ToolbarWithNotifyCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerToolbar;

  /**
   * A nested binding whose getRoot is the view found under v_notify; its text view is reached as
   * vNotify.tvTipNotify.
   */
  @NonNull
  public final ViewNotifyCommonBinding vNotify;

  private ToolbarWithNotifyCommonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerToolbar, @NonNull ViewNotifyCommonBinding vNotify) {
    this.rootView = rootView;
    this.containerToolbar = containerToolbar;
    this.vNotify = vNotify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithNotifyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithNotifyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root stays the FrameLayout bind expects. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_with_notify_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithNotifyCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container_toolbar;
      FrameLayout containerToolbar = (FrameLayout) rootView.findViewById(id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.v_notify;
      View vNotify = rootView.findViewById(id);
      if (vNotify == null) {
        break missingId;
      }
      // If tv_tip_notify is missing under v_notify, the nested bind throws naming tv_tip_notify
      // rather than v_notify. The v_notify view must also be a LinearLayout to pass the nested
      // cast.
      ViewNotifyCommonBinding binding_vNotify = ViewNotifyCommonBinding.bind(vNotify);

      return new ToolbarWithNotifyCommonBinding((FrameLayout) rootView, containerToolbar,
          binding_vNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
