/*
 * Subclass of RangeSeekBar that draws the progress track. It insets the background track by the
 * extra width a scaled thumb takes beyond its normal width, then draws the background and a
 * highlighted segment over it. Each is drawn as a bitmap when one is valid, or as a rounded
 * rectangle in a solid color otherwise. onMeasureProgress sets progressDefaultDstRect, which
 * onDrawProgressBar reads, so measuring must come before drawing.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 拖动背景进度条
 */
public class MyRangeSeekBar extends RangeSeekBar  {

    public MyRangeSeekBar(Context context) {
        this(context, null);
    }

    public MyRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the larger scaled thumb width minus the larger unscaled thumb width; for example, a
     * scaled width of 60 and a normal width of 40 give 20.
     */
    private int getThumbScaleDiff(){
        return ((int)Math.max(leftSB.getThumbScaleWidth(),rightSB.getThumbScaleWidth()) - Math.max(leftSB.getThumbWidth(), rightSB.getThumbWidth()));
    }

    @Override
    protected void onMeasureProgress(int w, int h) {
        super.onMeasureProgress(w, h);
        // Pulls both ends of the full-width track inward by that difference.
        progressDefaultDstRect.set(getPaddingLeft()+getThumbScaleDiff(),
                getProgressTop(),
                w - getPaddingRight()-getThumbScaleDiff(),
                getProgressBottom());

    }

    /**
     * 绘制进度条
     */
    @Override
    protected void onDrawProgressBar(Canvas canvas, Paint paint) {
        if (Utils.verifyBitmap(progressDefaultBitmap))
            canvas.drawBitmap(progressDefaultBitmap, null, progressDefaultDstRect, paint);
        else{
            paint.setColor(getProgressDefaultColor());
            canvas.drawRoundRect(progressDefaultDstRect, getProgressRadius(), getProgressRadius(), paint);
        }
        // mode 2: range mode
        if(getSeekBarMode() == 2){
            progressDstRect.top = getProgressTop();
            // For example, left 0, scaled width 40, progress width 300 and percent 0.5 give 20 +
            // 150 = 170.
            progressDstRect.left = leftSB.left + leftSB.getThumbScaleWidth()/2f  + getProgressWidth()*leftSB.currPercent;
            progressDstRect.right = rightSB.left + rightSB.getThumbScaleWidth()/2f + getProgressWidth()*rightSB.currPercent;
            progressDstRect.bottom = getProgressBottom();
        }else{
            progressDstRect.top = getProgressTop();
            progressDstRect.left = progressDefaultDstRect.left;
            progressDstRect.right =  leftSB.left + leftSB.getThumbScaleWidth()/2f  + getProgressWidth()*leftSB.currPercent;
            progressDstRect.bottom = getProgressBottom();
        }

        if(Utils.verifyBitmap(progressBitmap)) {
            progressSrcRect.top = 0;
            progressSrcRect.bottom = progressBitmap.getHeight();
            int bitmapWidth = progressBitmap.getWidth();
            if(getSeekBarMode() == 2){
                // Crops the same fraction of the bitmap; a width of 200 with percents 0.25 and
                // 0.75 gives columns 50 to 150.
                progressSrcRect.left = (int) (bitmapWidth * leftSB.currPercent);
                progressSrcRect.right = (int) (bitmapWidth * rightSB.currPercent);
            }else{
                progressSrcRect.left = 0;
                progressSrcRect.right = (int) (bitmapWidth * leftSB.currPercent);
            }
            canvas.drawBitmap(progressBitmap, progressSrcRect, progressDstRect, null);
        }else {
            paint.setColor(getProgressColor());
            canvas.drawRoundRect(progressDstRect, getProgressRadius(), getProgressRadius(), paint);
        }
    }

}
