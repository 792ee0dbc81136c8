/* Stand-in for material-calendarview (com.prolificinteractive, not served here): a month calendar built on the platform
 * CalendarView. A tapped day is reported to the OnDateSelectedListener (as selected, or as unselected when the same
 * day is tapped again and the selection is not fixed); scrolling to another month reports that month's first day. */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.FrameLayout;

public class MaterialCalendarView extends FrameLayout {
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;

    private final CalendarView calendarView;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private boolean selectedDayFixed;
    private int selectionDrawable;
    private CalendarDay selectedDate;
    private CalendarDay shownMonth = CalendarDay.today();
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendarView = new CalendarView(context);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> onDayTapped(new CalendarDay(year, month + 1, dayOfMonth)));
    }

    private void onDayTapped(CalendarDay day) {
        if (shownMonth.getYear() != day.getYear() || shownMonth.getMonth() != day.getMonth()) {
            shownMonth = new CalendarDay(day.getYear(), day.getMonth(), 1);
            if (monthListener != null) monthListener.onMonthChanged(this, shownMonth);
        }
        if (selectionMode == SELECTION_MODE_NONE) return;
        boolean selected = true;
        if (day.equals(selectedDate) && !selectedDayFixed) {
            selected = false;
            selectedDate = null;
        } else {
            selectedDate = day;
        }
        if (dateListener != null) dateListener.onDateSelected(this, day, selected);
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE) selectedDate = null;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public void setSelectedDayFixed(boolean fixed) {
        selectedDayFixed = fixed;
    }

    public boolean isSelectedDayFixed() {
        return selectedDayFixed;
    }

    /** Drawable resource behind the selected day; kept for the page, the platform calendar draws its own. */
    public void setDrawableSelection(int drawableRes) {
        selectionDrawable = drawableRes;
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }
}
