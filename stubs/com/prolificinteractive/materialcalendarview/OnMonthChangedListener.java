/* Stand-in for material-calendarview (com.prolificinteractive, not served here): called when the shown month changes. */
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
