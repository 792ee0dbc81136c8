/*
 * Binds the views of the device_activity_mogos_card_info layout into one object of final, typed
 * fields. inflate creates the tree from that layout and hands its root to bind. bind resolves
 * seventeen children by id, one after another, and throws as soon as one is absent, so a caller
 * never gets a partly filled binding. getRoot returns the ConstraintLayout that heads the tree,
 * for use as content. The public fields then give direct access to the children without repeated
 * lookups.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

/**
 * Can be created only through bind, which guarantees that every field refers to a view found in
 * the same tree.
 */
public final class DeviceActivityMogosCardInfoBinding implements ViewBinding {
  /**
   * The private root is reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView CvCardRemark;

  @NonNull
  public final CardView CvDetail;

  @NonNull
  public final FrameLayout FlyCover;

  @NonNull
  public final FrameLayout FlyDetail;

  @NonNull
  public final ImageView IvArrowIfreeId;

  @NonNull
  public final ImageView IvCover;

  @NonNull
  public final LinearLayout LlyActiveTime;

  @NonNull
  public final LinearLayout LlyBindTime;

  @NonNull
  public final LinearLayout LlyExpTime;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final Toolbar Toolbar;

  @NonNull
  public final TextView TvActiveTime;

  @NonNull
  public final TextView TvBindTime;

  @NonNull
  public final TextView TvCardCode;

  @NonNull
  public final TextView TvCardRemark;

  @NonNull
  public final TextView TvCopy;

  @NonNull
  public final TextView TvExpireTime;

  private DeviceActivityMogosCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView CvCardRemark, @NonNull CardView CvDetail, @NonNull FrameLayout FlyCover,
      @NonNull FrameLayout FlyDetail, @NonNull ImageView IvArrowIfreeId,
      @NonNull ImageView IvCover, @NonNull LinearLayout LlyActiveTime,
      @NonNull LinearLayout LlyBindTime, @NonNull LinearLayout LlyExpTime,
      @NonNull CommonLoadingView LoadingView, @NonNull Toolbar Toolbar,
      @NonNull TextView TvActiveTime, @NonNull TextView TvBindTime, @NonNull TextView TvCardCode,
      @NonNull TextView TvCardRemark, @NonNull TextView TvCopy, @NonNull TextView TvExpireTime) {
    this.rootView = rootView;
    this.CvCardRemark = CvCardRemark;
    this.CvDetail = CvDetail;
    this.FlyCover = FlyCover;
    this.FlyDetail = FlyDetail;
    this.IvArrowIfreeId = IvArrowIfreeId;
    this.IvCover = IvCover;
    this.LlyActiveTime = LlyActiveTime;
    this.LlyBindTime = LlyBindTime;
    this.LlyExpTime = LlyExpTime;
    this.LoadingView = LoadingView;
    this.Toolbar = Toolbar;
    this.TvActiveTime = TvActiveTime;
    this.TvBindTime = TvBindTime;
    this.TvCardCode = TvCardCode;
    this.TvCardRemark = TvCardRemark;
    this.TvCopy = TvCopy;
    this.TvExpireTime = TvExpireTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityMogosCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent-specific layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityMogosCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. Attaching is
    // done separately below, because the parent returned by an attaching inflate would not be the
    // root that bind expects.
    View root = inflater.inflate(R.layout.device_activity_mogos_card_info, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityMogosCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name exactly the view that
      // failed. With several views missing, the first one in this sequence is the one reported.
      id = R.id._cv_card_remark;
      CardView CvCardRemark = ViewBindings.findChildViewById(rootView, id);
      if (CvCardRemark == null) {
        break missingId;
      }

      id = R.id._cv_detail;
      CardView CvDetail = ViewBindings.findChildViewById(rootView, id);
      if (CvDetail == null) {
        break missingId;
      }

      id = R.id._fly_cover;
      FrameLayout FlyCover = ViewBindings.findChildViewById(rootView, id);
      if (FlyCover == null) {
        break missingId;
      }

      id = R.id._fly_detail;
      FrameLayout FlyDetail = ViewBindings.findChildViewById(rootView, id);
      if (FlyDetail == null) {
        break missingId;
      }

      id = R.id._iv_arrow_ifree_id;
      ImageView IvArrowIfreeId = ViewBindings.findChildViewById(rootView, id);
      if (IvArrowIfreeId == null) {
        break missingId;
      }

      id = R.id._iv_cover;
      ImageView IvCover = ViewBindings.findChildViewById(rootView, id);
      if (IvCover == null) {
        break missingId;
      }

      id = R.id._lly_active_time;
      LinearLayout LlyActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyActiveTime == null) {
        break missingId;
      }

      id = R.id._lly_bind_time;
      LinearLayout LlyBindTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyBindTime == null) {
        break missingId;
      }

      id = R.id._lly_exp_time;
      LinearLayout LlyExpTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyExpTime == null) {
        break missingId;
      }

      // The result is assigned to the declared class. A view with this id but a different class
      // throws a ClassCastException here rather than the missing-view error.
      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      // After this declaration the simple name Toolbar in this block refers to the local variable,
      // because Java resolves an ambiguous name to a variable before a type.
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

      id = R.id._tv_card_remark;
      TextView TvCardRemark = ViewBindings.findChildViewById(rootView, id);
      if (TvCardRemark == null) {
        break missingId;
      }

      id = R.id._tv_copy;
      TextView TvCopy = ViewBindings.findChildViewById(rootView, id);
      if (TvCopy == null) {
        break missingId;
      }

      id = R.id._tv_expire_time;
      TextView TvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (TvExpireTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast throws a ClassCastException
      // if the root is not a ConstraintLayout.
      return new DeviceActivityMogosCardInfoBinding((ConstraintLayout) rootView, CvCardRemark,
          CvDetail, FlyCover, FlyDetail, IvArrowIfreeId, IvCover, LlyActiveTime, LlyBindTime,
          LlyExpTime, LoadingView, Toolbar, TvActiveTime, TvBindTime, TvCardCode, TvCardRemark,
          TvCopy, TvExpireTime);
    }
    // getResourceName gives the full package:type/entry form of the id, which is added to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
