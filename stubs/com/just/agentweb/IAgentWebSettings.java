/* Stand-in for AgentWeb (com.just.agentweb, not served here): settings applied to the WebView. */
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings<T extends android.webkit.WebSettings> {
    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
