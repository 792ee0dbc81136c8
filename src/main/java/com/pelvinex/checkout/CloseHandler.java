/*
 * Handles the close message by posting an ActivityTask to the activity's UI thread, wrapping a
 * CloseCallback and the page's response callback.
 */
package com.pelvinex.checkout;

import android.app.Activity;

final class CloseHandler implements WebBridge.MessageHandler {

    final BridgeBase base;

    CloseHandler(BridgeBase base) {
        this.base = base;
    }

    @Override
    public final void handle(BridgeRequest message, final WebBridge.ResponseCallback responseCallback) throws Exception {
        Activity activity = base.getActivity();
        UiDispatcher.ActivityCallback callback = new CloseCallback(this, responseCallback);
        activity.runOnUiThread(new ActivityTask(callback, activity, responseCallback));
    }
}
