/*
 * Binds the layout_nested_scroll_web layout, a NestedScrollView root containing a
 * LollipopFixedWebView, to typed fields. inflate delegates to bind, which treats the root as the
 * scroll container and looks up only the web view by ID. The binding exposes the scroll view
 * twice, as getRoot and as nsvContent, both referring to the same object.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;
import com.zenrelor.common.pages.web.LollipopFixedWebView;

public final class LayoutNestedScrollWebBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final LollipopFixedWebView webView;

  private LayoutNestedScrollWebBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsvContent, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.nsvContent = nsvContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNestedScrollWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNestedScrollWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the root is attached by addView, and only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nested_scroll_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNestedScrollWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // nsvContent is the root itself, not a child lookup. No ID is set before this line, and a
      // root of the wrong type throws ClassCastException before the missing-view path can be
      // reached.
      NestedScrollView nsvContent = (NestedScrollView) rootView;

      // id is first assigned here. The break below is the only way to reach the error path, so id
      // is always initialized when getResourceName uses it.
      id = R.id.webView;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutNestedScrollWebBinding((NestedScrollView) rootView, nsvContent, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
