/*
 * One month of the picker: the calendar_month layout (month and year titles, a day-name header
 * row and the CalendarGridView of weeks). create builds six week rows of seven CalendarCellViews,
 * each filled by the CellViewFactory; init shows a month's cells (the date of each cell is kept as
 * its tag so a tap can be reported with it) and hides the unused week rows. DAY_NAMES holds the
 * short weekday names, Sunday first, the order the grid uses.
 */
package com.zenrelor.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrelor.calendarview.databinding.CalendarMonthBinding;
import com.zenrelor.calendarview.databinding.CalendarWeekBinding;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MonthView extends LinearLayout {

    public static final String[] DAY_NAMES = new String[7];

    static {
        String[] weekdays = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            DAY_NAMES[i] = weekdays[Calendar.SUNDAY + i];
        }
    }

    static final int MAX_WEEKS = 6;

    private CalendarMonthBinding binding;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static MonthView create(ViewGroup parent, LayoutInflater inflater, OnCellClickListener listener,
            CellViewFactory cellViewFactory) {
        CalendarMonthBinding binding = CalendarMonthBinding.inflate(inflater, parent, false);
        MonthView view = binding.getRoot();
        view.binding = binding;
        Context context = view.getContext();
        // The dialog that hosts the picker draws its own day-name header.
        binding.dayNamesHeaderRow.setVisibility(GONE);
        for (String name : DAY_NAMES) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            binding.dayNamesHeaderRow.addView(text);
        }
        int cellHeight = (int) (44 * context.getResources().getDisplayMetrics().density);
        for (int week = 0; week < MAX_WEEKS; week++) {
            CalendarRowView row = CalendarWeekBinding.inflate(inflater, binding.calendarGrid, false).getRoot();
            row.setCellClickListener(listener);
            for (int day = 0; day < 7; day++) {
                CalendarCellView cell = new CalendarCellView(context);
                cellViewFactory.populate(cell);
                row.addView(cell, new ViewGroup.LayoutParams(0, cellHeight));
            }
            binding.calendarGrid.addView(row);
        }
        return view;
    }

    public void init(MonthDescriptor month, List<List<MonthCellDescriptor>> cells, Locale locale) {
        binding.tvTitleMonth.setText(new SimpleDateFormat("MMMM", locale).format(month.getFirstDay()));
        binding.tvTitleYear.setText(String.valueOf(month.getYear()));
        for (int week = 0; week < MAX_WEEKS; week++) {
            CalendarRowView row = binding.calendarGrid.getRow(week);
            if (week >= cells.size()) {
                row.setVisibility(GONE);
                continue;
            }
            row.setVisibility(VISIBLE);
            List<MonthCellDescriptor> weekCells = cells.get(week);
            for (int day = 0; day < weekCells.size() && day < row.getChildCount(); day++) {
                MonthCellDescriptor cell = weekCells.get(day);
                CalendarCellView cellView = (CalendarCellView) row.getChildAt(day);
                cellView.getDayOfMonthTextView().setText(String.valueOf(cell.getValue()));
                cellView.setTag(cell.getDate());
                cellView.setEnabled(cell.isCurrentMonth());
                cellView.setClickable(cell.isSelectable());
                cellView.setSelectable(cell.isSelectable());
                cellView.setCurrentMonth(cell.isCurrentMonth());
                cellView.setToday(cell.isToday());
                cellView.setRangeState(cell.getRangeState());
                cellView.setSelected(cell.isSelected());
            }
        }
    }

    public CalendarGridView getGrid() {
        return binding.calendarGrid;
    }
}
