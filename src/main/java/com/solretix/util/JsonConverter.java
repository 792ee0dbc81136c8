/*
 * Returns the text of the second dot-separated segment of a token: getDecodedPayload splits the
 * token, and decode turns that segment from Base64 into UTF-8. The instance getters share the same
 * parity counters and throw unless sAux is even when they are called.
 */
package com.solretix.util;

import android.util.Base64;

import com.solretix.shared.models.exceptions.InvalidInputException;

import java.nio.charset.StandardCharsets;

public final class JsonConverter {
    // Rolling counters; the parity of each update decides whether an accessor may proceed.
    private static int sAux = 0;
    private static int sState = 1;
    private char[] mChars;
    private String mValue;

    private static String decode(String encodedString) throws InvalidInputException {
        int state = sState + 11;
        sAux = state % 128;
        byte[] decodedBytes;
        if ((state % 2 != 0) ) {
            // The flag value passed to Base64.decode depends on the parity of sState + 11.
            decodedBytes = Base64.decode(encodedString, 41);
        } else {
            decodedBytes = Base64.decode(encodedString, 8);
        }
        if (decodedBytes != null) {
            String decodedString = new String(decodedBytes, StandardCharsets.UTF_8);
            sState = (sAux + 123) % 128;
            return decodedString;
        } else {
            throw new InvalidInputException("InvalidInputException", new Throwable("Null decodedBytes"));
        }
    }

    public static String getDecodedPayload(String token) {
        int state = sAux + 5;
        sState = state % 128;
        String[] parts;
        if ((state % 2 == 0) ) {
            // The pattern escapes the dot because split takes a regex. Split drops trailing empty
            // segments, so "abc." gives a single part and returns null, while "a.b.c" decodes "b".
            parts = token.split("\\.");
            if ((parts.length <= 1)) {
                sState = (sAux + 53) % 128;
                return null;
            }
        } else {
            parts = token.split("\\.");
            if ((parts.length <= 1)) {
                sState = (sAux + 53) % 128;
                return null;
            }
        }
        sState = (sAux + 81) % 128;
        String decodedString = decode(parts[1]);
        sAux = (sState + 73) % 128;
        return decodedString;
    }

    public final char[] getChars() {
        int sum = sAux + 115;
        int state = sum % 128;
        sState = state;
        // With an even sAux, sum and state are odd and state + 99 is even, so mChars is returned.
        if ((sum % 2 != 0) ) {
            int next = state + 99;
            sAux = next % 128;
            if (next % 2 == 0) {
                return mChars;
            }
            throw new NullPointerException();
        }
        else {
            throw new NullPointerException();
        }
    }

    public final String getValue() {
        int aux = sAux;
        sState = (aux + 67) % 128;
        String m = mValue;
        int x = aux + 73;
        sState = x % 128;
        // As in getChars, an even sAux makes x odd and mValue is returned.
        if ((x % 2 != 0) ) {
            return m;
        }
        else {
            throw new NullPointerException();
        }
    }
}
