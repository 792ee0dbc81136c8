/*
 * Integer constants name kinds of scannable code, with ALL at zero and CUSTOM the only negative
 * value, and Type is an empty marker annotation.
 */
package com.zenrelor.qrcode.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CodeType {

    public static final int ALL = 0;

    public static final int QR_CODE = 1;

    public static final int BAR_CODE = 2;

    public static final int HIGH_FREQUENCY = 3;

    public static final int CODE_128 = 4;

    public static final int EAN_13 = 5;

    public static final int CUSTOM = -1;

    /**
     * Kept only in source, so the marker never reaches compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }
}
