/* Stand-in for AgentWeb (com.just.agentweb, not served here): the page's chrome client. */
package com.just.agentweb;

public class WebChromeClient extends MiddlewareWebChromeBase {
}
