/*
 * Binds the common_loading_failed layout, a LinearLayout root holding two text views and an image
 * view. bind finds IvTip, errorIcon and errorTip in that order. The constructor runs only after
 * all three are found, and the private constructor keeps bind as the only way to get an instance.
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

public final class CommonLoadingFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child here whose ID starts with an underscore (_iv_tip), even though its field name
   * has none.
   */
  @NonNull
  public final TextView IvTip;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorTip;

  private CommonLoadingFailedBinding(@NonNull LinearLayout rootView, @NonNull TextView IvTip,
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
  public static CommonLoadingFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root parent-compatible layout params. The
    // manual addView afterward is what attaching actually does.
    View root = inflater.inflate(R.layout.common_loading_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order. If both error_icon and error_tip are missing, the exception
      // names error_icon, because the block is left at the first failure.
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

      // Built only after all three lookups succeed, so no field can hold null.
      return new CommonLoadingFailedBinding((LinearLayout) rootView, IvTip, errorIcon, errorTip);
    }
    // Resolving the name here turns the int id into a readable resource name. The same
    // NullPointerException type is thrown whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
