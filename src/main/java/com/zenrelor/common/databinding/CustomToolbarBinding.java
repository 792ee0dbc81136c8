/*
 * Binds the custom_toolbar layout, a LinearLayout root with a back image, a function-button text
 * view and a title text view. Callers inflate or bind a view, then use the three final fields to
 * set up the toolbar. bind checks the back image, the function button and the title in that order.
 * It throws naming the first that is absent, and constructs the object only when all three exist.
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

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field named as it stands; its ID constant is _custom_toolbar_back, which has a leading
   * underscore, unlike the other two IDs.
   */
  @NonNull
  public final ImageView CustomToolbarBack;

  /**
   * A TextView, so any click or label setup on it uses TextView APIs rather than a Button type.
   */
  @NonNull
  public final TextView customToolbarFunctionButton;

  @NonNull
  public final TextView customToolbarTitle;

  private CustomToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView CustomToolbarBack, @NonNull TextView customToolbarFunctionButton,
      @NonNull TextView customToolbarTitle) {
    this.rootView = rootView;
    this.CustomToolbarBack = CustomToolbarBack;
    this.customToolbarFunctionButton = customToolbarFunctionButton;
    this.customToolbarTitle = customToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only shapes the layout params. The later addView
    // depends on a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The back image is checked first. A layout lacking both it and the title reports
      // _custom_toolbar_back.
      id = R.id._custom_toolbar_back;
      ImageView CustomToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (CustomToolbarBack == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_function_button;
      TextView customToolbarFunctionButton = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarFunctionButton == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_title;
      TextView customToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarTitle == null) {
        break missingId;
      }

      // Constructor arguments are positional. The two TextViews share a type, so swapping them
      // would still compile and silently swap title and button.
      return new CustomToolbarBinding((LinearLayout) rootView, CustomToolbarBack,
          customToolbarFunctionButton, customToolbarTitle);
    }
    // getResourceName needs id to be a known resource, which holds here because id only ever takes
    // R.id constants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
