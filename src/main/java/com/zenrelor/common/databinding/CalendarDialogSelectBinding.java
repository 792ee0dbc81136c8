/*
 * Wraps the calendar_dialog_select layout in an object holding typed references to its views.
 * Either inflate overload builds the tree unattached, adds it to a parent only on request and
 * passes the root to bind. bind looks up nine children by id, in a fixed order, under the
 * ConstraintLayout root and constructs the binding only once all of them are found. The first
 * missing one stops bind with a NullPointerException naming its id. The fields are final and
 * public, so callers read the calendar picker, day header, date texts and confirm controls
 * directly instead of searching the tree again.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.calendarview.CalendarPickerView;
import com.zenrelor.calendarview.CalendarRowView;
import com.zenrelor.common.R;

public final class CalendarDialogSelectBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SuperTextView is matched by id and cast like any other view; bind makes no other call on it.
   */
  @NonNull
  public final SuperTextView calendarSelectConfirm;

  @NonNull
  public final LinearLayout calendarSelectConfirmLayout;

  /**
   * CalendarRowView is looked up by id and cast like any other view; bind does not configure it.
   */
  @NonNull
  public final CalendarRowView calendarSelectDaysHeader;

  @NonNull
  public final TextView calendarSelectLeftDate;

  /**
   * The dot is a separate ImageView from the left date text, so each must be present under its own
   * id.
   */
  @NonNull
  public final ImageView calendarSelectLeftDateDot;

  @NonNull
  public final TextView calendarSelectRightDate;

  /**
   * The CalendarPickerView is only located and stored here; nothing in this class initializes it.
   */
  @NonNull
  public final CalendarPickerView calendarSelectView;

  @NonNull
  public final TextView calendarTitle;

  /**
   * Typed only as View, so any view class carrying the calendar_title_line id satisfies the
   * lookup.
   */
  @NonNull
  public final View calendarTitleLine;

  /**
   * Private, so instances come only from bind, which passes every argument as non-null after its
   * checks.
   */
  private CalendarDialogSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView calendarSelectConfirm,
      @NonNull LinearLayout calendarSelectConfirmLayout,
      @NonNull CalendarRowView calendarSelectDaysHeader,
      @NonNull TextView calendarSelectLeftDate, @NonNull ImageView calendarSelectLeftDateDot,
      @NonNull TextView calendarSelectRightDate, @NonNull CalendarPickerView calendarSelectView,
      @NonNull TextView calendarTitle, @NonNull View calendarTitleLine) {
    this.rootView = rootView;
    this.calendarSelectConfirm = calendarSelectConfirm;
    this.calendarSelectConfirmLayout = calendarSelectConfirmLayout;
    this.calendarSelectDaysHeader = calendarSelectDaysHeader;
    this.calendarSelectLeftDate = calendarSelectLeftDate;
    this.calendarSelectLeftDateDot = calendarSelectLeftDateDot;
    this.calendarSelectRightDate = calendarSelectRightDate;
    this.calendarSelectView = calendarSelectView;
    this.calendarTitle = calendarTitle;
    this.calendarTitleLine = calendarTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout's own root, which bind must cast to
    // ConstraintLayout. With true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.calendar_dialog_select, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDialogSelectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The nine lookups follow field order, from the confirm button to the title line. Each assigns
    // id first, so after a break id holds the failed one. For example, a layout missing
    // calendar_select_right_date and calendar_title reports only calendar_select_right_date.
    missingId: {
      id = R.id.calendar_select_confirm;
      SuperTextView calendarSelectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectConfirm == null) {
        break missingId;
      }

      // The confirm layout is looked up separately from the confirm button, so both ids must
      // exist; being nested inside one another does not satisfy either lookup.
      id = R.id.calendar_select_confirm_layout;
      LinearLayout calendarSelectConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectConfirmLayout == null) {
        break missingId;
      }

      id = R.id.calendar_select_days_header;
      CalendarRowView calendarSelectDaysHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectDaysHeader == null) {
        break missingId;
      }

      id = R.id.calendar_select_left_date;
      TextView calendarSelectLeftDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectLeftDate == null) {
        break missingId;
      }

      id = R.id.calendar_select_left_date_dot;
      ImageView calendarSelectLeftDateDot = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectLeftDateDot == null) {
        break missingId;
      }

      id = R.id.calendar_select_right_date;
      TextView calendarSelectRightDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectRightDate == null) {
        break missingId;
      }

      id = R.id.calendar_select_view;
      // The generic lookup casts to the declared type. A view with this id but of another class
      // would fail with ClassCastException here rather than produce a null.
      CalendarPickerView calendarSelectView = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectView == null) {
        break missingId;
      }

      id = R.id.calendar_title;
      TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.calendar_title_line;
      View calendarTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleLine == null) {
        break missingId;
      }

      // Only here does the root get cast. A non-ConstraintLayout root throws ClassCastException
      // even after all nine children were found.
      return new CalendarDialogSelectBinding((ConstraintLayout) rootView, calendarSelectConfirm,
          calendarSelectConfirmLayout, calendarSelectDaysHeader, calendarSelectLeftDate,
          calendarSelectLeftDateDot, calendarSelectRightDate, calendarSelectView, calendarTitle,
          calendarTitleLine);
    }
    // getResourceName turns the stored id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
