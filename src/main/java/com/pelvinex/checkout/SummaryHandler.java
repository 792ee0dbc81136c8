/*
 * Casts the message data to a JSON object and builds a payment summary from it; a non-object
 * payload throws before any reply is sent. It then acknowledges the message with a null result and
 * posts the summary to the activity's UI thread.
 */
package com.pelvinex.checkout;

import org.json.JSONObject;

final class SummaryHandler implements MessageBridge.MessageHandler {
  SummaryHandler(final CheckoutWebBridge arg){
    outer = arg;
  }

  @Override public final void handle(BridgeMessage bridgeMessage,
      final MessageBridge.ResponseCallback callback)
      throws Exception {
    final VisaPaymentSummary summary = new VisaPaymentSummary(
        (JSONObject) bridgeMessage.getData());
    // The acknowledgement is sent before the listener runs, so the web side does not wait on UI
    // work.
    callback.onSuccess(null);
    outer.getActivity().runOnUiThread(new SummaryRunnable(this, summary));
  }

  final CheckoutWebBridge outer;
}
