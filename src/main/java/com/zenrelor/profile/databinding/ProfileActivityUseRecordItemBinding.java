/*
 * Binds the three TextViews of one profile_activity_use_record_item layout, through inflate or by
 * passing an existing root to bind. bind looks each one up by id and builds the object only when
 * all three are present; otherwise it throws a NullPointerException naming the first missing id.
 * The root must be a ConstraintLayout.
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

public final class ProfileActivityUseRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView profileUseRecordItemAction;

  @NonNull
  public final TextView profileUseRecordItemTime;

  @NonNull
  public final TextView profileUseRecordItemTitle;

  private ProfileActivityUseRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView profileUseRecordItemAction, @NonNull TextView profileUseRecordItemTime,
      @NonNull TextView profileUseRecordItemTitle) {
    this.rootView = rootView;
    this.profileUseRecordItemAction = profileUseRecordItemAction;
    this.profileUseRecordItemTime = profileUseRecordItemTime;
    this.profileUseRecordItemTitle = profileUseRecordItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityUseRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityUseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. addView runs only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.profile_activity_use_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityUseRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in the order action, time, title. If both time and title are missing, the
      // exception names time because it is checked first.
      id = R.id.profile_use_record_item_action;
      TextView profileUseRecordItemAction = ViewBindings.findChildViewById(rootView, id);
      if (profileUseRecordItemAction == null) {
        break missingId;
      }

      id = R.id.profile_use_record_item_time;
      TextView profileUseRecordItemTime = ViewBindings.findChildViewById(rootView, id);
      if (profileUseRecordItemTime == null) {
        break missingId;
      }

      id = R.id.profile_use_record_item_title;
      TextView profileUseRecordItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileUseRecordItemTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the item layout root is not a
      // ConstraintLayout.
      return new ProfileActivityUseRecordItemBinding((ConstraintLayout) rootView,
          profileUseRecordItemAction, profileUseRecordItemTime, profileUseRecordItemTitle);
    }
    // Only reached after a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
