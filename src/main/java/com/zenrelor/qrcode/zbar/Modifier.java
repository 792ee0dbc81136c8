package com.zenrelor.qrcode.zbar;

/** Symbol modifier codes. */
public class Modifier
{
    /** code reports GS1 modifier. */
    public static final int GS1 = 0;
    /** code reports AIM modifier. */
    public static final int AIM = 1;
}
