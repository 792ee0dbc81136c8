/*
 * Small argument checks shared by the HTTP layer.
 */
package com.zenrelor.http.utils;

public final class Utils {
    private Utils() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
