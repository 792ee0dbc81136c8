/*
 * Binds the layout_app_web layout: a FrameLayout root exposed through getRoot and also as
 * flContent, plus a required LollipopFixedWebView found by id. inflate builds the tree, optionally
 * attaches it, and bind checks the web view before constructing the binding.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;
import com.zenrelor.common.pages.web.LollipopFixedWebView;

public final class LayoutAppWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LollipopFixedWebView webView;

  private LayoutAppWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, so bind below searches only this
    // layout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_app_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppWebBinding bind(@NonNull View rootView) {
    // flContent is the root itself, taken before the webView lookup; this cast and the one in the
    // return both require a FrameLayout root.
    FrameLayout fl_content = (FrameLayout) rootView;

    LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    // If webView is absent, NullPointerException is thrown with the id's resource name and no
    // binding is returned.
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.webView)));
    }

    return new LayoutAppWebBinding((FrameLayout) rootView, fl_content, webView);
  }
}
