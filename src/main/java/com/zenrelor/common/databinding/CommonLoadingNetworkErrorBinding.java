/*
 * Binds the common_loading_network_error layout. It uses the same three ID constants as
 * CommonLoadingFailedBinding (_iv_tip, error_icon, error_tip) and the same LinearLayout root type,
 * so the two classes differ only in the layout they inflate. inflate builds the tree and passes it
 * to bind. bind runs the ordered lookups and either builds the instance or throws.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class CommonLoadingNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, even though its ID constant is _iv_tip; bind assigns the found view to this type.
   */
  @NonNull
  public final TextView IvTip;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorTip;

  private CommonLoadingNetworkErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView IvTip,
      @NonNull ImageView errorIcon, @NonNull TextView errorTip) {
    this.rootView = rootView;
    this.IvTip = IvTip;
    this.errorIcon = errorIcon;
    this.errorTip = errorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach gives correct layout params.
    // attachToParent then decides separately whether addView runs, and a null parent with true
    // fails there.
    View root = inflater.inflate(R.layout.common_loading_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingNetworkErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each view is searched among descendants of rootView only, so a root that itself carries
      // one of these IDs would still count as missing.
      id = R.id._iv_tip;
      TextView IvTip = ViewBindings.findChildViewById(rootView, id);
      if (IvTip == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_tip;
      TextView errorTip = ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails after all the lookups have passed.
      return new CommonLoadingNetworkErrorBinding((LinearLayout) rootView, IvTip, errorIcon,
          errorTip);
    }
    // The reported name comes from the last ID assigned before the break. A layout lacking only
    // error_tip yields a name ending in id/error_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
