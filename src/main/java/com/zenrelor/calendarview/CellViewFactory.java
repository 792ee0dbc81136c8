/*
 * Callback that fills an empty calendar cell view with its content.
 */
package com.zenrelor.calendarview;

public interface CellViewFactory {

    void populate(CalendarCellView target);
}
