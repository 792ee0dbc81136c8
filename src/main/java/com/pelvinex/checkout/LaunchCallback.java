/*
 * Starts CheckoutWebViewActivity on the UI thread with the return and checkout URLs built by the
 * current session. The launched flag lets only one launch through until dismiss clears it. A
 * payload must have been handled first, because a null session throws a NullPointerException here.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Intent;

import cipher.BlockCipher;

final class LaunchCallback implements UiDispatcher.ActivityCallback {

    private LaunchHandler handler;
    private WebBridge.ResponseCallback callback;

    LaunchCallback(LaunchHandler handler, WebBridge.ResponseCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onActivity(Activity activity) throws Exception {
        // This check-then-set works because it runs on the UI thread.
        if (!handler.base.launched) {
            handler.base.launched = true;
            Intent intent = new Intent(activity, CheckoutWebViewActivity.class);
            intent.putExtra(decodeString(new int[]{}, 17).intern(), handler.base.session.buildReturnUrl());
            intent.putExtra(decodeString(new int[]{}, 22).intern(), handler.base.session.buildCheckoutUrl());
            activity.startActivity(intent);

            // Success is reported only when there is a response callback.
            if (!(callback == null)) {
                callback.onSuccess(null);
            }
        } else {
            // A repeat launch reports an error and leaves launched as it was.
            callback.onError(decodeString(new int[]{}, 34).intern());
        }
    }

    private static int[] keyTable = {};

    // Decodes an obfuscated string constant in blocks of four characters.
    private static String decodeString(int[] iArr, int length) {
        char[] cArr = new char[4];
        // Each int gives two chars, so n ints give 2n chars, which are later cut to length.
        char[] cArr2 = new char[iArr.length << 1];
        // BlockCipher works on a fresh clone of keyTable for each call.
        int[] iArr2 = (int[]) keyTable.clone();
        int i2 = 0;
        while (!(i2 >= iArr.length)) {
            // Each pair of ints is split into four chars: the high 16 bits, then the low 16 bits
            // of each int.
            cArr[0] = (char) (iArr[i2] >> 16);
            cArr[1] = (char) iArr[i2];
            cArr[2] = (char) (iArr[i2 + 1] >> 16);
            cArr[3] = (char) iArr[i2 + 1];
            BlockCipher.decode(cArr, iArr2, false);
            // Int index i2 maps to char index 2*i2. For example, i2=2 fills chars 4 to 7.
            int i3 = i2 << 1;
            cArr2[i3] = cArr[0];
            cArr2[i3 + 1] = cArr[1];
            cArr2[i3 + 2] = cArr[2];
            cArr2[i3 + 3] = cArr[3];
            i2 += 2;
        }
        return new String(cArr2, 0, length);
    }
}
