/*
 * Ends a close request. On the UI thread it asks the bridge to dismiss the session. When the
 * dismissal finishes, it clears the already-launched ids, resets the WebView's closed flag if the
 * WebView supports one, and reports success.
 */
package com.pelvinex.checkout;

import android.app.Activity;

final class CloseCallback implements BridgeBase.Callback2, UiDispatcher.ActivityCallback {

    private CloseHandler handler;
    private WebBridge.ResponseCallback callback;

    CloseCallback(CloseHandler handler, WebBridge.ResponseCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onActivity(Activity activity) throws Exception {
        handler.base.dismiss(this);
    }

    @Override
    public final void onComplete() {
        // Runs only after dismiss has finished, so any launched activity has already been told to
        // finish.
        VisaCheckoutSdk.clearAlreadyLaunchedIds();
        if (handler.base.webView instanceof Closable) {
            ((Closable) handler.base.webView).setClosed(false);
        }

        callback.onSuccess(null);
    }
}
