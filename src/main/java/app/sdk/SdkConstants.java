/*
 * Process-wide static constants: short char-array codes, a supported-version list, SDK name and
 * version strings, and a shared pending list. The last static block computes slot from counter,
 * which holds its default value when that block runs.
 */
package app.sdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class SdkConstants {
    public static final char[] empty;

    static {
        empty = new char[0];
    }

    /**
     * A single ArrayList shared by every user of this class; no synchronization is shown.
     */
    public static final List<JSONObject> pending;

    static {
        pending = new ArrayList<>();
    }

    public static final List<String> supportedVersions;

    static {
        // Arrays.asList gives a fixed-size list, so add or remove throws
        // UnsupportedOperationException.
        supportedVersions = Arrays.asList("2.1.0", "2.2.0");
    }

    /**
     * The array fields are final, but their elements can still be changed by any caller.
     */
    public static final char[] yesMark;

    static {
        yesMark = "Y".toCharArray();
    }

    public static final char[] yesCode;

    static {
        yesCode = "Y".toCharArray();
    }

    public static final char[] noCode;

    static {
        noCode = "N".toCharArray();
    }

    public static final char[] code01;

    static {
        code01 = "01".toCharArray();
    }

    public static final char[] code06;

    static {
        code06 = "06".toCharArray();
    }

    public static final boolean enabled = true;

    /**
     * Public, static and not final, so any class can reassign it.
     */
    public static String sdkName = "3DS_LOA_SDK_CACC_020100_00063";

    public static String libraryVersion = "2.2.7-5";
    private static int counter;
    private static int slot = 1;

    // counter stays 0 here, so slot becomes 15 and the throw is not reached
    static {
        int mixed = (counter ^ 0xf) + ((counter & 0xf) << 1);
        slot = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
    }
}
