/*
 * Value holder for one calendar month, made of a month number, its year, the Date of its first day
 * and a display label. Only the label can change after construction, and only through setLabel.
 */
package com.zenrelor.calendarview;

import java.util.Date;

class MonthDescriptor {

    private final int month;
    private final int year;
    private final Date firstDay;
    private String label;

    MonthDescriptor(int month, int year, Date firstDay, String label) {
        this.month = month;
        this.year = year;
        this.firstDay = firstDay;
        this.label = label;
    }

    @Override public String toString() {
        return "MonthDescriptor{" +
            "label='" + label + '\'' +
            ", calendar_month=" + month +
            ", year=" + year +
            '}';
    }

    /**
     * The single mutator, which lets a caller replace the display label after the descriptor is
     * built.
     */
    void setLabel(String newLabel) {
        label = newLabel;
    }

    public int getMonth() {
        return month;
    }

    public Date getFirstDay() {
        return firstDay;
    }

    public int getYear() {
        return year;
    }
}
