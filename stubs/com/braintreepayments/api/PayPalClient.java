/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

/** PayPal checkout. No browser hand-off can start here: a checkout ends in onPayPalFailure. */
public class PayPalClient {
    private final BraintreeClient braintreeClient;
    private PayPalListener listener;

    public PayPalClient(FragmentActivity activity, BraintreeClient braintreeClient) {
        this.braintreeClient = braintreeClient;
        if (activity instanceof PayPalListener) listener = (PayPalListener) activity;
    }

    public void setListener(PayPalListener listener) {
        this.listener = listener;
    }

    public void tokenizePayPalAccount(FragmentActivity activity, PayPalRequest request) {
        if (listener == null) return;
        if (request instanceof PayPalCheckoutRequest && ((PayPalCheckoutRequest) request).getAmount() == null) {
            listener.onPayPalFailure(new InvalidArgumentException("An amount is required"));
            return;
        }
        listener.onPayPalFailure(BraintreeClient.unavailable("PayPal"));
    }

    public void onBrowserSwitchResult(BrowserSwitchResult result, PayPalBrowserSwitchResultCallback callback) {
        if (result != null && result.getStatus() == BrowserSwitchResult.STATUS_CANCELED) {
            callback.onResult(null, new UserCanceledException("User canceled PayPal."));
        } else {
            callback.onResult(null, BraintreeClient.unavailable("PayPal"));
        }
    }
}
