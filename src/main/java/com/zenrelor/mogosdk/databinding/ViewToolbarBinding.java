/*
 * Binds view_toolbar, a LinearLayout root holding a Toolbar, a title TextView and a function area
 * made of a FrameLayout with an ImageView and a TextView. inflate always ends in bind, which
 * resolves five child IDs in a fixed order and throws, naming the first one that is missing. The
 * root is stored twice, as rootView and as llyToolbarCommon.
 */
package com.zenrelor.mogosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.mogosdk.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbarFun;

  @NonNull
  public final ImageView ivToolbarFun;

  /**
   * Not a child lookup: bind assigns the root itself here, so this is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llyToolbarCommon;

  @NonNull
  public final Toolbar toolbarCustom;

  @NonNull
  public final TextView tvToolbarFun;

  @NonNull
  public final TextView tvToolbarTitle;

  private ViewToolbarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flToolbarFun,
      @NonNull ImageView ivToolbarFun, @NonNull LinearLayout llyToolbarCommon,
      @NonNull Toolbar toolbarCustom, @NonNull TextView tvToolbarFun,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.flToolbarFun = flToolbarFun;
    this.ivToolbarFun = ivToolbarFun;
    this.llyToolbarCommon = llyToolbarCommon;
    this.toolbarCustom = toolbarCustom;
    this.tvToolbarFun = tvToolbarFun;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding manually keeps root as the toolbar layout rather than
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is overwritten before every lookup. For example, if fl_toolbar_fun and iv_toolbar_fun
    // exist but toolbar_custom does not, the break leaves id at toolbar_custom and the message
    // names that ID.
    missingId: {
      id = R.id.fl_toolbar_fun;
      FrameLayout flToolbarFun = (FrameLayout) rootView.findViewById(id);
      if (flToolbarFun == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_fun;
      ImageView ivToolbarFun = (ImageView) rootView.findViewById(id);
      if (ivToolbarFun == null) {
        break missingId;
      }

      // This line sits between lookups without touching id, so it never changes which ID the error
      // reports. A root that is not a LinearLayout throws ClassCastException here, after the first
      // two lookups have succeeded.
      LinearLayout llyToolbarCommon = (LinearLayout) rootView;

      id = R.id.toolbar_custom;
      Toolbar toolbarCustom = (Toolbar) rootView.findViewById(id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_fun;
      TextView tvToolbarFun = (TextView) rootView.findViewById(id);
      if (tvToolbarFun == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ViewToolbarBinding((LinearLayout) rootView, flToolbarFun, ivToolbarFun,
          llyToolbarCommon, toolbarCustom, tvToolbarFun, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
