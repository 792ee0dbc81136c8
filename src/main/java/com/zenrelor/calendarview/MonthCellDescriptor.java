/*
 * One day cell of a month grid: its date and day number, whether it belongs to the month shown
 * (leading and trailing days of neighbouring months fill the first and last week), whether it is
 * today, whether it may be picked (inside the picker's min..max) and its selection state.
 */
package com.zenrelor.calendarview;

import java.util.Date;

class MonthCellDescriptor {
    private final Date date;
    private final int value;
    private final boolean isCurrentMonth;
    private final boolean isToday;
    private final boolean isSelectable;
    private boolean isSelected;
    private RangeState rangeState;

    MonthCellDescriptor(Date date, boolean currentMonth, boolean selectable, boolean selected,
            boolean today, int value, RangeState rangeState) {
        this.date = date;
        this.isCurrentMonth = currentMonth;
        this.isSelectable = selectable;
        this.isSelected = selected;
        this.isToday = today;
        this.value = value;
        this.rangeState = rangeState;
    }

    public Date getDate() {
        return date;
    }

    public int getValue() {
        return value;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    void setSelected(boolean selected) {
        isSelected = selected;
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    void setRangeState(RangeState rangeState) {
        this.rangeState = rangeState;
    }

    @Override
    public String toString() {
        return "MonthCellDescriptor{date=" + date + ", value=" + value + ", isCurrentMonth=" + isCurrentMonth
                + ", isSelected=" + isSelected + ", isToday=" + isToday + ", isSelectable=" + isSelectable
                + ", rangeState=" + rangeState + '}';
    }
}
