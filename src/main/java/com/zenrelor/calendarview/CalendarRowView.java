/*
 * One row of the month grid (a week, or the day-name header): a horizontal LinearLayout whose
 * children share the width equally. setCellClickListener forwards a tap on any CalendarCellView in
 * the row, with the cell's date (kept as its tag), to an OnCellClickListener.
 */
package com.zenrelor.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Date;

public class CalendarRowView extends LinearLayout implements View.OnClickListener {

    private OnCellClickListener listener;

    public CalendarRowView(Context context) {
        this(context, null);
    }

    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        LayoutParams lp = new LayoutParams(0, params == null ? LayoutParams.WRAP_CONTENT : params.height, 1f);
        child.setOnClickListener(this);
        super.addView(child, index, lp);
    }

    public void setCellClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null && v instanceof CalendarCellView && v.getTag() instanceof Date) {
            listener.onCellClick((CalendarCellView) v, (Date) v.getTag());
        }
    }
}
