/*
 * The round shutter button of the capture page: a white ring around a filled disc. It is a plain
 * clickable view; the page decides what a click does (take a picture).
 */
package com.zenrelor.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring and disc share one colour. The only pressed feedback is a lower alpha on the disc.
 */
public class RecordButton extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 4dp in pixels. It is the ring's stroke, its inset from the edge, and half the gap to the
     * disc.
     */
    private final float ringWidth;
    /**
     * 72dp in pixels, the size asked for when the parent leaves the size open.
     */
    private final int defaultSize;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(Color.WHITE);
        discPaint.setStyle(Paint.Style.FILL);
        discPaint.setColor(Color.WHITE);
        // Clickable, so presses set the pressed state that onDraw reads.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 72dp unless the parent limits it. An AT_MOST spec of 50dp gives 50dp,
        // and an EXACTLY spec wins outright.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: 72px square gives a centre of 36. With a 4px ring width, the ring radius is 32
        // and the disc radius is 32 - 8 = 24.
        float radius = Math.min(cx, cy) - ringWidth;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // An alpha of 160 out of 255 dims the disc while it is pressed.
        discPaint.setAlpha(isPressed() ? 160 : 255);
        canvas.drawCircle(cx, cy, radius - ringWidth * 2, discPaint);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Each state change, such as press and release, redraws the view so the disc's alpha
        // follows isPressed.
        invalidate();
    }
}
