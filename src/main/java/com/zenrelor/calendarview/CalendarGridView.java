/*
 * The body of a month: a vertical LinearLayout with one CalendarRowView per week (up to six).
 */
package com.zenrelor.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarGridView extends LinearLayout {

    public CalendarGridView(Context context) {
        this(context, null);
    }

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public CalendarRowView getRow(int index) {
        return (CalendarRowView) getChildAt(index);
    }
}
