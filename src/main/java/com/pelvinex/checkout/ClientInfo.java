/*
 * Builds a text key from a language code, an optional locale and two WebUtils device checks, and
 * returns a label string. Each method updates the static counters cursor and marker, whose parity
 * picks branches in buildKey and getLabel. All strings come from decode, which reads a slice of
 * alphabet.
 */
package com.pelvinex.checkout;

import android.content.Context;

final class ClientInfo {
    static String buildKey(Context context, String languageCode, String locale) {
        String key = languageCode + decode('\u24a8',0,30).intern();
        // A null locale yields 59, so a fixed suffix is appended; otherwise the locale is
        // appended, kept as is only when it matches a fixed value.
        if ((locale != null ? 10 : 59) == 59) {
            key +=  decode('\0',45,7).intern() + decode('\uff2a',52,8).intern().toLowerCase();
            int n = cursor + 109;
            marker = n % 128;
        }else {
            key += locale.toString().equalsIgnoreCase(decode('\u53c0',30,14).intern()) ?
                    (decode('\u49cb',44,1).intern() + locale)
                    : decode('\0',45,7).intern() + locale.toLowerCase();
        }

        boolean isEmulator = WebUtils.check(context, decode('\0',60,36).intern());
        boolean isRooted = WebUtils.check(context, decode('\0',96,24).intern());

        // String.valueOf appends each check result as "true" or "false".
        key += decode('\0',120,22).intern() + String.valueOf(isEmulator);
        key += decode('\u3a9c',142,23).intern() + String.valueOf(isRooted);

        int n = cursor + 77;
        marker = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return key;
    }

    // Counters that steer the alternating branches in this class.
    private static int cursor = 1;
    private static int marker = 0;
    private static char[] alphabet = new char[]{};
    private static long mask = 883720233135159683L;

    // Decodes an obfuscated string from a slice of the character table.
    private static String decode(char c, int offset, int length) {
        int n = cursor + 13;
        marker = n % 128;
        char[] data = new char[length];
        // Reads length characters from offset, so offset + length must not exceed alphabet's
        // length.
        for (int i = 0; ((i < length ? 0 : 1) != 1); ++i) {
            int m = marker + 17;
            cursor = m % 128;
            // At i = 0 the mask term is 0, so data[0] is alphabet[offset] ^ c.
            data[i] = (char) (((int) alphabet[offset + i] ^ (i * mask)) ^ c);
        }

        String result = new String(data);

        int k = marker + 91;
        cursor = k % 128;

        return result;
    }

    static String getLabel() {
        int n = cursor + 1;
        marker = n % 128;
        int offset;
        int length;
        // With cursor 1, n is 2 and even, so the slice at offset 165 with length 37 is decoded.
        if (n % 2 == 0) {
            offset = 165;
            length = 37;
        } else {
            offset = 5985;
            length = 35;
        }
        return decode('\0', offset, length).intern();
    }
}
