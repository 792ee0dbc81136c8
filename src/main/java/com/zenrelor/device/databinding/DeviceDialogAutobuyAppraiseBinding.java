/*
 * Binds the device_dialog_autobuy_appraise layout, rooted in a ConstraintLayout, to seventeen
 * typed views. These are a plain View, three containers, a RadioGroup with four RadioButtons, two
 * CustomRatingBar views and six text views. inflate builds the tree and always delegates to bind.
 * bind resolves each child by id in a fixed order and calls the private constructor only when all
 * seventeen are present; otherwise it throws, naming the first absent id. Instances hold nothing
 * but these view references, and getRoot returns the ConstraintLayout that hosts them.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.CustomRatingBar;
import com.zenrelor.device.R;

public final class DeviceDialogAutobuyAppraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View Bar;

  @NonNull
  public final ConstraintLayout LlyPage1;

  @NonNull
  public final LinearLayout LlyPageResult;

  @NonNull
  public final LinearLayout LyRecommend;

  /**
   * This field shares its name with the RadioGroup class. Inside this class, a qualified name such
   * as RadioGroup.OnCheckedChangeListener therefore resolves against the field, not the widget
   * class, so the class must be written with its package there.
   */
  @NonNull
  public final RadioGroup RadioGroup;

  @NonNull
  public final RadioButton RadioRecommendNormal;

  @NonNull
  public final RadioButton RadioRecommendNot;

  @NonNull
  public final RadioButton RadioRecommendYes;

  @NonNull
  public final RadioButton RadioResult;

  @NonNull
  public final CustomRatingBar RatingBar;

  @NonNull
  public final CustomRatingBar RatingBarResult;

  @NonNull
  public final TextView TvBackResult;

  @NonNull
  public final TextView TvRecommend;

  @NonNull
  public final TextView TvSkip;

  @NonNull
  public final TextView TvSubmit;

  @NonNull
  public final TextView TvTitleRating;

  @NonNull
  public final TextView tvTitle;

  private DeviceDialogAutobuyAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View Bar, @NonNull ConstraintLayout LlyPage1, @NonNull LinearLayout LlyPageResult,
      @NonNull LinearLayout LyRecommend, @NonNull RadioGroup RadioGroup,
      @NonNull RadioButton RadioRecommendNormal, @NonNull RadioButton RadioRecommendNot,
      @NonNull RadioButton RadioRecommendYes, @NonNull RadioButton RadioResult,
      @NonNull CustomRatingBar RatingBar, @NonNull CustomRatingBar RatingBarResult,
      @NonNull TextView TvBackResult, @NonNull TextView TvRecommend, @NonNull TextView TvSkip,
      @NonNull TextView TvSubmit, @NonNull TextView TvTitleRating, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.Bar = Bar;
    this.LlyPage1 = LlyPage1;
    this.LlyPageResult = LlyPageResult;
    this.LyRecommend = LyRecommend;
    this.RadioGroup = RadioGroup;
    this.RadioRecommendNormal = RadioRecommendNormal;
    this.RadioRecommendNot = RadioRecommendNot;
    this.RadioRecommendYes = RadioRecommendYes;
    this.RadioResult = RadioResult;
    this.RatingBar = RatingBar;
    this.RatingBarResult = RatingBarResult;
    this.TvBackResult = TvBackResult;
    this.TvRecommend = TvRecommend;
    this.TvSkip = TvSkip;
    this.TvSubmit = TvSubmit;
    this.TvTitleRating = TvTitleRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogAutobuyAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ConstraintLayout root gets no layout params from a
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogAutobuyAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens separately below. This keeps the
    // returned view the layout root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.device_dialog_autobuy_appraise, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogAutobuyAppraiseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Every view, Bar included, is required; a layout lacking any one fails the whole bind
      // rather than leaving a field null.
      id = R.id._bar;
      View Bar = ViewBindings.findChildViewById(rootView, id);
      if (Bar == null) {
        break missingId;
      }

      id = R.id._lly_page1;
      ConstraintLayout LlyPage1 = ViewBindings.findChildViewById(rootView, id);
      if (LlyPage1 == null) {
        break missingId;
      }

      id = R.id._lly_page_result;
      LinearLayout LlyPageResult = ViewBindings.findChildViewById(rootView, id);
      if (LlyPageResult == null) {
        break missingId;
      }

      id = R.id._ly_recommend;
      LinearLayout LyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (LyRecommend == null) {
        break missingId;
      }

      id = R.id._radio_group;
      // This local also hides the class name for the rest of the block when it is used in an
      // expression. Declarations such as the RadioButton ones below are unaffected.
      RadioGroup RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (RadioGroup == null) {
        break missingId;
      }

      id = R.id._radio_recommend_normal;
      RadioButton RadioRecommendNormal = ViewBindings.findChildViewById(rootView, id);
      if (RadioRecommendNormal == null) {
        break missingId;
      }

      id = R.id._radio_recommend_not;
      RadioButton RadioRecommendNot = ViewBindings.findChildViewById(rootView, id);
      if (RadioRecommendNot == null) {
        break missingId;
      }

      id = R.id._radio_recommend_yes;
      RadioButton RadioRecommendYes = ViewBindings.findChildViewById(rootView, id);
      if (RadioRecommendYes == null) {
        break missingId;
      }

      id = R.id._radio_result;
      RadioButton RadioResult = ViewBindings.findChildViewById(rootView, id);
      if (RadioResult == null) {
        break missingId;
      }

      id = R.id._rating_bar;
      // The generic lookup is cast to CustomRatingBar at this assignment, so a view of another
      // class under _rating_bar throws ClassCastException rather than the missing-id error.
      CustomRatingBar RatingBar = ViewBindings.findChildViewById(rootView, id);
      if (RatingBar == null) {
        break missingId;
      }

      id = R.id._rating_bar_result;
      CustomRatingBar RatingBarResult = ViewBindings.findChildViewById(rootView, id);
      if (RatingBarResult == null) {
        break missingId;
      }

      id = R.id._tv_back_result;
      TextView TvBackResult = ViewBindings.findChildViewById(rootView, id);
      if (TvBackResult == null) {
        break missingId;
      }

      id = R.id._tv_recommend;
      TextView TvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (TvRecommend == null) {
        break missingId;
      }

      id = R.id._tv_skip;
      TextView TvSkip = ViewBindings.findChildViewById(rootView, id);
      if (TvSkip == null) {
        break missingId;
      }

      id = R.id._tv_submit;
      TextView TvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (TvSubmit == null) {
        break missingId;
      }

      id = R.id._tv_title_rating;
      TextView TvTitleRating = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleRating == null) {
        break missingId;
      }

      // This id is tv_title, without the leading underscore the other ids here carry.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all seventeen lookups return views, which is what lets every field be
      // marked @NonNull.
      return new DeviceDialogAutobuyAppraiseBinding((ConstraintLayout) rootView, Bar, LlyPage1,
          LlyPageResult, LyRecommend, RadioGroup, RadioRecommendNormal, RadioRecommendNot,
          RadioRecommendYes, RadioResult, RatingBar, RatingBarResult, TvBackResult, TvRecommend,
          TvSkip, TvSubmit, TvTitleRating, tvTitle);
    }
    // Example: if _radio_result is the only id absent, the eight lookups before it pass, id equals
    // R.id._radio_result at the break, and the thrown message ends with package:id/_radio_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
