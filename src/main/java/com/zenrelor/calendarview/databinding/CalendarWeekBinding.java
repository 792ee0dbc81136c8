/*
 * Binds the calendar_week layout, whose root is itself a CalendarRowView with no other named
 * children, so the binding exposes only that root. inflate creates the view and optionally
 * attaches it, then delegates to bind.
 */
package com.zenrelor.calendarview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.calendarview.CalendarRowView;
import com.zenrelor.calendarview.R;

public final class CalendarWeekBinding implements ViewBinding {
  @NonNull
  private final CalendarRowView rootView;

  private CalendarWeekBinding(@NonNull CalendarRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CalendarRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the inflated root, not the parent, is what gets bound. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CalendarRowView fails here with ClassCastException.
    return new CalendarWeekBinding((CalendarRowView) rootView);
  }
}
