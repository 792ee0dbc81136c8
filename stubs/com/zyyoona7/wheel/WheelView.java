/* Stand-in for WheelView (com.zyyoona7:wheelview, not served here): a vertical wheel of items. It draws
 * the visible items around the selected one (the selected item centred, larger and darker, divider
 * lines around it), lets the user drag it (releasing snaps to the nearest item), and tells the
 * listener about the newly selected item. Item text is IWheelEntity.getWheelText() or toString(). */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> data = new ArrayList<>();
    private int selectedItemPosition;
    private float scrollOffset;
    private float lastTouchY;
    private float itemHeight;
    private float textSize;
    private float selectedTextSize;
    private int normalTextColor = Color.parseColor("#8791AA");
    private int selectedTextColor = Color.parseColor("#07003B");
    private OnItemSelectedListener<T> onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = sp(15);
        selectedTextSize = sp(17);
        itemHeight = dp(44);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E6EBF5"));
        linePaint.setStrokeWidth(dp(1));
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (selectedItemPosition >= this.data.size()) {
            selectedItemPosition = Math.max(0, this.data.size() - 1);
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public T getItemData(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public T getSelectedItemData() {
        return getItemData(selectedItemPosition);
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, false);
    }

    /** Selects {@code position} (clamped to the data); the listener is not called for this. */
    public void setSelectedItemPosition(int position, boolean isSmoothScroll) {
        // This stub ignores isSmoothScroll, so the item always jumps straight into place. The
        // library animates the scroll to the item when the flag is true.
        if (data.isEmpty()) {
            selectedItemPosition = 0;
        } else {
            selectedItemPosition = Math.max(0, Math.min(data.size() - 1, position));
        }
        scrollOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    public void setNormalItemTextColor(int color) {
        normalTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    protected String itemText(T item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IWheelEntity) {
            return ((IWheelEntity) item).getWheelText();
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = selectedItemPosition + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            boolean selected = Math.abs(y - centerY) < itemHeight / 2;
            textPaint.setTextSize(selected ? selectedTextSize : textSize);
            textPaint.setColor(selected ? selectedTextColor : normalTextColor);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(itemText(data.get(position)), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                int steps = (int) (-scrollOffset / itemHeight);
                if (steps != 0) {
                    int target = Math.max(0, Math.min(data.size() - 1, selectedItemPosition + steps));
                    scrollOffset += (target - selectedItemPosition) * itemHeight;
                    selectedItemPosition = target;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int snap = Math.round(-scrollOffset / itemHeight);
                int target = Math.max(0, Math.min(data.size() - 1, selectedItemPosition + snap));
                scrollOffset = 0;
                selectedItemPosition = target;
                invalidate();
                dispatchItemSelected();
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

    protected void dispatchItemSelected() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, getSelectedItemData(), selectedItemPosition);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
