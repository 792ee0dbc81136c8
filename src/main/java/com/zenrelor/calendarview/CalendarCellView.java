/*
 * One day of the month grid: a FrameLayout holding the day-number TextView that a CellViewFactory
 * put in it. The state setters restyle that text: days outside the shown month are blank, days that
 * cannot be picked are grey, selected days (and the ends of a range) get a filled background with
 * white text, and the days inside a range a light background.
 */
package com.zenrelor.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CalendarCellView extends FrameLayout {

    private static final int COLOR_SELECTED = 0xFF1B68FF;
    private static final int COLOR_RANGE = 0xFFE8F0FF;
    private static final int COLOR_TEXT = 0xFF1A1A1A;
    private static final int COLOR_DISABLED = 0xFFC8D2E6;

    private TextView dayOfMonthTextView;
    private boolean isSelectable = false;
    private boolean isCurrentMonth = false;
    private boolean isToday = false;
    private RangeState rangeState = RangeState.NONE;

    public CalendarCellView(Context context) {
        this(context, null);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        refresh();
    }

    public TextView getDayOfMonthTextView() {
        if (dayOfMonthTextView == null) {
            throw new IllegalStateException("You have to setDayOfMonthTextView in your custom DayViewAdapter.");
        }
        return dayOfMonthTextView;
    }

    public void setSelectable(boolean selectable) {
        isSelectable = selectable;
        refresh();
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
        refresh();
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setToday(boolean today) {
        isToday = today;
        refresh();
    }

    public boolean isToday() {
        return isToday;
    }

    public void setRangeState(RangeState state) {
        rangeState = state == null ? RangeState.NONE : state;
        refresh();
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refresh();
    }

    private void refresh() {
        if (dayOfMonthTextView == null) {
            return;
        }
        dayOfMonthTextView.setVisibility(isCurrentMonth ? VISIBLE : INVISIBLE);
        boolean end = isSelected() && (rangeState == RangeState.NONE || rangeState == RangeState.FIRST
                || rangeState == RangeState.LAST);
        if (end) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(COLOR_SELECTED);
            bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            dayOfMonthTextView.setBackground(bg);
            dayOfMonthTextView.setTextColor(Color.WHITE);
        } else if (isSelected() && rangeState == RangeState.MIDDLE) {
            dayOfMonthTextView.setBackgroundColor(COLOR_RANGE);
            dayOfMonthTextView.setTextColor(COLOR_SELECTED);
        } else {
            dayOfMonthTextView.setBackground(null);
            dayOfMonthTextView.setTextColor(isSelectable ? (isToday ? COLOR_SELECTED : COLOR_TEXT) : COLOR_DISABLED);
        }
    }
}
