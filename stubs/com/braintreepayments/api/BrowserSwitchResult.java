/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

/** What a browser hand-off brought back: the request code it was started with and its status. */
public class BrowserSwitchResult {
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_CANCELED = 2;

    private final int requestCode;
    private final int status;

    public BrowserSwitchResult(int requestCode, int status) {
        this.requestCode = requestCode;
        this.status = status;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getStatus() {
        return status;
    }
}
