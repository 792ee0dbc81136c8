/*
 * Binds the views of R.layout.device_activity_mogos1_card_info, rooted at a ConstraintLayout, to
 * nine typed child fields. These include two CardViews, a Toolbar and four TextViews. inflate
 * creates the tree and delegates to bind, which checks each child in declaration order. Only after
 * every lookup succeeds does bind build the instance through the private constructor. A missing
 * child raises an exception naming its id, so any instance held has all fields set.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceActivityMogos1CardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView CvDetail;

  /**
   * Required by bind just like CvDetail, so a layout lacking _cv_manage_panel cannot be bound by
   * this class at all.
   */
  @NonNull
  public final CardView CvManagePanel;

  @NonNull
  public final FrameLayout FlyCover;

  @NonNull
  public final ImageView IvCover;

  /**
   * Typed as the androidx Toolbar. A view of another class under _toolbar makes bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Toolbar Toolbar;

  @NonNull
  public final TextView TvActiveTime;

  @NonNull
  public final TextView TvBindTime;

  @NonNull
  public final TextView TvCardCode;

  @NonNull
  public final TextView TvCopy;

  private DeviceActivityMogos1CardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView CvDetail, @NonNull CardView CvManagePanel, @NonNull FrameLayout FlyCover,
      @NonNull ImageView IvCover, @NonNull Toolbar Toolbar, @NonNull TextView TvActiveTime,
      @NonNull TextView TvBindTime, @NonNull TextView TvCardCode, @NonNull TextView TvCopy) {
    this.rootView = rootView;
    this.CvDetail = CvDetail;
    this.CvManagePanel = CvManagePanel;
    this.FlyCover = FlyCover;
    this.IvCover = IvCover;
    this.Toolbar = Toolbar;
    this.TvActiveTime = TvActiveTime;
    this.TvBindTime = TvBindTime;
    this.TvCardCode = TvCardCode;
    this.TvCopy = TvCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityMogos1CardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // caller sizes the root when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityMogos1CardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root and bind can
    // cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.device_activity_mogos1_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityMogos1CardInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first missing view wins: if both _toolbar and _tv_copy are absent, the break at _toolbar
    // fires and the message names only that one.
    missingId: {
      id = R.id._cv_detail;
      CardView CvDetail = ViewBindings.findChildViewById(rootView, id);
      if (CvDetail == null) {
        break missingId;
      }

      id = R.id._cv_manage_panel;
      CardView CvManagePanel = ViewBindings.findChildViewById(rootView, id);
      if (CvManagePanel == null) {
        break missingId;
      }

      id = R.id._fly_cover;
      FrameLayout FlyCover = ViewBindings.findChildViewById(rootView, id);
      if (FlyCover == null) {
        break missingId;
      }

      id = R.id._iv_cover;
      ImageView IvCover = ViewBindings.findChildViewById(rootView, id);
      if (IvCover == null) {
        break missingId;
      }

      id = R.id._toolbar;
      Toolbar Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id._tv_active_time;
      TextView TvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (TvActiveTime == null) {
        break missingId;
      }

      id = R.id._tv_bind_time;
      TextView TvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (TvBindTime == null) {
        break missingId;
      }

      id = R.id._tv_card_code;
      TextView TvCardCode = ViewBindings.findChildViewById(rootView, id);
      if (TvCardCode == null) {
        break missingId;
      }

      id = R.id._tv_copy;
      TextView TvCopy = ViewBindings.findChildViewById(rootView, id);
      if (TvCopy == null) {
        break missingId;
      }

      // Reached only when all nine views are found; the argument order must match the private
      // constructor's parameter list.
      return new DeviceActivityMogos1CardInfoBinding((ConstraintLayout) rootView, CvDetail,
          CvManagePanel, FlyCover, IvCover, Toolbar, TvActiveTime, TvBindTime, TvCardCode, TvCopy);
    }
    // Builds the message from the id left at the break, so the name shown is that of the first
    // absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
