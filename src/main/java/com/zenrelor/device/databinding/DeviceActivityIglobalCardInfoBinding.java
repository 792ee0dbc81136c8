/*
 * Binds the card-info layout's views to typed, final fields so callers can reach them without
 * looking up ids again. Either inflate overload builds the view tree from
 * R.layout.device_activity_iglobal_card_info and passes it to bind. bind resolves all ten required
 * children in a fixed order and only then builds the instance through the private constructor. If
 * any child is absent, bind throws rather than returning a partial object, so every public field
 * of an existing instance is non-null.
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

import com.zenrelor.device.R;

public final class DeviceActivityIglobalCardInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView CvDetail;

  @NonNull
  public final FrameLayout FlyCover;

  @NonNull
  public final ImageView IvCover;

  @NonNull
  public final LinearLayout LlActiveTime;

  @NonNull
  public final LinearLayout LlBindTime;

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

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DeviceActivityIglobalCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView CvDetail, @NonNull FrameLayout FlyCover, @NonNull ImageView IvCover,
      @NonNull LinearLayout LlActiveTime, @NonNull LinearLayout LlBindTime,
      @NonNull Toolbar Toolbar, @NonNull TextView TvActiveTime, @NonNull TextView TvBindTime,
      @NonNull TextView TvCardCode, @NonNull TextView TvCopy) {
    this.rootView = rootView;
    this.CvDetail = CvDetail;
    this.FlyCover = FlyCover;
    this.IvCover = IvCover;
    this.LlActiveTime = LlActiveTime;
    this.LlBindTime = LlBindTime;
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
  public static DeviceActivityIglobalCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout params; callers that need
    // them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityIglobalCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false because inflating with attachment would return parent
    // instead of this layout's root. The inflater uses parent only to build the root's layout
    // params, and attachment happens explicitly below.
    View root = inflater.inflate(R.layout.device_activity_iglobal_card_info, parent, false);
    // A parent must be supplied whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityIglobalCardInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the
    // failing resource. For example, if _iv_cover is absent, CvDetail and FlyCover are found, id
    // becomes R.id._iv_cover, and the break skips every later lookup.
    missingId: {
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

      id = R.id._iv_cover;
      ImageView IvCover = ViewBindings.findChildViewById(rootView, id);
      if (IvCover == null) {
        break missingId;
      }

      id = R.id._ll_active_time;
      LinearLayout LlActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (LlActiveTime == null) {
        break missingId;
      }

      id = R.id._ll_bind_time;
      LinearLayout LlBindTime = ViewBindings.findChildViewById(rootView, id);
      if (LlBindTime == null) {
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

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new DeviceActivityIglobalCardInfoBinding((ConstraintLayout) rootView, CvDetail,
          FlyCover, IvCover, LlActiveTime, LlBindTime, Toolbar, TvActiveTime, TvBindTime,
          TvCardCode, TvCopy);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
