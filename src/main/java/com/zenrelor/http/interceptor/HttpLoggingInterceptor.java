/*
 * Writes each call to HttpLog: BASIC the request line and the response status with its time,
 * HEADERS adds both header sets, BODY adds the request body (when it is text) and up to 64 KiB of
 * the response body, read from a peek so the caller still gets the whole body. NONE passes calls
 * through untouched, as does any level while HttpLog is off.
 */
package com.zenrelor.http.interceptor;

import com.zenrelor.http.utils.HttpLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    private static final long MAX_BODY_LOG = 64 * 1024;

    private volatile Level level = Level.NONE;

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level == null ? Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level current = level;
        Request request = chain.request();
        if (current == Level.NONE || !HttpLog.isEnabled()) {
            return chain.proceed(request);
        }
        boolean headers = current == Level.HEADERS || current == Level.BODY;
        boolean body = current == Level.BODY;

        HttpLog.i("--> " + request.method() + " " + request.url());
        if (headers) {
            HttpLog.i(request.headers().toString());
        }
        RequestBody requestBody = request.body();
        if (body && requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            HttpLog.i(buffer.readString(StandardCharsets.UTF_8));
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            HttpLog.e("<-- HTTP FAILED: " + e, e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        HttpLog.i("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        if (headers) {
            HttpLog.i(response.headers().toString());
        }
        if (body && response.body() != null) {
            HttpLog.i(response.peekBody(MAX_BODY_LOG).string());
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("form-urlencoded")
                || subtype.contains("xml");
    }
}
