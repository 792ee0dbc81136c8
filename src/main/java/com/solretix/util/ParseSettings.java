/*
 * Holds the flag bits and the tokenizer for one JSON parse; the no-argument constructor copies
 * defaultFlags, so a later change to it affects only objects built afterwards.
 */
package com.solretix.util;

public final class ParseSettings {

    // 1984 when the JSON_SMART_SIMPLE system property is set, -1 otherwise
    public static int defaultFlags = System.getProperty("JSON_SMART_SIMPLE") != null ? 1984 : -1;
    public int flags;
    public JsonStringTokenizer tokenizer;

    public ParseSettings() {
        this.flags = defaultFlags;
    }

    public ParseSettings(int flags) {
        this.flags = flags;
    }
}
