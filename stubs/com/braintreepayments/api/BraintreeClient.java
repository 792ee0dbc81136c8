/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/** Holds the client token (authorization) the other clients work with. No browser hand-off ever
 * starts here, so there is never a browser result to deliver. */
public class BraintreeClient {
    private final Context context;
    private final String authorization;
    private final String returnUrlScheme;

    public BraintreeClient(Context context, String authorization) {
        this(context, authorization, context == null ? null : context.getPackageName() + ".braintree");
    }

    public BraintreeClient(Context context, String authorization, String returnUrlScheme) {
        this.context = context == null ? null : context.getApplicationContext();
        this.authorization = authorization;
        this.returnUrlScheme = returnUrlScheme;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getReturnUrlScheme() {
        return returnUrlScheme;
    }

    Context getContext() {
        return context;
    }

    public BrowserSwitchResult deliverBrowserSwitchResult(FragmentActivity activity) {
        return null;
    }

    static BraintreeException unavailable(String what) {
        return new BraintreeException(what + " is not available: no Braintree service can be reached");
    }
}
