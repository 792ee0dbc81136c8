/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

import java.io.IOException;

/** Base of the SDK's errors. */
public class BraintreeException extends IOException {
    public BraintreeException(String message) {
        super(message);
    }
}
