/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

/** A tokenized card with its 3-D Secure information. */
public class CardNonce extends PaymentMethodNonce {
    private final ThreeDSecureInfo threeDSecureInfo;

    public CardNonce(String string, ThreeDSecureInfo threeDSecureInfo) {
        super(string);
        this.threeDSecureInfo = threeDSecureInfo == null ? new ThreeDSecureInfo(false, false) : threeDSecureInfo;
    }

    public ThreeDSecureInfo getThreeDSecureInfo() {
        return threeDSecureInfo;
    }
}
