/*
 * Binds a RelativeLayout root that holds a FrameLayout content area and an included toolbar, and
 * exposes each as a final field. inflate always inflates detached, attaches to the parent only
 * when asked, and then hands the root to bind. bind looks up each required child and throws,
 * naming the first one that is missing.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreActivityDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FlContent;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout LayoutStoreDisplay;

  @NonNull
  public final View includeToolbar;

  private StoreActivityDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout FlContent, @NonNull RelativeLayout LayoutStoreDisplay,
      @NonNull View includeToolbar) {
    this.rootView = rootView;
    this.FlContent = FlContent;
    this.LayoutStoreDisplay = LayoutStoreDisplay;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind sees the layout's own root; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.store_activity_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break out of this block id names the
    // view that was missing.
    missingId: {
      id = R.id._fl_content;
      FrameLayout FlContent = ViewBindings.findChildViewById(rootView, id);
      if (FlContent == null) {
        break missingId;
      }

      RelativeLayout LayoutStoreDisplay = (RelativeLayout) rootView;

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      return new StoreActivityDisplayBinding((RelativeLayout) rootView, FlContent,
          LayoutStoreDisplay, includeToolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
