/* Stand-in for the florent37 picker wheel (com.github.florent37...timepicker.widget, not served here):
 * a wheel of values built on the WheelView stand-in (com.zyyoona7.wheel), reporting selections through
 * the picker's OnItemSelectedListener (selected item, and the item under the centre while scrolling). */
package com.github.florent37.timepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

public class WheelPicker<V> extends WheelView<V> {
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchItemSelected() {
        super.dispatchItemSelected();
        if (listener != null) {
            listener.onCurrentItemOfScroll(this, getSelectedItemPosition());
            listener.onItemSelected(this, getSelectedItemData(), getSelectedItemPosition());
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);

        void onCurrentItemOfScroll(WheelPicker picker, int position);
    }
}
