/*
 * The barcode symbologies the scanner can be told to look for. Each constant carries the ZBar
 * symbology id (QRCODE = 64, CODE128 = 128, ...) that ImageScanner.setConfig and Symbol.getType
 * use, and a display name. The two lists are the format sets QRCodeDecoder and QRCodeView pick from:
 * every one-dimension format, and the formats seen most often (QR code plus the common retail and
 * logistics barcodes).
 */
package com.zenrelor.qrcode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum CodeFormat {
    NONE(0, "NONE"),
    PARTIAL(1, "PARTIAL"),
    EAN8(8, "EAN8"),
    UPCE(9, "UPCE"),
    ISBN10(10, "ISBN10"),
    UPCA(12, "UPCA"),
    EAN13(13, "EAN13"),
    ISBN13(14, "ISBN13"),
    I25(25, "I25"),
    DATABAR(34, "DATABAR"),
    DATABAR_EXP(35, "DATABAR_EXP"),
    CODABAR(38, "CODABAR"),
    CODE39(39, "CODE39"),
    PDF417(57, "PDF417"),
    QRCODE(64, "QRCODE"),
    CODE93(93, "CODE93"),
    CODE128(128, "CODE128");

    /** Every one-dimension (bar) format. */
    public static final List<CodeFormat> ONE_DIMENSION_FORMAT_LIST = Collections.unmodifiableList(Arrays.asList(
            EAN8, UPCE, ISBN10, UPCA, EAN13, ISBN13, I25, DATABAR, DATABAR_EXP, CODABAR, CODE39, CODE93, CODE128));

    /** QR code and the barcodes met most often. */
    public static final List<CodeFormat> HIGH_FREQUENCY_FORMAT_LIST = Collections.unmodifiableList(Arrays.asList(
            QRCODE, ISBN13, UPCA, EAN13, CODE128));

    /** Every format that can be decoded (NONE and PARTIAL left out). */
    public static final List<CodeFormat> ALL_FORMAT_LIST;

    static {
        List<CodeFormat> all = new ArrayList<>(Arrays.asList(values()));
        all.remove(NONE);
        all.remove(PARTIAL);
        ALL_FORMAT_LIST = Collections.unmodifiableList(all);
    }

    private final int mId;
    private final String mName;

    CodeFormat(int id, String name) {
        mId = id;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /** The format with this ZBar symbology id, or NONE when the id is unknown. */
    public static CodeFormat getFormatById(int id) {
        for (CodeFormat format : values()) {
            if (format.mId == id) {
                return format;
            }
        }
        return NONE;
    }
}
