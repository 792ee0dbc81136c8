/*
 * Binds view_notify_common, a LinearLayout root with one required TextView, tv_tip_notify. It is
 * used both on its own through inflate and as the nested binding that
 * ToolbarWithNotifyCommonBinding builds from an already inflated view through bind. In both paths
 * bind performs the lookup and the failure report.
 */
package com.zenrelor.mogosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.mogosdk.R;

public final class ViewNotifyCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTipNotify;

  private ViewNotifyCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTipNotify) {
    this.rootView = rootView;
    this.tvTipNotify = tvTipNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as this layout's own LinearLayout. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_notify_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifyCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_tip_notify;
      TextView tvTipNotify = (TextView) rootView.findViewById(id);
      if (tvTipNotify == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. When this is
      // reached through the toolbar binding, that means the view tagged v_notify must be a
      // LinearLayout.
      return new ViewNotifyCommonBinding((LinearLayout) rootView, tvTipNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
