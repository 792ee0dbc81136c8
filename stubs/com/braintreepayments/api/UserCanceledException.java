/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

/** The buyer left a payment flow before it finished. */
public class UserCanceledException extends BraintreeException {
    public UserCanceledException(String message) {
        super(message);
    }
}
