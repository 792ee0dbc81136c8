/*
 * Binds the calendar_month layout, whose root is a MonthView, to typed fields for its grid,
 * day-name header row and month and year title views. inflate builds the view tree and passes it
 * to bind. bind looks up each child by id and fails as soon as one is absent. Callers therefore
 * get either a fully populated binding or an exception.
 */
package com.zenrelor.calendarview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.calendarview.CalendarGridView;
import com.zenrelor.calendarview.CalendarRowView;
import com.zenrelor.calendarview.MonthView;
import com.zenrelor.calendarview.R;

public final class CalendarMonthBinding implements ViewBinding {
  @NonNull
  private final MonthView rootView;

  @NonNull
  public final CalendarGridView calendarGrid;

  @NonNull
  public final CalendarRowView dayNamesHeaderRow;

  @NonNull
  public final TextView tvTitleMonth;

  @NonNull
  public final TextView tvTitleYear;

  private CalendarMonthBinding(@NonNull MonthView rootView, @NonNull CalendarGridView calendarGrid,
      @NonNull CalendarRowView dayNamesHeaderRow, @NonNull TextView tvTitleMonth,
      @NonNull TextView tvTitleYear) {
    this.rootView = rootView;
    this.calendarGrid = calendarGrid;
    this.dayNamesHeaderRow = dayNamesHeaderRow;
    this.tvTitleMonth = tvTitleMonth;
    this.tvTitleYear = tvTitleYear;
  }

  @Override
  @NonNull
  public MonthView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which is what
    // bind needs, while parent still supplies layout params. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup fails and the labelled block is exited, id
    // therefore names the missing view, and that name goes into the exception message.
    int id;
    missingId: {
      id = R.id.calendar_grid;
      CalendarGridView calendarGrid = rootView.findViewById(id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.day_names_header_row;
      CalendarRowView dayNamesHeaderRow = rootView.findViewById(id);
      if (dayNamesHeaderRow == null) {
        break missingId;
      }

      id = R.id.tv_title_month;
      TextView tvTitleMonth = rootView.findViewById(id);
      if (tvTitleMonth == null) {
        break missingId;
      }

      id = R.id.tv_title_year;
      TextView tvTitleYear = rootView.findViewById(id);
      if (tvTitleYear == null) {
        break missingId;
      }

      // The root must itself be a MonthView, otherwise this cast throws ClassCastException.
      return new CalendarMonthBinding((MonthView) rootView, calendarGrid, dayNamesHeaderRow,
          tvTitleMonth, tvTitleYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
