/*
 * Keyboard visibility helper whose check always answers that the keyboard is hidden.
 */
package com.zenrelor.common.utils;

import android.content.Context;

public class KeyboardUtil {
    // Always reports the keyboard as hidden.
    public static boolean isKeyboardShowing(Context context) {
        return false;
    }
}
