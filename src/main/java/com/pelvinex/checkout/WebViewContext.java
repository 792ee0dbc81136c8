/*
 * Adapts a WebView to BridgeBase: the bridge name is the page URL from WebUtils.getPageUrl, and
 * the context is the WebView's own.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.webkit.WebView;

final class WebViewContext extends BridgeBase {
  public WebViewContext(WebView webView) {
    super(webView);
  }

  @Override
  protected final String getBridgeName2() {
    return WebUtils.getPageUrl(getWebView(), true);
  }

  @Override
  protected final Context getContext2() {
    return getWebView().getContext();
  }
}
