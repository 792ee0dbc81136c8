/*
 * An on/off switch drawn as a rounded track with a round thumb: a tap flips it and tells the
 * OnCheckedChangeListener; setChecked changes the state from code (a loaded value) without telling
 * the listener, so showing a saved state doesn't save it again.
 */
package com.zenrelor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ISwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ISwitchButton view, boolean isChecked);
    }

    private static final int COLOR_ON = Color.parseColor("#1F7BFF");
    private static final int COLOR_OFF = Color.parseColor("#DCDFE6");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public ISwitchButton(Context context) {
        this(context, null);
    }

    public ISwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ISwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
    }

    /** Flips the state and tells the listener, as a tap does. */
    public void toggle() {
        setChecked(!checked);
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (44 * density), widthMeasureSpec);
        int h = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = Math.min(getWidth(), h * 2);
        float left = getWidth() - w;
        track.set(left, 0, left + w, h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        float radius = h / 2 - h / 12;
        float cx = checked ? left + w - h / 2 : left + h / 2;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, h / 2, radius, paint);
    }
}
