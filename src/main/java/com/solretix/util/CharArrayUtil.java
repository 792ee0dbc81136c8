/*
 * Converts strings to char arrays and back, fills arrays with a fixed character, and joins lists
 * of arrays into one string. blank and wipeAll use hasContent to skip null or empty arrays, and
 * wipeAll calls blank on each element in turn. Every method also reads and rewrites the static
 * fields counter and lastResult, reducing each new value modulo 128. The parity of these values
 * decides which branch a call takes, so a call's outcome depends on the calls made before it.
 */
package com.solretix.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class CharArrayUtil {
    /**
     * Written into every slot by blank and never reassigned in this class.
     */
    private static char FILL_CHAR = '0';
    /**
     * Shared by all methods and all callers; each call replaces it with a value reduced modulo
     * 128.
     */
    private static int counter = 1;
    private static int lastResult = 0;


    static {
        // The expression (a ^ b) + ((a & b) << 1) equals a + b, so i4 is 166 + (-82) = 84 and
        // lastResult starts at 84.
        int i = 1 ^ 83;
        int i2 = ((1 & 83) | i) << 1;
        int i3 = -i;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        lastResult = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Non-null, non-empty input returns its characters, so "ab" gives {'a','b'}; null and "" take
     * the empty-array path, whose result depends on the parity computed from lastResult.
     */
    public static char[] toChars(String str) {
        int i = lastResult;
        // Adds 33 to lastResult as carry-free bits plus shifted carry bits; from the initial 84
        // this sets counter to 117.
        int i2 = (i ^ 33) + ((i & 33) << 1);
        counter = i2 % 128;
        int i3 = i2 % 2;
        if ((str != null ? 'M' : '<') != '<') {
            int i4 = ((i & ~75) | (~i & 75)) + ((i & 75) << 1);
            counter = i4 % 128;
            int i5 = i4 % 2;
            if ((str.isEmpty() ? 'C' : '\f') == '\f') {
                char[] charArray = str.toCharArray();
                int i6 = counter + 81;
                lastResult = i6 % 128;
                int i7 = i6 % 2;
                return charArray;
            }
        }
        char[] cArr = new char[0];
        int i8 = lastResult;
        int i9 = i8 & 31;
        int i10 = ((i8 | 31) & ~i9) + (i9 << 1);
        counter = i10 % 128;
        if (i10 % 2 != 0) {
            return cArr;
        }
        throw null;
    }

    /**
     * Null and empty arrays are not filled; any other array is overwritten in place and the same
     * reference is returned.
     */
    public static char[] blank(char[] cArr) {
        int i = lastResult;
        int i2 = i & 77;
        int i3 = (i ^ 77) | i2;
        int i4 = (i2 & i3) + (i3 | i2);
        counter = i4 % 128;
        int i5 = i4 % 2;
        if ((hasContent(cArr) ? ';' : 'K') != 'K') {
            int i6 = lastResult;
            int i7 = ((i6 | 65) << 1) - (i6 ^ 65);
            counter = i7 % 128;
            char[] cArr2 = i7 % 2 != 0 ? new char[0] : new char[1];
            int i8 = i6 & 1;
            int i9 = (((i6 ^ 1) | i8) << 1) - ((i6 | 1) & ~i8);
            counter = i9 % 128;
            int i10 = i9 % 2;
            return cArr2;
        }
        // Changes the caller's array directly, so every holder of that reference sees only
        // FILL_CHAR afterwards.
        Arrays.fill(cArr, FILL_CHAR);
        int i11 = counter + 76;
        int i12 = (i11 & ~0) + (i11 | -1);
        lastResult = i12 % 128;
        int i13 = i12 % 2;
        return cArr;
    }

    /**
     * Builds a new String from a non-null, non-empty array without clearing the array; null and
     * empty input lead to the null-returning path.
     */
    public static String fromChars(char[] cArr) {
        int i = counter;
        int i2 = i & 25;
        int i3 = i2 - ~((i ^ 25) | i2) - 1;
        lastResult = i3 % 128;
        int i4 = i3 % 2;
        if ((cArr != null ? 'Q' : '5') != '5') {
            int i5 = i & 61;
            int i6 = -(-((i ^ 61) | i5));
            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
            lastResult = i7 % 128;
            if (i7 % 2 != 0) {
                int length = cArr.length;
                throw null;
            }
            if (cArr.length != 0) {
                String str = new String(cArr);
                int i8 = counter;
                int i9 = (i8 ^ 55) + ((i8 & 55) << 1);
                lastResult = i9 % 128;
                if (i9 % 2 == 0) {
                    return str;
                }
                int i10 = 81 / 0;
                return str;
            }
        }
        int i11 = lastResult;
        int i12 = (i11 & 44) + (i11 | 44);
        int i13 = (i12 & ~0) + (i12 | -1);
        counter = i13 % 128;
        if (i13 % 2 != 0) {
            return null;
        }
        int i14 = 70 / 0;
        return null;
    }

    /**
     * A null list yields a new empty ArrayList. Otherwise each element goes to blank in iteration
     * order, null or empty elements are left as they are, and the same list object is returned.
     */
    public static List<char[]> wipeAll(List<char[]> list) {
        int i = counter;
        int i2 = (i ^ 7) + ((i & 7) << 1);
        lastResult = i2 % 128;
        int i3 = i2 % 2;
        if (list == null) {
            ArrayList arrayList = new ArrayList();
            int i4 = counter + 24;
            int i5 = ((i4 | -1) << 1) - ~i4;
            lastResult = i5 % 128;
            int i6 = i5 % 2;
            return arrayList;
        }
        Iterator<char[]> it = list.iterator();
        int i7 = counter;
        int i8 = (i7 | 35) << 1;
        int i9 = -((~i7 & 35) | (i7 & ~35));
        while (true) {
            // i8 and i9 are refreshed after each blank call from counter, which blank may have
            // changed.
            int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
            lastResult = i10 % 128;
            int i11 = i10 % 2;
            if (!it.hasNext()) {
                int i12 = counter + 122 - 1;
                lastResult = i12 % 128;
                if (i12 % 2 == 0) {
                    return list;
                }
                throw null;
            }
            int i13 = lastResult + 126 - 1;
            counter = i13 % 128;
            int i14 = i13 % 2;
            blank(it.next());
            int i15 = counter;
            i8 = i15 & 21;
            i9 = (i15 ^ 21) | i8;
        }
    }

    /**
     * Appends the arrays in list order, so {"ab","c"} gives "abc". The list must be non-null
     * because iterator() is called on it at once.
     */
    public static String concat(List<char[]> list) {
        StringBuilder sb = new StringBuilder();
        Iterator<char[]> it = list.iterator();
        int i = counter;
        int i2 = ((i | 49) << 1) - (i ^ 49);
        lastResult = i2 % 128;
        int i3 = i2 % 2;
        while (true) {
            if (!it.hasNext()) {
                String str = sb.toString();
                int i4 = counter;
                int i5 = ((i4 | 57) << 1) - ((~i4 & 57) | (i4 & ~57));
                lastResult = i5 % 128;
                if (i5 % 2 == 0) {
                    return str;
                }
                throw null;
            }
            int i6 = counter;
            int i7 = ((i6 | 122) << 1) - (i6 ^ 122);
            int i8 = ((i7 | -1) << 1) - ~i7;
            lastResult = i8 % 128;
            int i9 = i8 % 2;
            sb.append(it.next());
            int i10 = counter;
            int i11 = i10 ^ 39;
            int i12 = ((i10 & 39) | i11) << 1;
            int i13 = -i11;
            int i14 = ((i12 | i13) << 1) - (i12 ^ i13);
            lastResult = i14 % 128;
            int i15 = i14 % 2;
        }
    }

    // Returns true when the array is null or empty.
    public static boolean hasContent(char[] cArr) {
        int i = counter;
        int i2 = i & 27;
        int i3 = (~i2 & (i | 27)) + (i2 << 1);
        lastResult = i3 % 128;
        // An odd i3 leaves this branch before the array is looked at.
        if (i3 % 2 != 0) {
            throw null;
        }
        if (cArr != null) {
            int i4 = i | 69;
            int i5 = (i4 << 1) - (i4 & ~(i & 69));
            lastResult = i5 % 128;
            int i6 = i5 % 2;
            if (cArr.length != 0) {
                int i7 = i & 101;
                int i8 = i7 + ((i ^ 101) | i7);
                lastResult = i8 % 128;
                if (i8 % 2 == 0) {
                    return false;
                }
                throw null;
            }
        }
        // Reached only for null or zero-length arrays, the one case that returns true.
        int i9 = (i & ~65) | (~i & 65);
        int i10 = (i & 65) << 1;
        int i11 = (i9 & i10) + (i9 | i10);
        lastResult = i11 % 128;
        int i12 = i11 % 2;
        return true;
    }
}
