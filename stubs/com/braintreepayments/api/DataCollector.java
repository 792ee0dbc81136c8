/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

import android.content.Context;

import java.util.UUID;

/** Device data for fraud checks: a JSON object with a correlation id made on this device. */
public class DataCollector {
    private final BraintreeClient braintreeClient;

    public DataCollector(BraintreeClient braintreeClient) {
        this.braintreeClient = braintreeClient;
    }

    public String getClientMetadataId(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public void collectDeviceData(Context context, DataCollectorCallback callback) {
        callback.onResult("{\"correlation_id\":\"" + getClientMetadataId(context) + "\"}", null);
    }
}
