/*
 * Binds layout_app_web, a FrameLayout root holding a LollipopFixedWebView, and exposes the root a
 * second time as flContent. Both inflate overloads end in bind, which performs the only lookup and
 * throws, naming webView, if that view is absent.
 */
package com.zenrelor.mogosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.mogosdk.R;
import com.zenrelor.mogosdk.ui.web.LollipopFixedWebView;

public final class LayoutAppWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Found with findViewById, which searches the root and all its descendants, so the web view may
   * sit at any depth in the layout.
   */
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
    // Attaching manually after inflating with false keeps root as the layout root for bind. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_app_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // flContent is the root cast again, so flContent and getRoot return the same view instance.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.webView;
      LollipopFixedWebView webView = (LollipopFixedWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutAppWebBinding((FrameLayout) rootView, flContent, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
