/*
 * The one error type every request reports. code is the server's error key (for example
 * "e_vercode_error"), the HTTP status or envelope code as text when the server gave no key, or one
 * of the local keys below for failures that never got an answer; getMessage() is the text to show.
 * handleException turns any Throwable from a request into an ApiException, keeping one that
 * already is. dataWhenNotOk holds the data a "not ok" envelope carried, parsed as the asked type.
 */
package com.zenrelor.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class ApiException extends Exception {
    /** The server answered with a 2xx envelope but no data, so there is nothing to emit. */
    public static final String NULL_DATA = "null_data";
    /** The answer could not be read as JSON or as the expected type. */
    public static final String PARSE_ERROR = "parse_error";
    /** No connection, host not found or the connection broke. */
    public static final String NETWORK_ERROR = "network_error";
    /** The connect, read or write timeout ran out. */
    public static final String TIMEOUT_ERROR = "timeout_error";
    /** Anything else. */
    public static final String UNKNOWN = "unknown";

    private final String code;
    /** The envelope's data when the server answered "not ok" with data (e.g. a cache key); see BaseRequest. */
    private transient Object dataWhenNotOk;

    public ApiException(Throwable cause, String code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public Object getDataWhenNotOk() {
        return dataWhenNotOk;
    }

    public void setDataWhenNotOk(Object dataWhenNotOk) {
        this.dataWhenNotOk = dataWhenNotOk;
    }

    public boolean isNullDataException() {
        return NULL_DATA.equals(code);
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof SocketTimeoutException
                || (e instanceof InterruptedIOException && "timeout".equals(e.getMessage()))) {
            return new ApiException(e, TIMEOUT_ERROR);
        }
        if (e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR);
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException
                || e instanceof NumberFormatException) {
            return new ApiException(e, PARSE_ERROR);
        }
        return new ApiException(e, UNKNOWN);
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
