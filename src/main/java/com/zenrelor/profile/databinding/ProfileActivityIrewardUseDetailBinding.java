/*
 * Collects the ten required views of the profile_activity_ireward_use_detail layout, whose root
 * must be a ConstraintLayout, into final fields. inflate produces the layout and forwards its root
 * to bind. bind resolves each id in a fixed order, and the first miss ends the search with a
 * NullPointerException naming that id. A constructed instance therefore always has every field
 * non-null, and the private constructor guarantees no other path creates one.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileActivityIrewardUseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View rather than TextView, so no text methods are available on it without
   * a cast.
   */
  @NonNull
  public final View TvIRewardUseDetailLine;

  @NonNull
  public final TextView TvIRewardUseDetailNumber;

  @NonNull
  public final TextView TvIRewardUseDetailNumberValue;

  @NonNull
  public final TextView TvIRewardUseDetailSub;

  @NonNull
  public final TextView TvIRewardUseDetailTime;

  @NonNull
  public final TextView TvIRewardUseDetailTimeValue;

  @NonNull
  public final TextView TvIRewardUseDetailTitle;

  @NonNull
  public final TextView TvIRewardUseDetailType;

  @NonNull
  public final TextView TvIRewardUseDetailTypeValue;

  /**
   * Also held only as a plain View, so views nested inside it are not bound by this class and must
   * be found through it.
   */
  @NonNull
  public final View llyToolbarCommon;

  /**
   * Stores already-verified views only; callers outside this class cannot reach it, so bind is the
   * single entry point.
   */
  private ProfileActivityIrewardUseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View TvIRewardUseDetailLine, @NonNull TextView TvIRewardUseDetailNumber,
      @NonNull TextView TvIRewardUseDetailNumberValue, @NonNull TextView TvIRewardUseDetailSub,
      @NonNull TextView TvIRewardUseDetailTime, @NonNull TextView TvIRewardUseDetailTimeValue,
      @NonNull TextView TvIRewardUseDetailTitle, @NonNull TextView TvIRewardUseDetailType,
      @NonNull TextView TvIRewardUseDetailTypeValue, @NonNull View llyToolbarCommon) {
    this.rootView = rootView;
    this.TvIRewardUseDetailLine = TvIRewardUseDetailLine;
    this.TvIRewardUseDetailNumber = TvIRewardUseDetailNumber;
    this.TvIRewardUseDetailNumberValue = TvIRewardUseDetailNumberValue;
    this.TvIRewardUseDetailSub = TvIRewardUseDetailSub;
    this.TvIRewardUseDetailTime = TvIRewardUseDetailTime;
    this.TvIRewardUseDetailTimeValue = TvIRewardUseDetailTimeValue;
    this.TvIRewardUseDetailTitle = TvIRewardUseDetailTitle;
    this.TvIRewardUseDetailType = TvIRewardUseDetailType;
    this.TvIRewardUseDetailTypeValue = TvIRewardUseDetailTypeValue;
    this.llyToolbarCommon = llyToolbarCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityIrewardUseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityIrewardUseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root rather than the parent. A
    // non-null parent still provides LayoutParams for it.
    View root = inflater.inflate(R.layout.profile_activity_ireward_use_detail, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityIrewardUseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is recorded before its lookup, so a break out of this labeled block leaves id
    // holding the missing view's id.
    missingId: {
      id = R.id._tv_i_reward_use_detail_line;
      // The lookup searches below rootView only. The result is cast to the declared type at this
      // assignment, so a wrong class at a matching id throws ClassCastException rather than
      // breaking out.
      View TvIRewardUseDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardUseDetailLine == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_use_detail_number;
      TextView TvIRewardUseDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardUseDetailNumber == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_use_detail_number_value;
      TextView TvIRewardUseDetailNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardUseDetailNumberValue == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_use_detail_sub;
      TextView TvIRewardUseDetailSub = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardUseDetailSub == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_use_detail_time;
      TextView TvIRewardUseDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardUseDetailTime == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_use_detail_time_value;
      TextView TvIRewardUseDetailTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardUseDetailTimeValue == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_use_detail_title;
      TextView TvIRewardUseDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardUseDetailTitle == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_use_detail_type;
      TextView TvIRewardUseDetailType = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardUseDetailType == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_use_detail_type_value;
      TextView TvIRewardUseDetailTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardUseDetailTypeValue == null) {
        break missingId;
      }

      id = R.id.lly_toolbar_common;
      View llyToolbarCommon = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarCommon == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ProfileActivityIrewardUseDetailBinding((ConstraintLayout) rootView,
          TvIRewardUseDetailLine, TvIRewardUseDetailNumber, TvIRewardUseDetailNumberValue,
          TvIRewardUseDetailSub, TvIRewardUseDetailTime, TvIRewardUseDetailTimeValue,
          TvIRewardUseDetailTitle, TvIRewardUseDetailType, TvIRewardUseDetailTypeValue,
          llyToolbarCommon);
    }
    // For example, without lly_toolbar_common the first nine lookups pass and the tenth breaks, so
    // the message carries that id's resource name, of the form package:id/lly_toolbar_common.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
