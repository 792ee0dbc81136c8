/*
 * Handles the launch message by posting an ActivityTask to the activity's UI thread, wrapping a
 * LaunchCallback and the page's response callback.
 */
package com.pelvinex.checkout;

import android.app.Activity;

final class LaunchHandler implements WebBridge.MessageHandler {

    final BridgeBase base;

    LaunchHandler(BridgeBase base) {
        this.base = base;
    }

    @Override
    public final void handle(BridgeRequest message, WebBridge.ResponseCallback responseCallback) throws Exception {
        Activity activity = base.getActivity();
        UiDispatcher.ActivityCallback callback = new LaunchCallback(this, responseCallback);
        activity.runOnUiThread(new ActivityTask(callback, activity, responseCallback));
    }
}
