/*
 * Mutable holder for an int code, a name, a Configuration.ConfigProvider and a private string
 * value. Because code, name and provider are public, a direct write to them skips the setters.
 * Each accessor moves the static counters stateA and stateB, which all instances share, by adding
 * a constant mod 128. Some accessors then return or fail depending on the parity of that sum.
 */
package com.solretix.util;

public final class PayloadHolder {
    // Opaque-predicate counters; their parity decides which branches throw.
    private static int stateA = 0;
    private static int stateB = 1;
    public int code;
    public String name;
    public Configuration.ConfigProvider provider;
    private String value;

    public final Configuration.ConfigProvider getProvider() {
        int seed = stateB;
        int common = seed & 0x51;
        int combined = -(-(seed ^ 0x51 | common));
        int sum = ((common | combined) << 1) - (common ^ combined);
        stateA = sum % 128;
        int parity = sum % 2;
        Configuration.ConfigProvider configProvider = this.provider;
        int tailCommon = seed & 0x45;
        int toggled = (seed | 0x45) & ~tailCommon;
        int doubled = tailCommon << 1;
        int tail = (toggled & doubled) + (toggled | doubled);
        stateA = tail % 128;
        int tailParity = tail % 2;
        return configProvider;
    }

    public final String getValue() {
        int seed = stateB;
        int common = seed & 0x75;
        int toggled = (seed | 0x75) & ~common;
        int doubled = common << 1;
        // sum is stateB + 117. With stateB = 1 it is 118, which is even, so the value is returned;
        // an odd sum ends in an ArithmeticException instead.
        int sum = (toggled & doubled) + (toggled | doubled);
        stateA = sum % 128;
        String result = this.value;
        if (sum % 2 != 0) {
            int unused = 36 / 0;
        }
        return result;
    }

    public final void setValue(String value) {
        int seed = stateA;
        int common = seed & 0x73;
        int sum = ((seed ^ 0x73 | common) << 1) - (~common & (seed | 0x73));
        stateB = sum % 128;
        int parity = sum % 2;
        this.value = value;
        // Uses the stateA read on entry, giving seed + 125. From 0 this is 125, which is odd, so
        // the method returns; an even result throws after the field has already been assigned.
        int tail = ((seed | 0x7d) << 1) - (seed ^ 0x7d);
        stateB = tail % 128;
        if (tail % 2 != 0) {
            return;
        }
        throw null;
    }

    public final void setProvider(Configuration.ConfigProvider configProvider) {
        int seed = stateB;
        int sum = (seed ^ 0x2d) + ((seed & 0x2d) << 1);
        stateA = sum % 128;
        int parity = sum % 2;
        this.provider = configProvider;
        int tail = ((seed | 0xa) << 1) - (seed ^ 0xa) - 1;
        stateA = tail % 128;
        int tailParity = tail % 2;
    }

    public final void setName(String name) {
        int sum = stateB + 104 - 1;
        int next = sum % 128;
        stateA = next;
        int parity = sum % 2;
        this.name = name;
        int toggled = next ^ 0x7d;
        // tail is next + 125. With stateB = 1, next is 104 and tail is 229, which is odd, so the
        // method returns.
        int tail = ((next & 0x7d | toggled) << 1) - toggled;
        stateB = tail % 128;
        if (tail % 2 != 0) {
            return;
        }
        throw null;
    }

    public final void setCode(int code) {
        int seed = stateA;
        int common = seed & 0x7b;
        int sum = common + (seed ^ 0x7b | common);
        stateB = sum % 128;
        int parity = sum % 2;
        this.code = code;
        // With stateA = 0, tail is 61, which is odd, so the division branch is skipped.
        int tail = seed + 61;
        stateB = tail % 128;
        if (tail % 2 == 0) {
            int unused = 21 / 0;
        }
    }
}
