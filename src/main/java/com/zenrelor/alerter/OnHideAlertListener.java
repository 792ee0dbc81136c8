/*
 * Told when a top alert has slid out and left the screen.
 */
package com.zenrelor.alerter;

public interface OnHideAlertListener {

    void onHide();

}
