/*
 * Keeps one lazily created shared instance that holds a UiCustomization, a char array and four
 * strings, all set together by init and read back by separate getters. Every method also rewrites
 * the static counters, and several getters throw unless the counter they read has the right
 * parity. Whether a getter succeeds therefore depends on the calls made before it.
 */
package com.solretix.util;

import com.solretix.shared.userinterfaces.UiCustomization;

public final class StringResUtils {
    // Rolling counters; the parity of each update decides whether an accessor may proceed.
    private static int sAux = 0;
    private static StringResUtils sInstance;
    private static int sState = 1;
    private String mFieldA;
    private String mFieldB;
    private String mFieldC;
    private String mFieldD;
    private char[] mChars;
    private UiCustomization mCustomization;

    public static StringResUtils getInstance() {
        sAux = (sState + 85) % 128;
        if (sInstance == null) {
            sInstance = new StringResUtils();
            sAux = (sState + 101) % 128;
        }
        StringResUtils instance = sInstance;
        // Taking % 128 keeps the parity of the sum. With the initial sState of 1, state is 100,
        // which is even, so the instance is returned; getInstance never writes sState.
        int state = sState + 99;
        sAux = state % 128;
        if (state % 2 != 0) {
            throw new NullPointerException();
        }
        return instance;
    }

    protected final void init(UiCustomization uiCustomization, char[] charArray, String fieldA, String fieldB,
                              String fieldC, String fieldD) {
        // From sState 1, aux is 46 and state is 135, so sState becomes 7 and init finishes. The
        // fields are stored before the check runs.
        int aux = (sState + 45) % 128;
        sAux = aux;
        mCustomization = uiCustomization;
        mChars = charArray;
        mFieldA = fieldA;
        mFieldB = fieldB;
        mFieldC = fieldC;
        mFieldD = fieldD;
        int state = aux + 89;
        sState = state % 128;
        if (state % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public final UiCustomization getCustomization() {
        int state = sState + 43;
        sAux = state % 128;
        if (state % 2 == 0) {
            return mCustomization;
        }
        throw new NullPointerException();
    }

    public final char[] getChars() {
        int sum = sState + 37;
        int aux = sum % 128;
        sAux = aux;
        // An odd sState makes sum and aux even and aux + 41 odd, so both checks pass; an even
        // sState throws here.
        if (sum % 2 != 0) {
            throw new NullPointerException();
        }
        char[] chars = mChars;
        int state = aux + 41;
        sState = state % 128;
        if (state % 2 == 0) {
            // always throws ArithmeticException
            int trap = 34 / 0;
        }
        return chars;
    }

    public final String getFieldA() {
        int aux = sAux;
        sState = (aux + 3) % 128;
        String value = mFieldA;
        sState = (aux + 15) % 128;
        return value;
    }

    public final String getFieldB() {
        int state = (sAux + 83) % 128;
        sState = state;
        String value = mFieldB;
        sAux = (state + 111) % 128;
        return value;
    }

    public final String getFieldC() {
        int aux = sAux;
        int state = aux + 55;
        sState = state % 128;
        String b = mFieldC;
        // Needs an even sAux, which makes both aux + 55 and aux + 119 odd.
        if (state % 2 == 0) {
            // always throws ArithmeticException
            int trap = 52 / 0;
        }
        state = aux + 119;
        sState = state % 128;
        if (state % 2 == 0) {
            throw new NullPointerException();
        }
        return b;
    }

    public final String getFieldD() {
        int state = sState;
        int aux = state + 37;
        sAux = aux % 128;
        // Needs an odd sState, which makes both state + 37 and state + 63 even.
        if (aux % 2 != 0) {
            throw new NullPointerException();
        }
        String b = mFieldD;
        aux = state + 63;
        sAux = aux % 128;
        if (aux % 2 != 0) {
            // always throws ArithmeticException
            int trap = 87 / 0;
        }
        return b;
    }
}
