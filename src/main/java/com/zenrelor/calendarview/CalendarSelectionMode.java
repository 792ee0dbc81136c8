/*
 * How CalendarPickerView selects dates: one date, any number of dates, or a range given by its
 * first and last date (every date between is selected too).
 */
package com.zenrelor.calendarview;

public enum CalendarSelectionMode {
    SINGLE,
    MULTIPLE,
    RANGE
}
