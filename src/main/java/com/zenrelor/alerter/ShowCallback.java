/*
 * Listener with one no-argument hook and no result value passed back.
 */
package com.zenrelor.alerter;

public interface ShowCallback {

    /**
     * Called when the alert is shown.
     */
    void onShow();

}
