/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

/** 3-D Secure verification. Nothing can be verified here: the lookup answers with an error and a
 * continued verification ends in onThreeDSecureFailure. */
public class ThreeDSecureClient {
    private final BraintreeClient braintreeClient;
    private ThreeDSecureListener listener;

    public ThreeDSecureClient(FragmentActivity activity, BraintreeClient braintreeClient) {
        this.braintreeClient = braintreeClient;
        if (activity instanceof ThreeDSecureListener) listener = (ThreeDSecureListener) activity;
    }

    public void setListener(ThreeDSecureListener listener) {
        this.listener = listener;
    }

    public void performVerification(FragmentActivity activity, ThreeDSecureRequest request, ThreeDSecureResultCallback callback) {
        if (request == null || request.getNonce() == null || request.getAmount() == null) {
            callback.onResult(null, new InvalidArgumentException("The request needs a nonce and an amount"));
            return;
        }
        callback.onResult(null, BraintreeClient.unavailable("3-D Secure"));
    }

    public void continuePerformVerification(FragmentActivity activity, ThreeDSecureRequest request, ThreeDSecureResult result) {
        if (listener != null) listener.onThreeDSecureFailure(BraintreeClient.unavailable("3-D Secure"));
    }
}
