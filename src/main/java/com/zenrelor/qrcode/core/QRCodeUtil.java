/*
 * Bitmap helpers for decoding codes from image files. getDecodeAbleBitmap reads the file's bounds
 * first and then decodes it down-sampled so that the longer side stays near 800 px, which keeps
 * the pixel array the scanner copies small; it returns null when the file cannot be decoded.
 */
package com.zenrelor.qrcode.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class QRCodeUtil {

    private static final int MAX_DECODE_SIDE = 800;

    private QRCodeUtil() {
    }

    public static Bitmap getDecodeAbleBitmap(String picturePath) {
        if (picturePath == null || picturePath.isEmpty()) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, options);
            int sampleSize = 1;
            int longer = Math.max(options.outWidth, options.outHeight);
            while (longer / (sampleSize * 2) >= MAX_DECODE_SIDE) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(picturePath, options);
        } catch (Exception e) {
            return null;
        }
    }
}
