/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

/** Turns card fields into a nonce. Here no card is ever tokenized: the callback gets an error. */
public class CardClient {
    private final BraintreeClient braintreeClient;

    public CardClient(BraintreeClient braintreeClient) {
        this.braintreeClient = braintreeClient;
    }

    public void tokenize(Card card, CardTokenizeCallback callback) {
        if (card == null || card.getNumber() == null || card.getNumber().isEmpty()) {
            callback.onResult(null, new InvalidArgumentException("A card number is required"));
            return;
        }
        callback.onResult(null, BraintreeClient.unavailable("Card payment"));
    }
}
