/* Stand-in for the ZBar barcode reader's Java binding (kept in the tree under
 * com.zenrelor.qrcode.zbar; its native libzbar cannot load on the JVM), decoding with ZXing
 * (served) instead of native code. One decoded symbol: ZBar's symbology id (Symbol.QRCODE = 64,
 * ...) and the data. The handle constructor and next() keep the tree's SymbolIterator compiling;
 * symbols made here have no successor (next() = 0). */
package com.zenrelor.qrcode.zbar;

import java.nio.charset.StandardCharsets;

public class Symbol {
    public static final int NONE = 0;
    public static final int PARTIAL = 1;
    public static final int EAN8 = 8;
    public static final int UPCE = 9;
    public static final int ISBN10 = 10;
    public static final int UPCA = 12;
    public static final int EAN13 = 13;
    public static final int ISBN13 = 14;
    public static final int I25 = 25;
    public static final int DATABAR = 34;
    public static final int DATABAR_EXP = 35;
    public static final int CODABAR = 38;
    public static final int CODE39 = 39;
    public static final int PDF417 = 57;
    public static final int QRCODE = 64;
    public static final int CODE93 = 93;
    public static final int CODE128 = 128;

    private final int type;
    private final byte[] data;

    Symbol(long peer) {
        this(NONE, new byte[0]);
    }

    Symbol(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getDataBytes() {
        return data.clone();
    }

    public String getData() {
        return new String(data, StandardCharsets.UTF_8);
    }

    long next() {
        return 0;
    }

    @Override
    public String toString() {
        return type + ":" + getData();
    }
}
