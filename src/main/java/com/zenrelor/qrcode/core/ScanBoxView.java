/*
 * The viewfinder drawn over the camera preview: a dimmed mask with a clear square in the middle,
 * corner marks on the square and a scan line that sweeps down it while the view is shown. The
 * square is 70% of the narrower side; getFramingRect gives it in view coordinates so the scanner
 * can tell which part of a frame the user aims at.
 */
package com.zenrelor.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ScanBoxView extends View {

    /**
     * Delay in milliseconds between scan-line steps.
     */
    private static final long ANIM_DELAY = 16L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFramingRect = new Rect();
    private int mMaskColor = 0x33000000;
    private int mCornerColor = Color.WHITE;
    private int mScanLineColor = Color.WHITE;
    private final int mCornerLength;
    private final int mCornerSize;
    private final int mScanLineSize;
    private int mScanLineTop;
    /**
     * The pixel sizes are converted from dp once in the constructor. The conversion truncates to
     * int.
     */
    private int mScanLineStep;

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCornerLength = dp(20);
        mCornerSize = dp(3);
        mScanLineSize = dp(1);
        mScanLineStep = dp(2);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Returns a copy, so callers cannot move the box. The rect is empty until the first
     * onSizeChanged.
     */
    public Rect getFramingRect() {
        return new Rect(mFramingRect);
    }

    public void setMaskColor(int color) {
        mMaskColor = color;
        invalidate();
    }

    public void setCornerColor(int color) {
        mCornerColor = color;
        invalidate();
    }

    public void setScanLineColor(int color) {
        mScanLineColor = color;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For 1080x1920, the side is 756, the left edge is 162 and the top is 582, giving the
        // square (162, 582, 918, 1338). The scan line restarts at its top.
        int side = (int) (Math.min(w, h) * 0.7f);
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        mFramingRect.set(left, top, left + side, top + side);
        mScanLineTop = mFramingRect.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first layout the rect is empty and nothing is drawn.
        if (mFramingRect.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        Rect f = mFramingRect;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMaskColor);
        // Four mask strips surround the square. The top and bottom strips span the full width, and
        // the side strips cover only the square's height.
        canvas.drawRect(0, 0, width, f.top, mPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, mPaint);
        canvas.drawRect(f.right, f.top, width, f.bottom, mPaint);
        canvas.drawRect(0, f.bottom, width, height, mPaint);

        // Each corner is an L made of two bars, mCornerLength long and mCornerSize thick.
        mPaint.setColor(mCornerColor);
        canvas.drawRect(f.left, f.top, f.left + mCornerLength, f.top + mCornerSize, mPaint);
        canvas.drawRect(f.left, f.top, f.left + mCornerSize, f.top + mCornerLength, mPaint);
        canvas.drawRect(f.right - mCornerLength, f.top, f.right, f.top + mCornerSize, mPaint);
        canvas.drawRect(f.right - mCornerSize, f.top, f.right, f.top + mCornerLength, mPaint);
        canvas.drawRect(f.left, f.bottom - mCornerSize, f.left + mCornerLength, f.bottom, mPaint);
        canvas.drawRect(f.left, f.bottom - mCornerLength, f.left + mCornerSize, f.bottom, mPaint);
        canvas.drawRect(f.right - mCornerLength, f.bottom - mCornerSize, f.right, f.bottom, mPaint);
        canvas.drawRect(f.right - mCornerSize, f.bottom - mCornerLength, f.right, f.bottom, mPaint);

        mPaint.setColor(mScanLineColor);
        // The line is inset by the corner thickness. It moves down mScanLineStep per draw and
        // wraps to the top before its bottom edge would pass f.bottom.
        canvas.drawRect(f.left + mCornerSize, mScanLineTop, f.right - mCornerSize, mScanLineTop + mScanLineSize, mPaint);
        mScanLineTop += mScanLineStep;
        if (mScanLineTop + mScanLineSize > f.bottom) {
            mScanLineTop = f.top;
        }
        // Only the square is redrawn, 16 ms later. Once the view is hidden the loop stops, and it
        // resumes on the next draw.
        if (getVisibility() == VISIBLE && isShown()) {
            postInvalidateDelayed(ANIM_DELAY, f.left, f.top, f.right, f.bottom);
        }
    }
}
