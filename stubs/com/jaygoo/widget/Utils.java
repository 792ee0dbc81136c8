/* Stand-in for RangeSeekBar's helpers (com.jaygoo.widget, not served here). */
package com.jaygoo.widget;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

public class Utils {
    private Utils() {
    }

    public static boolean verifyBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    /** Bounds of {@code text} drawn at {@code textSize} px. */
    public static Rect measureText(String text, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        Rect rect = new Rect();
        if (text != null) {
            paint.getTextBounds(text, 0, text.length(), rect);
        }
        return rect;
    }
}
