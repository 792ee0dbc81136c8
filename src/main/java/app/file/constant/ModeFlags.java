/*
 * Integer mode constants shared as static finals, each with a distinct value.
 */
package app.file.constant;

public class ModeFlags {
    public static final int MODE_TWO = 2;

    public static final int MODE_ONE = 1;
}
