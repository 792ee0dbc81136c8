/*
 * Single-method callback that passes one int result back to its caller.
 */
package com.zenrelor.alerter;

public interface IntCallback {

    void onResult(int result);

}
