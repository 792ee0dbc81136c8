/*
 * Binds the views of the profile_activity_use_record layout to typed final fields, so callers can
 * reach them without repeated id lookups. Both inflate overloads end in bind, and bind also
 * accepts a root that was inflated elsewhere. bind looks up five required children by id in a
 * fixed order and builds the object only when every one is found. Otherwise it throws and names
 * the first missing id. The root must be a ConstraintLayout, because bind casts it.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.profile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ProfileActivityUseRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View llyToolbarCommon;

  @NonNull
  public final TextView profileUseRecordHistory;

  @NonNull
  public final RecyclerView profileUseRecordList;

  @NonNull
  public final CommonLoadingView profileUseRecordLoading;

  @NonNull
  public final SmartRefreshLayout profileUseRecordRefresh;

  private ProfileActivityUseRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View llyToolbarCommon, @NonNull TextView profileUseRecordHistory,
      @NonNull RecyclerView profileUseRecordList, @NonNull CommonLoadingView profileUseRecordLoading,
      @NonNull SmartRefreshLayout profileUseRecordRefresh) {
    this.rootView = rootView;
    this.llyToolbarCommon = llyToolbarCommon;
    this.profileUseRecordHistory = profileUseRecordHistory;
    this.profileUseRecordList = profileUseRecordList;
    this.profileUseRecordLoading = profileUseRecordLoading;
    this.profileUseRecordRefresh = profileUseRecordRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityUseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityUseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while attachToParent
    // alone decides whether addView runs. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.profile_activity_use_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityUseRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lly_toolbar_common;
      View llyToolbarCommon = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarCommon == null) {
        break missingId;
      }

      id = R.id.profile_use_record_history;
      TextView profileUseRecordHistory = ViewBindings.findChildViewById(rootView, id);
      if (profileUseRecordHistory == null) {
        break missingId;
      }

      id = R.id.profile_use_record_list;
      RecyclerView profileUseRecordList = ViewBindings.findChildViewById(rootView, id);
      if (profileUseRecordList == null) {
        break missingId;
      }

      id = R.id.profile_use_record_loading;
      CommonLoadingView profileUseRecordLoading = ViewBindings.findChildViewById(rootView, id);
      if (profileUseRecordLoading == null) {
        break missingId;
      }

      id = R.id.profile_use_record_refresh;
      SmartRefreshLayout profileUseRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (profileUseRecordRefresh == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ProfileActivityUseRecordBinding((ConstraintLayout) rootView, llyToolbarCommon,
          profileUseRecordHistory, profileUseRecordList, profileUseRecordLoading,
          profileUseRecordRefresh);
    }
    // Turns the numeric id of the first missing view into its resource name for the message. For
    // example, if the list is absent but the toolbar and history views exist, the message names
    // profile_use_record_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
