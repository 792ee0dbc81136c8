/*
 * Wraps a common_load_non layout whose root must be a ConstraintLayout, and exposes its icon and
 * tip children as final fields. Both inflate overloads end in bind, which looks up each required
 * child by ID and builds an instance only when all are found. Once an object exists, every field
 * is non-null.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

/**
 * CommonLoadNonBinding common_load_non 布局文件视图绑定
 * 用法：
 *          CommonLoadNonBinding binding = CommonLoadNonBinding.bind(View view);
 *
 */
public final class CommonLoadNonBinding implements ViewBinding {
  /**
   * The layout root, handed out only through getRoot; it is never looked up by ID, so its own ID
   * plays no part in binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvLoadNonIcon;

  @NonNull
  public final TextView IvLoadNonTip;

  private CommonLoadNonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvLoadNonIcon, @NonNull TextView IvLoadNonTip) {
    this.rootView = rootView;
    this.IvLoadNonIcon = IvLoadNonIcon;
    this.IvLoadNonTip = IvLoadNonTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadNonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadNonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent without adding the view. Adding is left to the step below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.common_load_non, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadNonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id._iv_load_non_icon;
      ImageView IvLoadNonIcon = ViewBindings.findChildViewById(rootView, id);
      if (IvLoadNonIcon == null) {
        break missingId;
      }

      id = R.id._iv_load_non_tip;
      TextView IvLoadNonTip = ViewBindings.findChildViewById(rootView, id);
      if (IvLoadNonTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // though both children were found.
      return new CommonLoadNonBinding((ConstraintLayout) rootView, IvLoadNonIcon, IvLoadNonTip);
    }
    // getResourceName gives the package:type/entry form, so a missing tip view is reported by a
    // name ending in id/_iv_load_non_tip rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
