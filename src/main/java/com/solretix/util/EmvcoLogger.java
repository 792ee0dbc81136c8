/*
 * Provides one shared logger that tags entries with the name EMVCoLoggerV1 and hands them to the
 * base class. When logging is enabled, each call first stores a fresh session and that name in
 * inherited fields, then delegates.
 */
package com.solretix.util;

public class EmvcoLogger extends CardinalLoggerBase {
    /**
     * Volatile, so double-checked locking in getInstance sees a fully built object.
     */
    private static volatile EmvcoLogger instance = null;

    private EmvcoLogger() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance.");
        }
    }

    public static EmvcoLogger getInstance() {
            if (instance == null) {
                synchronized (EmvcoLogger.class) {
                    // The second check inside the lock stops two racing threads from each creating
                    // an instance.
                    if (instance == null) {
                        instance = new EmvcoLogger();
                    }
                }
            }

            return instance;
    }

    public final void info(String transactionId, String message) {
        if (enabled) {
            session = new SdkSession().create();
            loggerName = "EMVCoLoggerV1";

            super.logRecord(transactionId, message, null);
        }
    }

    public final void error(String transactionId, String message) {
        if (enabled) {
            session = new SdkSession().create();
            loggerName = "EMVCoLoggerV1";

            super.logEntry(transactionId, message, null);
        }
    }

    @Override
    public final void flush() {
        super.flush();
    }


    public final void logStatus(StatusCodes.StatusResult result) {
        // The numeric code becomes the transaction id string, so a status code of 42 is logged
        // under "42".
        error(String.valueOf(result.getCode()), result.getMessage());
    }

    @Override
    public final LogHandler getLogHandler() {
            return super.getLogHandler();
    }

}
