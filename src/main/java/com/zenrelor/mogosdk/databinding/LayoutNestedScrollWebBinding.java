/*
 * Binds layout_nested_scroll_web, whose NestedScrollView root wraps a LollipopFixedWebView. The
 * root is also published as nsvContent. A single findViewById in bind decides between returning
 * the holder and throwing with the webView resource name, and inflate only supplies the root and
 * defers to bind.
 */
package com.zenrelor.mogosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.mogosdk.R;
import com.zenrelor.mogosdk.ui.web.LollipopFixedWebView;

public final class LayoutNestedScrollWebBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the same NestedScrollView instance as rootView, not a separate child.
   */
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
    // Inflating detached keeps root as the scroll view itself rather than the parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_nested_scroll_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNestedScrollWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before the web view is looked up,
      // so in that case the missing-view message is never reached.
      NestedScrollView nsvContent = (NestedScrollView) rootView;

      id = R.id.webView;
      LollipopFixedWebView webView = (LollipopFixedWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutNestedScrollWebBinding((NestedScrollView) rootView, nsvContent, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
