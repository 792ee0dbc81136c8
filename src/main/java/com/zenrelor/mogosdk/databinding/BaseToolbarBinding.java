/*
 * Binds the base_toolbar layout, a LinearLayout root holding a back ImageView and two TextViews,
 * into final public fields. inflate always funnels into bind, which looks the three views up in a
 * fixed order and either builds the holder or throws, naming the first view that is absent. Fields
 * are set once in the private constructor, so a binding never switches to a different view tree.
 */
package com.zenrelor.mogosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.mogosdk.R;

public final class BaseToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CustomToolbarBack;

  @NonNull
  public final TextView customToolbarFunctionButton;

  @NonNull
  public final TextView customToolbarTitle;

  private BaseToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView CustomToolbarBack,
      @NonNull TextView customToolbarFunctionButton, @NonNull TextView customToolbarTitle) {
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
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the inflated layout rather than
    // the parent, which bind requires. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so it holds the last ID tried. For example, if the back
    // button and the function button are found but the title is not, the message names
    // custom_toolbar_title, which getResourceName renders as package:id/custom_toolbar_title.
    missingId: {
      id = R.id._custom_toolbar_back;
      ImageView CustomToolbarBack = (ImageView) rootView.findViewById(id);
      if (CustomToolbarBack == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_function_button;
      TextView customToolbarFunctionButton = (TextView) rootView.findViewById(id);
      if (customToolbarFunctionButton == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_title;
      TextView customToolbarTitle = (TextView) rootView.findViewById(id);
      if (customToolbarTitle == null) {
        break missingId;
      }

      return new BaseToolbarBinding((LinearLayout) rootView, CustomToolbarBack,
          customToolbarFunctionButton, customToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
