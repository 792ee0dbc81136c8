/*
 * Mutable holder for the char arrays iv, key, salt and tag, which start as
 * SdkConstants.Defaults.EMPTY. It also holds a boolean flag and a private buffer that stays null
 * until setBuffer is called. Every method rewrites the shared static counters stateA and stateB by
 * adding a constant mod 128. Several setters store their argument before they may fail on the
 * parity of that sum, so the field has already changed when they throw.
 */
package com.solretix.util;

public final class CharBufferHolder {
    // Opaque-predicate counters; their parity decides which branches throw.
    private static int stateA = 0;
    private static int stateB = 1;
    public boolean flag;
    public char[] iv = SdkConstants.Defaults.EMPTY;
    public char[] key = SdkConstants.Defaults.EMPTY;
    public char[] salt = SdkConstants.Defaults.EMPTY;
    public char[] tag = SdkConstants.Defaults.EMPTY;
    private char[] buffer;

    public final void updateFlag() {
        int seed = stateA;
        int common = seed & 0x37;
        int combined = -(-(seed ^ 0x37 | common));
        // sum is stateA + 55, and flag simply records its parity: with stateA = 0 it is 55, which
        // is odd, so flag becomes true.
        int sum = ((common | combined) << 1) - (combined ^ common);
        stateB = sum % 128;
        if (sum % 2 == 0) {
            this.flag = false;
        } else {
            this.flag = true;
        }
    }

    public final void setSalt(char[] chars) {
        int seed = stateA;
        int toggled = seed ^ 3;
        int doubled = -(-((seed & 3) << 1));
        int sum = ((toggled | doubled) << 1) - (doubled ^ toggled);
        stateB = sum % 128;
        boolean even = sum % 2 == 0;
        this.salt = chars;
        if (even) {
            int unused = 60 / 0;
        }
    }

    public final void setIv(char[] chars) {
        int sum = stateA + 78 - 1;
        stateB = sum % 128;
        boolean even = sum % 2 == 0;
        this.iv = chars;
        if (even) {
            int unused = 65 / 0;
        }
    }

    public final void setBuffer(char[] chars) {
        int seed = stateB;
        int sum = (seed ^ 6) + ((seed & 6) << 1) + 0 - 1;
        stateA = sum % 128;
        int parity = sum % 2;
        this.buffer = chars;
        int tail = seed + 119;
        stateA = tail % 128;
        int tailParity = tail % 2;
    }

    public final char[] getBuffer() {
        int seed = stateB;
        // sum is stateB + 43. With stateB = 1 it is 44, which is even, so the buffer is returned.
        int sum = ((seed | 0x2b) << 1) - (~seed & 0x2b | seed & ~0x2b);
        stateA = sum % 128;
        if (sum % 2 == 0) {
            return this.buffer;
        }
        throw null;
    }

    public final void setKey(char[] chars) {
        int seed = stateA;
        int doubled = (seed ^ 0x3b | seed & 0x3b) << 1;
        int negated = -(seed & ~0x3b | ~seed & 0x3b);
        int sum = ((doubled | negated) << 1) - (doubled ^ negated);
        stateB = sum % 128;
        int parity = sum % 2;
        this.key = chars;
        int combined = (seed & 0x50) + (seed | 0x50);
        int tail = ~combined + ((combined & ~0) << 1);
        stateB = tail % 128;
        int tailParity = tail % 2;
    }

    public final void setTag(char[] chars) {
        int seed = stateB;
        int common = seed & 0x37;
        // Reduces to stateB + 55. With stateB = 1 that is 56, which is even, so the division below
        // is skipped.
        int sum = common - ~-(-(seed ^ 0x37 | common)) - 1;
        int next = sum % 128;
        stateA = next;
        boolean even = sum % 2 == 0;
        this.tag = chars;
        if (!even) {
            int unused = 83 / 0;
        }
        next += 97;
        // stateB ends as the new stateA + 95, mod 128.
        int tail = next - 1 - 1;
        stateB = tail % 128;
        int tailParity = tail % 2;
    }
}
