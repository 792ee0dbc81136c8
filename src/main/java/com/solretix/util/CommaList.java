/*
 * Keeps a comma-joined string of values and an enabled flag; update clears the flag and appends in
 * one call, and append joins items with commas. Every method also advances the two static
 * counters, which all instances share, so the order of calls across all objects decides which
 * branches later calls take.
 */
package com.solretix.util;

import java.io.Serializable;

public final class CommaList implements Serializable {
    // Counters whose parity picks the branch that runs.
    private static int sequenceA;
    private static int sequenceB;
    /**
     * Starts true; the shown code only ever sets it to false.
     */
    private boolean enabled;
    /**
     * Starts empty, and append treats the empty string as meaning no items yet.
     */
    private String values;

    static {
        sequenceA = 1;
        sequenceB = 0;
    }

    public CommaList() {
        this.enabled = true;
        this.values = "";
    }

    /**
     * When z is false, this clears enabled and then appends str; when z is true, only the counters
     * change.
     */
    public final void update(boolean z, String str) {
        int i = sequenceA;
        int i2 = i & 103;
        // The mask sum equals i + 103, so from the initial sequenceA of 1 this gives 104 and
        // sequenceB becomes 104.
        int i3 = i2 + ((i ^ 103) | i2);
        sequenceB = i3 % 128;
        int i4 = i3 % 2;
        if (!z) {
            int i5 = (sequenceB + 78) - 1;
            sequenceA = i5 % 128;
            int i6 = i5 % 2;
            updateEnabled(false);
            append(str);
            int i7 = sequenceA;
            int i8 = i7 & 67;
            int i9 = i8 + (i7 ^ 67 | i8);
            sequenceB = i9 % 128;
            int i10 = i9 % 2;
        }
        int i11 = sequenceA;
        int i12 = ((i11 | 119) << 1) - (i11 ^ 119);
        sequenceB = i12 % 128;
        int i13 = i12 % 2;
    }

    public final void updateEnabled(boolean z) {
        int i = sequenceA;
        int i2 = ((i | 93) << 1) - (i ^ 93);
        int i3 = i2 % 128;
        sequenceB = i3;
        int i4 = i2 % 2;
        // Passing true leaves the flag unchanged; it is never set back to true.
        if (!z) {
            int i5 = (i3 + 84) - 1;
            int i6 = i5 % 128;
            sequenceA = i6;
            int i7 = i5 % 2;
            this.enabled = false;
            int i8 = (i6 & 11) + (i6 | 11);
            sequenceB = i8 % 128;
            int i9 = i8 % 2;
        }
        int i13 = sequenceA;
        // Together with the next line this equals i13 + 123.
        int i14 = (i13 & -124) | (~i13 & 123);
        int i15 = i14 + ((i13 & 123) << 1);
        sequenceB = i15 % 128;
        int i16 = i15 % 2;
    }

    public final boolean isEnabled() {
        int i = sequenceA;
        // With the next two lines, i4 equals i + 101, and its parity picks the branch.
        int i2 = ((~i) & 101) | (i & -102);
        int i3 = (i & 101) << 1;
        int i4 = i2 + i3;
        sequenceB = i4 % 128;
        if (!(i4 % 2 != 0)) {
            boolean z = this.enabled;
            int i5 = i & 53;
            int i6 = i5 + ((i ^ 53) | i5);
            sequenceB = i6 % 128;
            if (i6 % 2 == 0) {
                return z;
            }
            throw null;
        }
        throw null;
    }

    public final String getValues() {
        int i0 = sequenceB;
        // i equals sequenceB + 93; for example, sequenceB 104 gives 197, which is odd, so values
        // is returned and sequenceA becomes 69.
        int i = ((i0 | 94) << 1) - (i0 ^ 94) + 0 - 1;
        int i2 = i % 128;
        sequenceA = i2;
        if ((i % 2 != 0 ? '$' : 'B') == '$') {
            String str = this.values;
            int i3 = (i2 & 123) + (i2 | 123);
            sequenceB = i3 % 128;
            int i4 = i3 % 2;
            return str;
        }
        throw null;
    }

    public final void append(String str) {
        int i = sequenceB;
        // This equals sequenceB + 89, and its parity picks the path.
        int i2 = (i & 89) + (i | 89);
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            // A non-empty list gets a comma before the new item, so appending "b" to "a" gives
            // "a,b"; an empty list takes str as it is, with no leading comma.
            if (!this.values.equals("")) {
                this.values += "," + str;
                int i3 = sequenceB;
                int i4 = (i3 ^ 15) + ((i3 & 15) << 1);
                sequenceA = i4 % 128;
                int i5 = i4 % 2;
                return;
            }
            int i6 = sequenceA;
            int i7 = (i6 & 3) + (i6 | 3);
            int i8 = i7 % 128;
            sequenceB = i8;
            int i9 = i7 % 2;
            this.values = str;
            int i10 = (i8 + 66) - 1;
            sequenceA = i10 % 128;
            if (i10 % 2 == 0) {
                int i11 = 87 / 0;
            }
            return;
        }
        this.values.equals("");
        throw null;
    }
}
