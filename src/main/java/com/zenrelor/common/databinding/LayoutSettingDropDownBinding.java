/*
 * Binds the layout_setting_drop_down layout to typed fields. The layout is a LinearLayout root
 * holding a title and a value text, an arrow image, the llyShownView row, the flyHiddenView
 * FrameLayout, a SimpleDataWheelPicker, and a plain View named dtSelector. inflate loads the
 * layout and hands the root to bind, which resolves the seven children by ID in order and builds
 * the holder only if all are found. The binding holds only these references, so filling or
 * toggling the views is up to the code that receives it.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.timepicker.widget.SimpleDataWheelPicker;
import com.zenrelor.common.R;

public final class LayoutSettingDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dtSelector;

  @NonNull
  public final FrameLayout flyHiddenView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llyShownView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * This class comes from the florent37 timepicker library. The lookup casts to it, so the view
   * declared in the layout under this ID must be a SimpleDataWheelPicker.
   */
  @NonNull
  public final SimpleDataWheelPicker wheelPicker;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LayoutSettingDropDownBinding(@NonNull LinearLayout rootView, @NonNull View dtSelector,
      @NonNull FrameLayout flyHiddenView, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llyShownView, @NonNull TextView tvTitle, @NonNull TextView tvValue,
      @NonNull SimpleDataWheelPicker wheelPicker) {
    this.rootView = rootView;
    this.dtSelector = dtSelector;
    this.flyHiddenView = flyHiddenView;
    this.ivRightArrow = ivRightArrow;
    this.llyShownView = llyShownView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_setting_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingDropDownBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that failed. Because
    // the lookups run in a fixed order, only the first missing view is reported. For example, if
    // tv_title and wheel_picker are both absent, the message names tv_title.
    missingId: {
      id = R.id.dtSelector;
      View dtSelector = ViewBindings.findChildViewById(rootView, id);
      if (dtSelector == null) {
        break missingId;
      }

      id = R.id.fly_hidden_view;
      FrameLayout flyHiddenView = ViewBindings.findChildViewById(rootView, id);
      if (flyHiddenView == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.lly_shown_view;
      LinearLayout llyShownView = ViewBindings.findChildViewById(rootView, id);
      if (llyShownView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.wheel_picker;
      // This is the last lookup, so a missing picker is reported only after the six earlier views
      // were all found.
      SimpleDataWheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than the missing-view message.
      return new LayoutSettingDropDownBinding((LinearLayout) rootView, dtSelector, flyHiddenView,
          ivRightArrow, llyShownView, tvTitle, tvValue, wheelPicker);
    }
    // getResourceName turns the failing ID into its readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
