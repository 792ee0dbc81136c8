/* Stand-in for the UnionPay SDK's log helper com.unionpay.utils.j (the SDK ships it under this
 * short name; cannot run here): b = info, c = error, written to android.util.Log. */
package com.unionpay.utils;

public final class j {
    private j() {
    }

    public static int b(String tag, String msg) {
        return android.util.Log.i(tag, String.valueOf(msg));
    }

    public static int c(String tag, String msg) {
        return android.util.Log.e(tag, String.valueOf(msg));
    }
}
