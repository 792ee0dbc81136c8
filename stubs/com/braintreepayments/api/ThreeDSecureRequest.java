/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

/** What a 3-D Secure verification is asked for. */
public class ThreeDSecureRequest {
    public static final String VERSION_1 = "1";
    public static final String VERSION_2 = "2";

    private String amount;
    private String nonce;
    private String versionRequested = VERSION_2;

    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getNonce() { return nonce; }
    public void setNonce(String nonce) { this.nonce = nonce; }
    public String getVersionRequested() { return versionRequested; }
    public void setVersionRequested(String versionRequested) { this.versionRequested = versionRequested; }
}
