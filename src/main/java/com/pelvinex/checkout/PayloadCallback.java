/*
 * Runs once dismiss has torn down any earlier session. It parses the stored payload into an
 * ApiRequest and builds a new CheckoutWebFlow that takes over the response callback. It then
 * copies the current launchId into the flow and registers the flow's filter URL with the bridge.
 * Any failure goes to the page as an error message instead of being thrown.
 */
package com.pelvinex.checkout;

import org.json.JSONObject;

final class PayloadCallback implements BridgeBase.Callback2 {

    private PayloadHandler handler;
    private JSONObject object;
    private String key;
    private String sessionId;
    private WebBridge.ResponseCallback callback;

    PayloadCallback(PayloadHandler handler, JSONObject object, String key, String sessionId, WebBridge.ResponseCallback callback) {
        this.handler = handler;
        this.object = object;
        this.key = key;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        try {
            ApiRequest object = handler.base.parseResponse(this.object);
            handler.base.session = new CheckoutWebFlow(handler.base.getContext2(), object, this.key, this.sessionId, callback);
            // An id set before this session existed would otherwise be lost, because setLaunchId
            // only updates an existing session.
            handler.base.session.setCheckoutId(handler.base.launchId);
            handler.base.registerFilter(handler.base.session.getFilterUrl());
        } catch (Exception e) {
            this.callback.onError(e.getMessage());
        }
    }
}
