/*
 * Wraps the activity_web layout in an object holding its content frame and toolbar view. inflate
 * creates the tree, optionally attaches it, and hands the root to bind. bind finds both views by
 * id, then builds the binding around the root cast to RelativeLayout. A missing view makes bind
 * throw a NullPointerException naming the id.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same R.id._fl_content constant and field name as ActivityAgreementWebBinding, though
   * the two classes share no type.
   */
  @NonNull
  public final FrameLayout FlContent;

  /**
   * Typed only as View, so callers cast it to reach the toolbar's own views or methods.
   */
  @NonNull
  public final View includeToolbar;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FlContent,
      @NonNull View includeToolbar) {
    this.rootView = rootView;
    this.FlContent = FlContent;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the result the layout's root. The parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The content frame is checked first; if both ids are missing, only _fl_content is named.
    missingId: {
      id = R.id._fl_content;
      FrameLayout FlContent = ViewBindings.findChildViewById(rootView, id);
      if (FlContent == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      return new ActivityWebBinding((RelativeLayout) rootView, FlContent, includeToolbar);
    }
    // getResourceName maps the id that failed back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
