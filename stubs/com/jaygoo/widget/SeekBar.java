/* Stand-in for RangeSeekBar's thumb (com.jaygoo.widget, not served here): one thumb of the bar with its
 * position (left, in the bar's coordinates), its share of the track (currPercent) and its value. */
package com.jaygoo.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    private final boolean isLeft;
    int thumbWidth;
    int thumbHeight;
    float thumbScaleRatio = 1f;
    public int left;
    public int right;
    public int top;
    public int bottom;
    public float currPercent;

    SeekBar(RangeSeekBar rangeSeekBar, boolean isLeft, int thumbSize) {
        this.rangeSeekBar = rangeSeekBar;
        this.isLeft = isLeft;
        this.thumbWidth = thumbSize;
        this.thumbHeight = thumbSize;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public float getThumbScaleWidth() {
        return thumbWidth * thumbScaleRatio;
    }

    public float getThumbScaleHeight() {
        return thumbHeight * thumbScaleRatio;
    }

    public boolean isLeft() {
        return isLeft;
    }

    /** X of the thumb's centre in the bar's coordinates. */
    public float getThumbCenterX() {
        return left + getThumbScaleWidth() / 2f + rangeSeekBar.getProgressWidth() * currPercent;
    }

    /** The value this thumb stands on, between the bar's min and max. */
    public float getProgress() {
        return rangeSeekBar.getMinProgress() + (rangeSeekBar.getMaxProgress() - rangeSeekBar.getMinProgress()) * currPercent;
    }

    void onSizeChanged(int x, int y) {
        left = x - thumbWidth / 2;
        right = x + thumbWidth / 2;
        top = y - thumbHeight / 2;
        bottom = y + thumbHeight / 2;
    }

    void draw(Canvas canvas, Paint paint) {
        float cx = getThumbCenterX();
        float cy = (top + bottom) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, getThumbScaleWidth() / 2f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(rangeSeekBar.getProgressColor());
        canvas.drawCircle(cx, cy, getThumbScaleWidth() / 2f - 1f, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    boolean contains(float x, float y) {
        float cx = getThumbCenterX();
        float r = Math.max(getThumbScaleWidth(), getThumbScaleHeight());
        return Math.abs(x - cx) <= r && y >= top - r / 2 && y <= bottom + r / 2;
    }
}
