/*
 * Immutable pair of an integer code and a message, set once in the constructor and read through
 * getters.
 */
package app.result;

public class StatusResult {
    private final int code;
    private final String message;

    public StatusResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
