/*
 * Constants of the HTTP layer: the charset request parameters are encoded with.
 */
package com.zenrelor.http.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class HttpUtil {
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    private HttpUtil() {
    }
}
