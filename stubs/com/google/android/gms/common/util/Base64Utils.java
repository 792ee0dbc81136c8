/* Stand-in for Google Play services (maps, location, common, tasks; need Google Play services on a
 * device; cannot run here): Play services' Base64 helpers, on android.util.Base64 (DEFAULT flags,
 * as the library uses). */
package com.google.android.gms.common.util;

import android.util.Base64;

public final class Base64Utils {
    private Base64Utils() {
    }

    public static String encode(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static byte[] decode(String encoded) {
        return encoded == null ? null : Base64.decode(encoded, Base64.DEFAULT);
    }
}
