/* Stand-in for material-calendarview (com.prolificinteractive, not served here): called when a day is tapped. */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
