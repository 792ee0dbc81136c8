/*
 * Where a cell sits in a selected range: outside it, at its first or last date, or between.
 */
package com.zenrelor.calendarview;

public enum RangeState {
    NONE, FIRST, MIDDLE, LAST
}
