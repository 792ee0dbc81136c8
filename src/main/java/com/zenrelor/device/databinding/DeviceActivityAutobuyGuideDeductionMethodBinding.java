/*
 * Holds typed references to the views of the device_activity_autobuy_guide_deduction_method
 * layout, whose root must be a CoordinatorLayout. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated tree to bind; both paths end in bind, which
 * looks up nineteen views by id and only then calls the private constructor. An instance is
 * therefore either complete or never created: the first id that cannot be found aborts bind with a
 * NullPointerException naming that resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.device.R;

public final class DeviceActivityAutobuyGuideDeductionMethodBinding implements ViewBinding {
  /**
   * The same view object that bind received, narrowed to CoordinatorLayout; getRoot hands it out
   * so the caller can attach or display the whole tree that the public fields point into.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout DeviceAppBar;

  @NonNull
  public final NestedScrollView DeviceScrollContent;

  @NonNull
  public final CollapsingToolbarLayout DeviceToolbar;

  @NonNull
  public final FrameLayout DeviceToolbarContent;

  @NonNull
  public final ImageView Ic1;

  @NonNull
  public final ImageView Ic2;

  @NonNull
  public final ImageView Ic3;

  @NonNull
  public final ImageView IcNavigate;

  @NonNull
  public final ImageView IvBanner;

  @NonNull
  public final ConstraintLayout LyAboutFee;

  @NonNull
  public final ConstraintLayout LyLimitIpoint;

  @NonNull
  public final ConstraintLayout LyPkgUsage;

  @NonNull
  public final TextView Title1;

  @NonNull
  public final TextView Title2;

  @NonNull
  public final TextView Title3;

  @NonNull
  public final Toolbar ToolBar;

  @NonNull
  public final TextView TvSubscribe;

  @NonNull
  public final TextView TvTitle1Desc;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only bind calls this constructor, with views it has already checked, so the body just stores
   * them; the argument order must match the call at the end of bind, because many parameters share
   * a type and a swap such as Ic1 for Ic2 would still compile.
   */
  private DeviceActivityAutobuyGuideDeductionMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout DeviceAppBar, @NonNull NestedScrollView DeviceScrollContent,
      @NonNull CollapsingToolbarLayout DeviceToolbar, @NonNull FrameLayout DeviceToolbarContent,
      @NonNull ImageView Ic1, @NonNull ImageView Ic2, @NonNull ImageView Ic3,
      @NonNull ImageView IcNavigate, @NonNull ImageView IvBanner,
      @NonNull ConstraintLayout LyAboutFee, @NonNull ConstraintLayout LyLimitIpoint,
      @NonNull ConstraintLayout LyPkgUsage, @NonNull TextView Title1, @NonNull TextView Title2,
      @NonNull TextView Title3, @NonNull Toolbar ToolBar, @NonNull TextView TvSubscribe,
      @NonNull TextView TvTitle1Desc, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.DeviceAppBar = DeviceAppBar;
    this.DeviceScrollContent = DeviceScrollContent;
    this.DeviceToolbar = DeviceToolbar;
    this.DeviceToolbarContent = DeviceToolbarContent;
    this.Ic1 = Ic1;
    this.Ic2 = Ic2;
    this.Ic3 = Ic3;
    this.IcNavigate = IcNavigate;
    this.IvBanner = IvBanner;
    this.LyAboutFee = LyAboutFee;
    this.LyLimitIpoint = LyLimitIpoint;
    this.LyPkgUsage = LyPkgUsage;
    this.Title1 = Title1;
    this.Title2 = Title2;
    this.Title3 = Title3;
    this.ToolBar = ToolBar;
    this.TvSubscribe = TvSubscribe;
    this.TvTitle1Desc = TvTitle1Desc;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returned with its concrete CoordinatorLayout type, a narrower return than the View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static DeviceActivityAutobuyGuideDeductionMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated tree is attached nowhere and the caller must add getRoot to
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAutobuyGuideDeductionMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot is always false here, so the inflater never adds the tree and returns the
    // layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.device_activity_autobuy_guide_deduction_method, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly;
    // adding by hand keeps root as the inflated top view, which bind needs to cast to
    // CoordinatorLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing a required id fails at inflation time
    // with the same exception bind throws.
    return bind(root);
  }

  @NonNull
  public static DeviceActivityAutobuyGuideDeductionMethodBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Ids are checked in a fixed order and only the first missing one is reported: if _ic2 and
      // _title1 were both absent, the message would name _ic2 and _title1 would never be looked
      // up.
      id = R.id._device_app_bar;
      // The search covers the views inside rootView, and the result is cast to the declared local
      // type, so an id found on a view of another class fails with a ClassCastException instead of
      // the missing-view error.
      AppBarLayout DeviceAppBar = ViewBindings.findChildViewById(rootView, id);
      if (DeviceAppBar == null) {
        break missingId;
      }

      id = R.id._device_scroll_content;
      NestedScrollView DeviceScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (DeviceScrollContent == null) {
        break missingId;
      }

      id = R.id._device_toolbar;
      CollapsingToolbarLayout DeviceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (DeviceToolbar == null) {
        break missingId;
      }

      id = R.id._device_toolbar_content;
      FrameLayout DeviceToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (DeviceToolbarContent == null) {
        break missingId;
      }

      id = R.id._ic1;
      ImageView Ic1 = ViewBindings.findChildViewById(rootView, id);
      if (Ic1 == null) {
        break missingId;
      }

      id = R.id._ic2;
      ImageView Ic2 = ViewBindings.findChildViewById(rootView, id);
      if (Ic2 == null) {
        break missingId;
      }

      id = R.id._ic3;
      ImageView Ic3 = ViewBindings.findChildViewById(rootView, id);
      if (Ic3 == null) {
        break missingId;
      }

      id = R.id._ic_navigate;
      ImageView IcNavigate = ViewBindings.findChildViewById(rootView, id);
      if (IcNavigate == null) {
        break missingId;
      }

      // _iv_banner is required here but not looked up by
      // DeviceActivityAutobuyGuideDeductionMethodS2Binding, which also skips _tv_title1_desc; a
      // layout lacking these two ids can be bound by that class yet fails in this one.
      id = R.id._iv_banner;
      ImageView IvBanner = ViewBindings.findChildViewById(rootView, id);
      if (IvBanner == null) {
        break missingId;
      }

      id = R.id._ly_about_fee;
      ConstraintLayout LyAboutFee = ViewBindings.findChildViewById(rootView, id);
      if (LyAboutFee == null) {
        break missingId;
      }

      id = R.id._ly_limit_ipoint;
      ConstraintLayout LyLimitIpoint = ViewBindings.findChildViewById(rootView, id);
      if (LyLimitIpoint == null) {
        break missingId;
      }

      id = R.id._ly_pkg_usage;
      ConstraintLayout LyPkgUsage = ViewBindings.findChildViewById(rootView, id);
      if (LyPkgUsage == null) {
        break missingId;
      }

      id = R.id._title1;
      TextView Title1 = ViewBindings.findChildViewById(rootView, id);
      if (Title1 == null) {
        break missingId;
      }

      id = R.id._title2;
      TextView Title2 = ViewBindings.findChildViewById(rootView, id);
      if (Title2 == null) {
        break missingId;
      }

      id = R.id._title3;
      TextView Title3 = ViewBindings.findChildViewById(rootView, id);
      if (Title3 == null) {
        break missingId;
      }

      // _tool_bar and _device_toolbar are separate ids with separate types, Toolbar and
      // CollapsingToolbarLayout, so both views must exist for bind to succeed.
      id = R.id._tool_bar;
      Toolbar ToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ToolBar == null) {
        break missingId;
      }

      id = R.id._tv_subscribe;
      TextView TvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (TvSubscribe == null) {
        break missingId;
      }

      id = R.id._tv_title1_desc;
      TextView TvTitle1Desc = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle1Desc == null) {
        break missingId;
      }

      // The last lookup; getting past it means every local is non-null and the constructor can
      // run.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DeviceActivityAutobuyGuideDeductionMethodBinding((CoordinatorLayout) rootView,
          DeviceAppBar, DeviceScrollContent, DeviceToolbar, DeviceToolbarContent, Ic1, Ic2, Ic3,
          IcNavigate, IvBanner, LyAboutFee, LyLimitIpoint, LyPkgUsage, Title1, Title2, Title3,
          ToolBar, TvSubscribe, TvTitle1Desc, tvToolbarTitle);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // that integer into the full resource name for the message, and itself throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null lets callers rely on bind never
    // returning null, and nothing is constructed before the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
