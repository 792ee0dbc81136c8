/* Stand-in for AgentWeb (com.just.agentweb, not served here): the page's WebViewClient. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
