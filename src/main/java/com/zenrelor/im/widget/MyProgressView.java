/*
 * Draws a filled bar from the left edge whose width grows with elapsed time while started,
 * animating by calling invalidate from onDraw. speed is in pixels per millisecond, and by default
 * is the screen width spread over totalDuration, so a screen-wide bar fills in two minutes. When
 * the bar reaches the measured width, it drops back to zero and stops itself. setIsStart pauses or
 * resumes without losing progress, while reset clears it.
 */
package com.zenrelor.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.zenrelor.im.R;

public class MyProgressView extends View {
    private Paint paint;
    private Context context;
    private WindowManager windowManager;
    private int unit = 1000;
    /**
     * This is 120,000 ms.
     */
    private float totalDuration = unit * 120;
    // 每毫秒移动的像素数
    private float speed = 0;
    private long lastTime = -1;

    private boolean started = false;

    private float progress = 0;

    public MyProgressView(Context context) {
        this(context, null);
    }

    private void init() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // For example, 1080 px / 120000 ms = 0.009 px per ms.
        speed = outMetrics.widthPixels / (totalDuration * 1f);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.colorAccent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While paused, the bar stays frozen at its current width.
        if (!started) {
            canvas.drawRect(0, 0, progress, getMeasuredHeight(), paint);
            return;
        }
        // The first frame after starting only records a timestamp, because there is no earlier
        // time to measure from.
        if (lastTime == -1) {
            lastTime = System.currentTimeMillis();
            //第一次或者结束后
            canvas.drawRect(0, 0, progress, getMeasuredHeight(), paint);
            invalidate();
            return;
        }
        long currentTime = System.currentTimeMillis();
        // At 0.009 px/ms, a 16 ms frame adds 0.144 px.
        progress += speed * (currentTime - lastTime) * 1f;
        if (progress > getMeasuredWidth()) {
            progress = getMeasuredWidth();
        }
        canvas.drawRect(0, 0, progress, getMeasuredHeight(), paint);
        if (progress < getMeasuredWidth() && started) {
            lastTime = System.currentTimeMillis();
            invalidate();
        } else {
            // Once full, the state is cleared, so the next draw shows an empty bar.
            progress = 0;
            lastTime = -1;
            started = false;
        }
    }

    public void setIsStart(boolean isStart) {
        // Repeating the same state is ignored.
        if (isStart == started) {
            return;
        }
        started = isStart;
        if (isStart) {
            // Clearing lastTime means the time spent paused is not added to progress.
            lastTime = -1;
            invalidate();
        }
    }

    public void reset() {
        progress = 0;
        lastTime = -1;
        started = false;
        invalidate();
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.init();
    }

    /**
     * The argument is the pixel width covered over totalDuration; for example, 600 gives 0.005 px
     * per ms.
     */
    public void setEachProgressWidth(int ducation) {
        speed = ducation / (totalDuration * 1f);
    }


}
