/*
 * Binds the profile setting item layout, a ConstraintLayout root with a divider, a guideline, an
 * arrow image, an icon image, content and title texts and a red point view. inflate creates the
 * views and passes the root to bind, and bind can also wrap a root inflated elsewhere. Seven
 * children are found by ID in a fixed order; if any is absent, no binding is made and the error
 * names the first absent ID. All fields are final and set once in the private constructor, so a
 * binding always refers to one view tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

/**
 * 用戶配置項View
 */
public final class ViewProfileSettingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 分隔線
   */
  @NonNull
  public final View Divider;

  /**
   * 參考線
   */
  @NonNull
  public final Guideline GuideLine;

  @NonNull
  public final ImageView IvArrow;

  /**
   * 圖標
   */
  @NonNull
  public final ImageView IvIcon;

  @NonNull
  public final TextView TvContent;

  /**
   * 標題
   */
  @NonNull
  public final TextView TvTitle;

  /**
   * Kept as plain View, so the layout may use any view type for this ID.
   */
  @NonNull
  public final View VRedPoint;

  private ViewProfileSettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull View Divider,
      @NonNull Guideline GuideLine, @NonNull ImageView IvArrow, @NonNull ImageView IvIcon,
      @NonNull TextView TvContent, @NonNull TextView TvTitle, @NonNull View VRedPoint) {
    this.rootView = rootView;
    this.Divider = Divider;
    this.GuideLine = GuideLine;
    this.IvArrow = IvArrow;
    this.IvIcon = IvIcon;
    this.TvContent = TvContent;
    this.TvTitle = TvTitle;
    this.VRedPoint = VRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's root for bind; parent then gives only layout
    // params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id._divider;
      View Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id._guide_line;
      // If the view under this ID is not a Guideline, the generic lookup makes this assignment
      // throw ClassCastException instead of breaking out.
      Guideline GuideLine = ViewBindings.findChildViewById(rootView, id);
      if (GuideLine == null) {
        break missingId;
      }

      id = R.id._iv_arrow;
      ImageView IvArrow = ViewBindings.findChildViewById(rootView, id);
      if (IvArrow == null) {
        break missingId;
      }

      id = R.id._iv_icon;
      ImageView IvIcon = ViewBindings.findChildViewById(rootView, id);
      if (IvIcon == null) {
        break missingId;
      }

      id = R.id._tv_content;
      TextView TvContent = ViewBindings.findChildViewById(rootView, id);
      if (TvContent == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id._v_red_point;
      View VRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (VRedPoint == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; a root that is not a ConstraintLayout
      // fails this cast.
      return new ViewProfileSettingItemBinding((ConstraintLayout) rootView, Divider, GuideLine,
          IvArrow, IvIcon, TvContent, TvTitle, VRedPoint);
    }
    // id still holds the ID whose lookup returned null, so the message names that view's resource,
    // for example the red point if only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
