/*
 * Collects the thirteen views of the store_new_layout_pkg_detail_day_pass layout, under a
 * LinearLayout root, into typed final fields. These are a MyRangeSeekBar, a RadioGroup, two
 * RadioButtons, two RecyclerViews, four TextViews, and FrameLayout, LinearLayout and
 * RelativeLayout containers. Both inflate overloads end in bind, which fills all thirteen or none.
 * It looks each id up in turn, and the first miss aborts with NullPointerException before the
 * constructor runs. Callers can therefore use any field without null checks.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;
import com.jaygoo.widget.MyRangeSeekBar;

public final class StoreNewLayoutPkgDetailDayPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRangeSeekBar CustomSeekbar;

  @NonNull
  public final FrameLayout FlyIndicator;

  @NonNull
  public final LinearLayout LlyCustomMyself;

  /**
   * The field shares its type's simple name. In expressions inside this class, the name RadioGroup
   * refers to this field, or to the local of the same name in bind, and not to the
   * android.widget.RadioGroup type.
   */
  @NonNull
  public final RadioGroup RadioGroup;

  @NonNull
  public final RecyclerView RcvCustomMyself;

  @NonNull
  public final RecyclerView RcvDataOffers;

  @NonNull
  public final RadioButton RdbCustomMyself;

  @NonNull
  public final RadioButton RdbDataOffers;

  @NonNull
  public final RelativeLayout RlyCustomMyself;

  @NonNull
  public final TextView TvIndicatorValue;

  @NonNull
  public final TextView TvSeekbarEnd;

  @NonNull
  public final TextView TvSeekbarStart;

  @NonNull
  public final TextView TvSeekbarValue;

  private StoreNewLayoutPkgDetailDayPassBinding(@NonNull LinearLayout rootView,
      @NonNull MyRangeSeekBar CustomSeekbar, @NonNull FrameLayout FlyIndicator,
      @NonNull LinearLayout LlyCustomMyself, @NonNull RadioGroup RadioGroup,
      @NonNull RecyclerView RcvCustomMyself, @NonNull RecyclerView RcvDataOffers,
      @NonNull RadioButton RdbCustomMyself, @NonNull RadioButton RdbDataOffers,
      @NonNull RelativeLayout RlyCustomMyself, @NonNull TextView TvIndicatorValue,
      @NonNull TextView TvSeekbarEnd, @NonNull TextView TvSeekbarStart,
      @NonNull TextView TvSeekbarValue) {
    this.rootView = rootView;
    this.CustomSeekbar = CustomSeekbar;
    this.FlyIndicator = FlyIndicator;
    this.LlyCustomMyself = LlyCustomMyself;
    this.RadioGroup = RadioGroup;
    this.RcvCustomMyself = RcvCustomMyself;
    this.RcvDataOffers = RcvDataOffers;
    this.RdbCustomMyself = RdbCustomMyself;
    this.RdbDataOffers = RdbDataOffers;
    this.RlyCustomMyself = RlyCustomMyself;
    this.TvIndicatorValue = TvIndicatorValue;
    this.TvSeekbarEnd = TvSeekbarEnd;
    this.TvSeekbarStart = TvSeekbarStart;
    this.TvSeekbarValue = TvSeekbarValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewLayoutPkgDetailDayPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewLayoutPkgDetailDayPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is left to addView below so the
    // returned view is always the layout root, and a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.store_new_layout_pkg_detail_day_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewLayoutPkgDetailDayPassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. Each one assigns id before searching, so
      // a break always carries the id that failed.
      id = R.id._custom_seekbar;
      // The generic lookup infers its result type from this variable. If the view under this id is
      // some other class, the implicit cast throws ClassCastException instead of taking the
      // missing-view path.
      MyRangeSeekBar CustomSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (CustomSeekbar == null) {
        break missingId;
      }

      id = R.id._fly_indicator;
      FrameLayout FlyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (FlyIndicator == null) {
        break missingId;
      }

      id = R.id._lly_custom_myself;
      LinearLayout LlyCustomMyself = ViewBindings.findChildViewById(rootView, id);
      if (LlyCustomMyself == null) {
        break missingId;
      }

      id = R.id._radio_group;
      RadioGroup RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (RadioGroup == null) {
        break missingId;
      }

      id = R.id._rcv_custom_myself;
      RecyclerView RcvCustomMyself = ViewBindings.findChildViewById(rootView, id);
      if (RcvCustomMyself == null) {
        break missingId;
      }

      id = R.id._rcv_data_offers;
      RecyclerView RcvDataOffers = ViewBindings.findChildViewById(rootView, id);
      if (RcvDataOffers == null) {
        break missingId;
      }

      // Worked case: the seek bar, indicator, LinearLayout, RadioGroup and both RecyclerViews are
      // found, but _rdb_custom_myself is not. The break leaves id holding R.id._rdb_custom_myself,
      // the message names that resource, and the six lookups after it never run.
      id = R.id._rdb_custom_myself;
      RadioButton RdbCustomMyself = ViewBindings.findChildViewById(rootView, id);
      if (RdbCustomMyself == null) {
        break missingId;
      }

      id = R.id._rdb_data_offers;
      RadioButton RdbDataOffers = ViewBindings.findChildViewById(rootView, id);
      if (RdbDataOffers == null) {
        break missingId;
      }

      id = R.id._rly_custom_myself;
      RelativeLayout RlyCustomMyself = ViewBindings.findChildViewById(rootView, id);
      if (RlyCustomMyself == null) {
        break missingId;
      }

      id = R.id._tv_indicator_value;
      TextView TvIndicatorValue = ViewBindings.findChildViewById(rootView, id);
      if (TvIndicatorValue == null) {
        break missingId;
      }

      id = R.id._tv_seekbar_end;
      TextView TvSeekbarEnd = ViewBindings.findChildViewById(rootView, id);
      if (TvSeekbarEnd == null) {
        break missingId;
      }

      id = R.id._tv_seekbar_start;
      TextView TvSeekbarStart = ViewBindings.findChildViewById(rootView, id);
      if (TvSeekbarStart == null) {
        break missingId;
      }

      id = R.id._tv_seekbar_value;
      TextView TvSeekbarValue = ViewBindings.findChildViewById(rootView, id);
      if (TvSeekbarValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new StoreNewLayoutPkgDetailDayPassBinding((LinearLayout) rootView, CustomSeekbar,
          FlyIndicator, LlyCustomMyself, RadioGroup, RcvCustomMyself, RcvDataOffers, RdbCustomMyself,
          RdbDataOffers, RlyCustomMyself, TvIndicatorValue, TvSeekbarEnd, TvSeekbarStart,
          TvSeekbarValue);
    }
    // Reached only through a break. getResourceName turns the stored int into its
    // package:type/entry form, so the message names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
