/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

/** The 3-D Secure outcome attached to a card nonce. */
public class ThreeDSecureInfo {
    private final boolean liabilityShifted;
    private final boolean liabilityShiftPossible;

    public ThreeDSecureInfo(boolean liabilityShifted, boolean liabilityShiftPossible) {
        this.liabilityShifted = liabilityShifted;
        this.liabilityShiftPossible = liabilityShiftPossible;
    }

    public boolean isLiabilityShifted() { return liabilityShifted; }
    public boolean isLiabilityShiftPossible() { return liabilityShiftPossible; }
}
