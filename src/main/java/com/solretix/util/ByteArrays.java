/*
 * Provides static byte-array equality checks. The first one reads every position of right, and the
 * second returns at the first difference.
 */
package com.solretix.util;

import java.util.Vector;

public final class ByteArrays {
    public final Vector entries = new Vector();

    public static boolean constantTimeAreEqual(byte[] left, byte[] right) {
        // Unlike areEqual, two null arrays give false here.
        if (left == null || right == null) {
            return false;
        }

        if (left == right) {
            return true;
        }

        int length = (left.length < right.length) ? left.length : right.length;
        // This is nonzero whenever the lengths differ, e.g. 2 ^ 3 = 1. The tail loop cannot change
        // the answer, since right[i] ^ ~right[i] is always -1.
        int result = left.length ^ right.length;

        for (int i = 0; i != length; i++) {
            result |= left[i] ^ right[i];
        }

        for (int i = length; i < right.length; i++) {
            result |= right[i] ^ ~right[i];
        }

        return result == 0;
    }

    public static boolean areEqual(byte[] left, byte[] right) {
        if (left == right) {
            return true;
        }

        if (left == null || right == null) {
            return false;
        }

        if (left.length != right.length) {
            return false;
        }

        for (int i = 0; i != left.length; i++) {
            if (left[i] != right[i]) {
                return false;
            }
        }

        return true;
    }
}
