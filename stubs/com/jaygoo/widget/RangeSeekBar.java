/* Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, not served here; the tree's MyRangeSeekBar
 * extends it): a horizontal track with one thumb (mode 1, the default) or two (mode 2). The thumbs are
 * dragged along the track, snap to the steps, and the listener hears about the start, the changes and
 * the end of each drag. Subclasses draw the track through onDrawProgressBar with the protected rects. */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * The two SeekBar objects hold each thumb's share of the track, which is turned into a value
 * through min and max, with optional snapping to steps. This class draws plain rounded rects and
 * circle thumbs, where the library draws drawable thumbs and can show a value indicator over them.
 */
public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    protected SeekBar leftSB;
    protected SeekBar rightSB;
    protected final RectF progressDefaultDstRect = new RectF();
    protected final RectF progressDstRect = new RectF();
    protected final Rect progressSrcRect = new Rect();
    protected Bitmap progressBitmap;
    protected Bitmap progressDefaultBitmap;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int seekBarMode = SEEKBAR_MODE_SINGLE;
    private int progressTop;
    private int progressBottom;
    private int progressWidth;
    private int progressHeight;
    private float progressRadius;
    private int progressColor = Color.parseColor("#456EFF");
    private int progressDefaultColor = Color.parseColor("#E6EBF5");
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private int steps;
    private DecimalFormat indicatorTextDecimalFormat;
    private OnRangeChangedListener callback;
    private SeekBar currTouchSB;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes only reach View here, so XML styling has no effect. The library reads its
     * mode, range, colours and thumb settings from them.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int thumbSize = (int) dp(26);
        progressHeight = (int) dp(4);
        progressRadius = progressHeight / 2f;
        leftSB = new SeekBar(this, true, thumbSize);
        rightSB = new SeekBar(this, false, thumbSize);
        rightSB.currPercent = 1f;
    }

    // ---- values ----

    public void setRange(float min, float max) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min! min:" + min + " max:" + max);
        }
        float left = getLeftSeekBar().getProgress();
        float right = getRightSeekBar().getProgress();
        minProgress = min;
        maxProgress = max;
        setProgress(left, right);
    }

    public void setProgress(float value) {
        setProgress(value, maxProgress);
    }

    public void setProgress(float leftValue, float rightValue) {
        float left = clamp(leftValue);
        float right = clamp(rightValue);
        leftSB.currPercent = snap((left - minProgress) / (maxProgress - minProgress));
        rightSB.currPercent = snap((right - minProgress) / (maxProgress - minProgress));
        if (callback != null) {
            callback.onRangeChanged(this, leftSB.getProgress(), rightSB.getProgress(), false);
        }
        invalidate();
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorTextDecimalFormat = new DecimalFormat(pattern);
    }

    /**
     * Only this method applies the pattern. Nothing here draws an indicator with it.
     */
    public String formatValue(float value) {
        return indicatorTextDecimalFormat == null ? String.valueOf(value) : indicatorTextDecimalFormat.format(value);
    }

    public void setSeekBarMode(int mode) {
        seekBarMode = mode;
        invalidate();
    }

    public int getSeekBarMode() {
        return seekBarMode;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        callback = listener;
    }

    public SeekBar getLeftSeekBar() {
        return leftSB;
    }

    public SeekBar getRightSeekBar() {
        return rightSB;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public int getProgressTop() {
        return progressTop;
    }

    public int getProgressBottom() {
        return progressBottom;
    }

    public int getProgressWidth() {
        return progressWidth;
    }

    public int getProgressHeight() {
        return progressHeight;
    }

    public float getProgressRadius() {
        return progressRadius;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public int getProgressDefaultColor() {
        return progressDefaultColor;
    }

    public void setProgressDefaultColor(int color) {
        progressDefaultColor = color;
        invalidate();
    }

    // ---- layout and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.max(leftSB.getThumbScaleHeight(), progressHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onMeasureProgress(w, h);
    }

    protected void onMeasureProgress(int w, int h) {
        int thumbWidth = (int) Math.max(leftSB.getThumbScaleWidth(), rightSB.getThumbScaleWidth());
        int centerY = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2;
        progressTop = centerY - progressHeight / 2;
        progressBottom = progressTop + progressHeight;
        progressWidth = Math.max(0, w - getPaddingLeft() - getPaddingRight() - thumbWidth);
        progressDefaultDstRect.set(getPaddingLeft() + thumbWidth / 2f, progressTop,
                w - getPaddingRight() - thumbWidth / 2f, progressBottom);
        int thumbX = getPaddingLeft() + thumbWidth / 2;
        leftSB.onSizeChanged(thumbX, centerY);
        rightSB.onSizeChanged(thumbX, centerY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawProgressBar(canvas, paint);
        leftSB.draw(canvas, paint);
        if (seekBarMode == SEEKBAR_MODE_RANGE) {
            rightSB.draw(canvas, paint);
        }
    }

    protected void onDrawProgressBar(Canvas canvas, Paint paint) {
        paint.setColor(progressDefaultColor);
        canvas.drawRoundRect(progressDefaultDstRect, progressRadius, progressRadius, paint);
        progressDstRect.top = progressTop;
        progressDstRect.bottom = progressBottom;
        if (seekBarMode == SEEKBAR_MODE_RANGE) {
            progressDstRect.left = leftSB.getThumbCenterX();
            progressDstRect.right = rightSB.getThumbCenterX();
        } else {
            progressDstRect.left = progressDefaultDstRect.left;
            progressDstRect.right = leftSB.getThumbCenterX();
        }
        paint.setColor(progressColor);
        canvas.drawRoundRect(progressDstRect, progressRadius, progressRadius, paint);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || progressWidth <= 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currTouchSB = seekBarMode == SEEKBAR_MODE_RANGE && rightSB.contains(x, event.getY())
                        && !leftSB.contains(x, event.getY()) ? rightSB : leftSB;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (callback != null) {
                    callback.onStartTrackingTouch(this, currTouchSB == leftSB);
                }
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(x);
                if (callback != null && currTouchSB != null) {
                    callback.onStopTrackingTouch(this, currTouchSB == leftSB);
                }
                currTouchSB = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(float x) {
        if (currTouchSB == null) {
            return;
        }
        float percent = (x - progressDefaultDstRect.left) / progressWidth;
        percent = snap(Math.max(0f, Math.min(1f, percent)));
        if (seekBarMode == SEEKBAR_MODE_RANGE) {
            if (currTouchSB == leftSB) {
                percent = Math.min(percent, rightSB.currPercent);
            } else {
                percent = Math.max(percent, leftSB.currPercent);
            }
        }
        if (percent != currTouchSB.currPercent) {
            currTouchSB.currPercent = percent;
            invalidate();
            if (callback != null) {
                callback.onRangeChanged(this, leftSB.getProgress(), rightSB.getProgress(), true);
            }
        }
    }

    private float snap(float percent) {
        if (steps > 0) {
            float stepValue = 1f / Math.max(1f, (maxProgress - minProgress) / steps);
            return Math.round(percent / stepValue) * stepValue;
        }
        return percent;
    }

    private float clamp(float value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
