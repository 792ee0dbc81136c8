/*
 * Fills a calendar cell with one styled TextView and registers it with the cell as its
 * day-of-month view.
 */
package com.zenrelor.calendarview;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

public class DayTextViewFactory implements CellViewFactory {
    @Override
    public void populate(CalendarCellView target) {
        // Wrapping the cell's context applies CalendarCell_CalendarDate as a theme, so the new
        // TextView picks up that style's attributes.
        Context context = new ContextThemeWrapper(target.getContext(), R.style.CalendarCell_CalendarDate);
        TextView text = new TextView(context);
        /**
         * follow the cell's state so state-based selectors apply to the text
         */
        text.setDuplicateParentStateEnabled(true);
        target.addView(text);
        target.setDayOfMonthTextView(text);

    }
}
