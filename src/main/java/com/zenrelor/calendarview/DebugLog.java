/*
 * Logging hooks whose bodies are empty, so every call does nothing.
 */
package com.zenrelor.calendarview;

final class DebugLog {

    public static void log(String msg, Object... args) {
    }

    public static void log(String message) {
    }
}
