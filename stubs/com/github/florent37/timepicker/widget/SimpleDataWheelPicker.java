/* Stand-in for the florent37 picker's simple string wheel (com.github.florent37...timepicker.widget,
 * not served here): shows a list of strings with one of them selected. */
package com.github.florent37.timepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SimpleDataWheelPicker extends WheelPicker<String> {
    public SimpleDataWheelPicker(Context context) {
        this(context, null);
    }

    public SimpleDataWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows {@code data} and selects {@code selected} (the first item when it is not in the list). */
    public void setData(List<String> data, String selected) {
        setData(data == null ? new ArrayList<String>() : new ArrayList<>(data));
        int index = data == null ? -1 : data.indexOf(selected);
        setSelectedItemPosition(Math.max(0, index));
    }
}
