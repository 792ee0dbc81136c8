/*
 * The key/value parameters of one request, kept in insertion order. A GET sends them as the query,
 * a POST as a url-encoded form body. A null value is sent as an empty string; putting a key again
 * replaces its value.
 */
package com.zenrelor.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (key != null) {
            urlParamsMap.put(key, value == null ? "" : value);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : urlParamsMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
