/*
 * Answers a bridge message by wrapping a launch handler that reports success with a null payload
 * in a ReadyHandler and installing it on the controller; the callback fires only when that
 * handler's launch is invoked.
 */
package com.pelvinex.checkout;

final class SessionReadyListener implements Bridge.MessageHandler {
    private CheckoutWebController controller;
    final ManualCheckoutSession session;

    SessionReadyListener(CheckoutWebController controller, ManualCheckoutSession session) {
        this.controller = controller;
        this.session = session;
    }

    @Override
    public final void handle(BridgeMessage bridgeMessage, Bridge.ResponseCallback callback) throws Exception {
        ReadyHandler readyHandler = new ReadyHandler(this, new ManualCheckoutSession.ManualCheckoutLaunchHandler() {
            @Override
            public final void launch() {
                callback.onSuccess(null);
            }
        });
        this.controller.setReadyHandler(readyHandler);
    }
}
