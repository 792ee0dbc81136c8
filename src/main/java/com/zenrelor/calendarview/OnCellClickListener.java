/*
 * Callback that receives the clicked cell view and the date it shows.
 */
package com.zenrelor.calendarview;

import java.util.Date;

public interface OnCellClickListener {
	public void onCellClick(CalendarCellView cellView, Date date);
}
