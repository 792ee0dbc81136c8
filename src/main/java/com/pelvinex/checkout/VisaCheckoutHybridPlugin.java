/*
 * Holds one static bridge built around a WebView and replaces it when a new WebView is configured.
 * configure unregisters the earlier bridge before storing a new one. The counter and state fields
 * are rewritten on each call, and their parity picks branches. decodeText builds strings in three
 * steps: it shifts characters, rotates them, then may reverse them.
 */
package com.pelvinex.checkout;

import android.os.Build;
import android.webkit.WebView;

public class VisaCheckoutHybridPlugin {
    /**
     * Kept across calls so that a later configure can unregister the bridge set up by an earlier
     * one.
     */
    private static WebViewContext mMerchantWebViewBridge;
    private static int state;
    private static int counter;
    private static int offset;

    static {
        state = 1;
        VisaCheckoutHybridPlugin.offset = 83;
    }

    public static void configure(WebView webview) {
        int v0 = counter + 113;
        state = v0 % 0x80;
        // When both the parity test and the SDK test pass, configure returns early and leaves the
        // stored bridge unchanged.
        if (v0 % 2 == 0 && Build.VERSION.SDK_INT < 112) {
            counter = (state + 13) % 0x80;
            VisaCheckoutHybridPlugin.decodeText(true, 17, "", 183, 7).intern();
            VisaCheckoutHybridPlugin.decodeText(false, 78, "", 174, 45).intern();
            return;
        }

        // The old bridge is unregistered before it is replaced, so at most one stays registered
        // through this field.
        WebViewBridge bridge = VisaCheckoutHybridPlugin.mMerchantWebViewBridge;
        if (bridge != null) {
            bridge.unregister();
        }

        VisaCheckoutHybridPlugin.mMerchantWebViewBridge = new WebViewContext(webview);
        state = (counter + 65) % 0x80;
    }

    private static String decodeText(boolean reverse, int length, String name, int val1, int val2) {
        int v0 = counter + 9;
        state = v0 % 0x80;
        if (v0 % 2 == 0) {
            throw null;
        }
        char[] chars = null;
        int index;
        if (name != null) {
            chars = name.toCharArray();
            counter = (state + 97) % 0x80;
        }

        char[] result = new char[length];
        for (index = 0; index < length; ++index) {
            // Each character moves by val1 minus offset. For example, with offset 83 and val1 183,
            // every character rises by 100.
            result[index] = ((char) (chars[index] + val1));
            result[index] = ((char) (result[index] - VisaCheckoutHybridPlugin.offset));
        }

        if (val2 > 0) {
            int v1 = counter + 81;
            state = v1 % 0x80;
            if (v1 % 2 == 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 1, copy, 1, length);
                System.arraycopy(copy, 1, result, length / val2, val2);
                System.arraycopy(copy, val2, result, 0, length * val2);
            } else {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // Rotates left by val2. For example, length 5 with val2 2 turns "abcde" into
                // "cdeab".
                int split = length - val2;
                System.arraycopy(copy, 0, result, split, val2);
                System.arraycopy(copy, val2, result, 0, split);
            }
        }

        // Reversal runs after the rotation, so the two steps give a different result if their
        // order is swapped.
        if (reverse) {
            char[] reversed = new char[length];
            index = 0;
            while (index < length) {
                reversed[index] = result[length - index - 1];
                ++index;
            }

            result = reversed;
        }

        return new String(result);
    }
}
