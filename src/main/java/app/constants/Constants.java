/*
 * Holds two shared integer constants as public static final fields.
 */
package app.constants;

public class Constants {
    public static final int CODE_THREE = 3;
    public static final int CODE_ZERO = 0;
}
