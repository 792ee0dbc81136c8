/*
 * Single-method callback that receives a CallbackResult through onResult.
 */
package com.solretix.util;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
