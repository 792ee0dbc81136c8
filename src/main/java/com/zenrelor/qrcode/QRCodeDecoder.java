/*
 * Decodes barcodes and QR codes from a Bitmap, file path or ImageView with the zbar scanner. Path
 * and ImageView overloads only obtain a Bitmap and pass it to the Bitmap overload of the same
 * name, which picks a format list and calls decode. decode copies the pixels into a zbar Image,
 * enables only the requested formats, scans once and wraps the first usable symbol in a
 * ScanResult. Every entry point returns null when no bitmap is available or nothing is decoded.
 */
package com.zenrelor.qrcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zenrelor.qrcode.core.QRCodeUtil;
import com.zenrelor.qrcode.core.ScanResult;
import com.zenrelor.qrcode.zbar.Image;
import com.zenrelor.qrcode.zbar.ImageScanner;
import com.zenrelor.qrcode.zbar.Symbol;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class QRCodeDecoder {

    /**
     * Any exception during setup or scanning is printed and turned into null, so callers cannot
     * tell a failure from an image without a code.
     */
    public static ScanResult decode(Bitmap scanBitmap, List<CodeFormat> formatList) {

        try {
            Image barcode;
            int width = scanBitmap.getWidth();
            int height = scanBitmap.getHeight();

            barcode = new Image(width, height, "RGB4");
            // One int per pixel: a 640x480 bitmap fills 307200 entries, read row by row with
            // stride equal to width.
            int[] pixels = new int[width * height];
            // 这里的 pixels的值，是RGB值（0xffffff）
            scanBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            barcode.setData(pixels);
            ImageScanner scanner = new ImageScanner();
            // 在这里配置带识别的条码格式
            scanner.setConfig(0, 256, 3);
            scanner.setConfig(0, 257, 3);

            // 先禁用所有格式，再只启用传入的格式
            scanner.setConfig(0, 0, 0);
            // An empty formatList leaves every format disabled, so the scan finds nothing and null
            // is returned.
            for (CodeFormat codeFormat : formatList) {
                scanner.setConfig(codeFormat.getId(), 0, 1);
            }
            // A return of 0 from scanImage skips the result loop and leads to null.
            int result = scanner.scanImage(barcode.convert("Y800"));
            // 返回值
            String symData = "";
            CodeFormat format = null;
            if (result != 0) {
                // The first symbol in scanner order with a nonzero type and non-empty UTF-8 text
                // wins; later symbols are ignored.
                for (Symbol sym : scanner.getResults()) {
                    if (sym.getType() == 0) {
                        continue;
                    } else {
                        symData = new String(sym.getDataBytes(), StandardCharsets.UTF_8);
                    }
                    if (TextUtils.isEmpty(symData)) {
                        continue;
                    }
                    int codeType = sym.getType();
                    format = CodeFormat.getFormatById(codeType);
                    if (!TextUtils.isEmpty(symData)) {
                        ScanResult scanResult = new ScanResult(symData, format);
                        return scanResult;
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ScanResult decodeBarcode(String path) {
        // A null bitmap returns null without scanning.
        Bitmap bitmap = QRCodeUtil.getDecodeAbleBitmap(path);
        if (bitmap != null) {
            return QRCodeDecoder.decodeBarcode(bitmap);
        }
        return null;
    }

    public static ScanResult decodeCode(String path) {
        Bitmap bitmap = QRCodeUtil.getDecodeAbleBitmap(path);
        if (bitmap != null) {
            return QRCodeDecoder.decodeCode(bitmap);
        }
        return null;
    }

    public static ScanResult decodeQRCode(String path) {
        Bitmap bitmap = QRCodeUtil.getDecodeAbleBitmap(path);
        if (bitmap != null) {
            return QRCodeDecoder.decodeQRCode(bitmap);
        }
        return null;
    }

    public static ScanResult decodeBarcode(ImageView imageView) {
        // The view's drawable must be a non-null BitmapDrawable; any other drawable makes the cast
        // or getBitmap call throw instead of returning null.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (bitmap != null) {
            return QRCodeDecoder.decodeBarcode(bitmap);
        }
        return null;
    }

    public static ScanResult decodeCode(ImageView imageView) {
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (bitmap != null) {
            return QRCodeDecoder.decodeCode(bitmap);
        }
        return null;
    }

    public static ScanResult decodeQRCode(ImageView imageView) {
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (bitmap != null) {
            return QRCodeDecoder.decodeQRCode(bitmap);
        }
        return null;
    }

    public static ScanResult decodeBarcode(Bitmap bitmap) {
        // The Bitmap overloads differ only in format list: the one-dimension list, the
        // high-frequency list, or QR code alone.
        return decode(bitmap, CodeFormat.ONE_DIMENSION_FORMAT_LIST);
    }

    public static ScanResult decodeCode(Bitmap bitmap) {
        return decode(bitmap, CodeFormat.HIGH_FREQUENCY_FORMAT_LIST);
    }

    public static ScanResult decodeQRCode(Bitmap bitmap) {
        return decode(bitmap, Collections.singletonList(CodeFormat.QRCODE));
    }

    // zbar实现
    static CodeFormat handleType(Symbol sym) {
        int codeType = sym.getType();
        return CodeFormat.getFormatById(codeType);
    }
}
