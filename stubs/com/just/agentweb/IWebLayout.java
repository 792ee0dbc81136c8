/* Stand-in for AgentWeb (com.just.agentweb, not served here): a layout that supplies the WebView and
 * the view group holding it. */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    V getLayout();

    T getWebView();
}
