/*
 * The envelope every API answer comes in: {"code": 200, "msg": "...", "error": "", "data": ...}.
 * code 200 means the call worked and data holds the payload; any other code is a failure, with msg
 * the text to show and error the server's key for it (for example "e_account_isset"), which
 * requests report as ApiException.code. Retrofit services read it straight through Gson, the
 * request classes read it from the body text.
 */
package com.zenrelor.http.model;

public class ApiResult<T> {
    /** The code of a successful call. */
    public static final int CODE_OK = 200;

    private int code;
    private String msg;
    private String error;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == CODE_OK;
    }

    @Override
    public String toString() {
        return "ApiResult{code=" + code + ", msg='" + msg + "', error='" + error + "', data=" + data + "}";
    }
}
