/*
 * Keeps one lazily created, process-wide holder for a JwtPayloadDecoder, a SecretKey, an index and
 * two char arrays. getInstance builds it under the class lock, and clear drops it so the next
 * getInstance builds a new one. Every method also advances the shared seed and state counters, and
 * their parity picks the branch each call takes. The order of calls across methods therefore
 * affects later calls.
 */
package com.solretix.util;

import javax.crypto.SecretKey;

final class SecretKeyHolder {
    private static SecretKeyHolder instance = null;
    /**
     * seed and state always hold the last sum mod 128; each method reads one, adds a constant and
     * writes the other.
     */
    private static int state = 0;
    private static int seed = 1;
    JwtPayloadDecoder decoder;
    int index = 0;
    SecretKey key;
    private char[] firstChars = null;
    private char[] secondChars = null;

    private SecretKeyHolder() {}

    public static synchronized SecretKeyHolder getInstance() {
        int i = seed;
        // (i & 67) + (i | 67) equals i + 67; on the first call seed is 1, so i1 = 68, which is
        // even, and the else branch creates the holder.
        int i1 = (i & 67) + (i | 67);
        state = i1 % 128;
        creation: {
            if (i1 % 2 != 0) {
                SecretKeyHolder current = instance;
                int i2 = 71 / 0;
                if (current != null) {
                    break creation;
                }
            } else if (instance != null) {
                break creation;
            }
            instance = new SecretKeyHolder();
            int i3 = state;
            // This expression equals i3 + 87; after a first call, state is 68, so seed becomes 155
            // % 128 = 27.
            int i4 = (i3 & ~87 | ~i3 & 87) - ~((i3 & 87) << 1) - 1;
            seed = i4 % 128;
        }
        SecretKeyHolder secretKeyHolder = instance;
        int i7 = seed;
        // i8 is seed + 49; continuing the first call, 27 + 49 = 76 is even, so the new holder is
        // returned and state becomes 76.
        int i8 = (i7 & 49) + (i7 | 49);
        state = i8 % 128;
        if (i8 % 2 == 0) {
            return secretKeyHolder;
        }
        throw null;
    }

    public static void clear() {
        int i = state;
        // i1 is state + 95; for example, after a first getInstance, state is 76, so i1 = 171,
        // which is odd, and the holder is dropped; seed becomes 76 + 17 = 93.
        int i1 = (i ^ 95) + ((i & 95) << 1);
        seed = i1 % 128;
        boolean odd = i1 % 2 != 0;
        instance = null;
        if (odd) {
            i += 19;
            int i2 = i - 1 - 1;
            seed = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        throw null;
    }

    public final char[] getFirstChars() {
        int i = seed;
        // i3 works out to seed + 31; state takes it mod 128, then seed becomes state + 37 mod 128,
        // and firstChars is returned on every path.
        int i1 = (i | 31) << 1;
        int i2 = -(i ^ 31);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        state = i4;
        int i5 = i3 % 2;
        char[] cArr = this.firstChars;
        int i6 = (i4 & 37) + (i4 | 37);
        seed = i6 % 128;
        int i7 = i6 % 2;
        return cArr;
    }

    public final JwtPayloadDecoder getDecoder() {
        // state becomes seed + 13 mod 128, then seed becomes state + 9 mod 128; the decoder is
        // returned when that sum is odd.
        int i = seed + 14 - 1;
        int i1 = i % 128;
        state = i1;
        int i2 = i % 2;
        JwtPayloadDecoder jwtPayloadDecoder = this.decoder;
        int i3 = (i1 & 9) + (i1 | 9);
        seed = i3 % 128;
        if (i3 % 2 != 0) {
            return jwtPayloadDecoder;
        }
        throw null;
    }

    public final char[] getSecondChars() {
        int i = seed;
        int i1 = i & 49;
        // i2 equals i | 49, so i3 is seed + 49; seed then becomes state + 109 mod 128.
        int i2 = -(-(i ^ 49 | i1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        state = i4;
        char[] cArr;
        if (i3 % 2 != 0) {
            cArr = this.secondChars;
            int i5 = 68 / 0;
        } else {
            cArr = this.secondChars;
        }
        int i5 = (i4 ^ 109) + ((i4 & 109) << 1);
        seed = i5 % 128;
        if (i5 % 2 != 0) {
            return cArr;
        }
        int i6 = 70 / 0;
        return cArr;
    }
}
