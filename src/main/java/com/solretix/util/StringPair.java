/*
 * Stores two strings given to the constructor. Each getter first steps two static counters shared
 * by all instances, then returns its field or throws, depending on the parity of the new value.
 */
package com.solretix.util;

import java.io.Serializable;

public final class StringPair implements Serializable {
    // State counters stepped on every getter call; certain parities end in a NullPointerException.
    private static int XBProtocolVersion2User = 1;
    private static int XBProtocolVersion2User1 = 0;
    private String XBProtocolUser;
    private String XBProtocolVersion;

    public StringPair(String xbProtocolUser, String xbProtocolVersion) {
        this.XBProtocolUser = xbProtocolUser;
        this.XBProtocolVersion = xbProtocolVersion;
    }

    public final String getXBProtocolUser() {
        int i = XBProtocolVersion2User1;
        int i1 = i ^ 95;
        // This works out to i + 95. From the starting 0 that gives 95, which is odd, so the field
        // is returned.
        int i2 = ((i & 95 | i1) << 1) - ~-i1 - 1;
        int i3 = i2 % 128;
        XBProtocolVersion2User = i3;
        if (i2 % 2 != 0) {
            String str = XBProtocolUser;
            i3 += 17;
            // The stored value is i3 plus 17, here 95 + 17 = 112, and the next call starts from
            // it.
            XBProtocolVersion2User1 = i3 % 128;
            int i4 = i3 % 2;
            return str;
        }
        throw null;
    }

    public final String getXBProtocolVersion() {
        int i = XBProtocolVersion2User;
        int i1 = i & 93;
        int i2 = -(-(i ^ 93 | i1));
        // This adds i & 93 to i | 93, which equals i + 93. From the starting 1 that gives 94,
        // which is even, so the field is returned.
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        XBProtocolVersion2User1 = i3 % 128;
        if (i3 % 2 == 0) {
            return XBProtocolVersion;
        }
        throw null;
    }
}
