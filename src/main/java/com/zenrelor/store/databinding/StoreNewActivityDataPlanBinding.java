/*
 * Binds store_new_activity_data_plan, whose LinearLayout root contains a FrameLayout, a
 * LinearLayout, an AndroidX Toolbar and a title TextView. inflate builds the tree and hands it to
 * bind. bind checks the four children by id in order and throws naming the first one missing, so a
 * returned instance has every field non-null.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewActivityDataPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id._fragment_container, an id with an underscore that the field name lacks.
   */
  @NonNull
  public final FrameLayout FragmentContainer;

  @NonNull
  public final LinearLayout llyToolbarCommon;

  /**
   * Typed as the AndroidX appcompat Toolbar, so the view with this id must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbarCustom;

  @NonNull
  public final TextView tvToolbarTitle;

  private StoreNewActivityDataPlanBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout FragmentContainer, @NonNull LinearLayout llyToolbarCommon,
      @NonNull Toolbar toolbarCustom, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.FragmentContainer = FragmentContainer;
    this.llyToolbarCommon = llyToolbarCommon;
    this.toolbarCustom = toolbarCustom;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewActivityDataPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewActivityDataPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; when attachToParent is true, parent must be
    // non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.store_new_activity_data_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewActivityDataPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Because id is updated before each lookup, a missing toolbar_custom, for example, leaves id
    // equal to R.id.toolbar_custom at the break, after the container and row were already found.
    missingId: {
      id = R.id._fragment_container;
      FrameLayout FragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (FragmentContainer == null) {
        break missingId;
      }

      id = R.id.lly_toolbar_common;
      LinearLayout llyToolbarCommon = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarCommon == null) {
        break missingId;
      }

      id = R.id.toolbar_custom;
      Toolbar toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other root types throw ClassCastException here, even
      // after all four lookups succeed.
      return new StoreNewActivityDataPlanBinding((LinearLayout) rootView, FragmentContainer,
          llyToolbarCommon, toolbarCustom, tvToolbarTitle);
    }
    // Reachable only via a break; the entry name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
