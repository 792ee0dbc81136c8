/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

/** A request or an authorization the SDK cannot use. */
public class InvalidArgumentException extends BraintreeException {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
