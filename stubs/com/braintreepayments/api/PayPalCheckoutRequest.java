/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

/** A one-time PayPal checkout for an amount. */
public class PayPalCheckoutRequest extends PayPalRequest {
    private final String amount;
    private String intent = "authorize";

    public PayPalCheckoutRequest(String amount) {
        this.amount = amount;
    }

    public String getAmount() { return amount; }
    public String getIntent() { return intent; }
    public void setIntent(String intent) { this.intent = intent; }
}
