/* Stand-in for the Visa Checkout SDK's CheckoutButton (the SDK pays through Visa's servers, which
 * cannot be reached here, and is not served): a button that stays disabled, so no checkout can start
 * and nothing is ever paid. */
package com.pelvinex.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class CheckoutButton extends ImageButton {
    public CheckoutButton(Context context) {
        this(context, null);
    }

    public CheckoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabled(false);
        setContentDescription("Visa Checkout");
    }
}
