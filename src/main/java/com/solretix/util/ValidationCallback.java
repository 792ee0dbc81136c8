/*
 * Result callback whose onResult receives a ValidateResponse plus an accompanying string.
 */
package com.solretix.util;

import com.solretix.cardinalmobilesdk.models.ValidateResponse;

public interface ValidationCallback extends ResultCallback {
    void onResult(ValidateResponse validateResponse, String data);
}
