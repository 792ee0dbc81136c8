/*
 * Holds one decoded text with its CodeFormat, defaulting to empty text and CodeFormat.NONE, and
 * renders both as a small JSON object.
 */
package com.zenrelor.qrcode.core;

import com.zenrelor.qrcode.CodeFormat;

public class ScanResult {

    private String mResult = "";

    private CodeFormat mCodeFormat = CodeFormat.NONE;

    /**
     * Both arguments are stored as given, so passing null replaces the defaults.
     */
    public ScanResult(String result, CodeFormat codeFormat) {
        mResult = result;
        mCodeFormat = codeFormat;
    }

    public ScanResult() {
    }

    public CodeFormat getCodeFormat() {
        return mCodeFormat;
    }

    public String getResult() {
        return mResult;
    }

    public void setCodeFormat(CodeFormat codeFormat) {
        mCodeFormat = codeFormat;
    }

    public void setResult(String result) {
        mResult = result;
    }

    @Override
    public String toString() {
        // Only the result is escaped; the type name from getName is inserted as is.
        return "{\"result\": \"" + escape(mResult) + "\", \"type\": \"" + mCodeFormat.getName() + "\"}";
    }

    // Escapes characters that would break the JSON string literal; null stays null.
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled first, otherwise the backslashes added for quotes and
        // control characters would be doubled again.
        return value.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t");
    }
}
