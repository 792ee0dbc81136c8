/*
 * The camera scanning view: BaseQRCodeView with ZBar-style decoding (com.zenrelor.qrcode.zbar).
 * setType picks the formats to look for by CodeType (all, QR only, bar codes, the high-frequency
 * set, CODE128, EAN13, or a custom list); processData hands the frame's luminance plane to an
 * ImageScanner limited to those formats and wraps the first non-empty symbol in a ScanResult.
 */
package com.zenrelor.qrcode;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zenrelor.qrcode.core.BaseQRCodeView;
import com.zenrelor.qrcode.core.CodeType;
import com.zenrelor.qrcode.core.ScanResult;
import com.zenrelor.qrcode.zbar.Image;
import com.zenrelor.qrcode.zbar.ImageScanner;
import com.zenrelor.qrcode.zbar.Symbol;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * processData runs on a decode worker thread, while setType and onDestroy do not. setupScanner,
 * processData and the block in onDestroy all lock this object, so a scan never overlaps a scanner
 * swap or destroy.
 */
public class QRCodeView extends BaseQRCodeView {

    /**
     * Stays HIGH_FREQUENCY until setType is called. Any type that formats() does not list also
     * falls back to the high-frequency set.
     */
    private int mType = CodeType.HIGH_FREQUENCY;
    private List<CodeFormat> mCustomFormats = new ArrayList<>();
    private ImageScanner mScanner;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupScanner();
    }

    public void setType(int type) {
        setType(type, null);
    }

    /** customFormats is only read for CodeType.CUSTOM. */
    public void setType(int type, List<CodeFormat> customFormats) {
        mType = type;
        // The list is copied, so later edits to the caller's list leave the formats unchanged.
        // Null becomes empty, and CUSTOM with an empty list enables no format in setupScanner.
        mCustomFormats = customFormats == null ? new ArrayList<CodeFormat>() : new ArrayList<>(customFormats);
        setupScanner();
    }

    private List<CodeFormat> formats() {
        switch (mType) {
            case CodeType.ALL:
                return CodeFormat.ALL_FORMAT_LIST;
            case CodeType.QR_CODE:
                return Collections.singletonList(CodeFormat.QRCODE);
            case CodeType.BAR_CODE:
                return CodeFormat.ONE_DIMENSION_FORMAT_LIST;
            case CodeType.CODE_128:
                return Collections.singletonList(CodeFormat.CODE128);
            case CodeType.EAN_13:
                return Collections.singletonList(CodeFormat.EAN13);
            case CodeType.CUSTOM:
                return mCustomFormats;
            case CodeType.HIGH_FREQUENCY:
            default:
                return CodeFormat.HIGH_FREQUENCY_FORMAT_LIST;
        }
    }

    private synchronized void setupScanner() {
        // A new scanner is fully configured before it is stored, so the next frame already uses
        // the new type.
        ImageScanner scanner = new ImageScanner();
        scanner.setConfig(0, 256, 3);
        scanner.setConfig(0, 257, 3);
        scanner.setConfig(0, 0, 0);
        for (CodeFormat format : formats()) {
            scanner.setConfig(format.getId(), 0, 1);
        }
        mScanner = scanner;
    }

    @Override
    protected synchronized ScanResult processData(byte[] data, int width, int height) {
        // mScanner is null after onDestroy, so a decode thread that started before destruction
        // returns no result.
        if (mScanner == null) {
            return null;
        }
        // NV21 puts the width*height luminance bytes first, so the frame can be handed over as an
        // 8-bit grey image of that size.
        Image barcode = new Image(width, height, "Y800");
        barcode.setData(data);
        if (mScanner.scanImage(barcode) == 0) {
            return null;
        }
        for (Symbol symbol : mScanner.getResults()) {
            // Type 0 is the id of CodeFormat.NONE, so such symbols are skipped.
            if (symbol.getType() == 0) {
                continue;
            }
            // The first symbol whose bytes form non-empty UTF-8 text wins. An unknown type id maps
            // to NONE.
            String text = new String(symbol.getDataBytes(), StandardCharsets.UTF_8);
            if (!TextUtils.isEmpty(text)) {
                return new ScanResult(text, CodeFormat.getFormatById(symbol.getType()));
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy stops the camera first. The lock then waits for any running processData
        // before the scanner is destroyed.
        synchronized (this) {
            if (mScanner != null) {
                mScanner.destroy();
                mScanner = null;
            }
        }
    }
}
