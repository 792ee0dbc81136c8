/*
 * Binds the device_activity_autobuy_guide_deduction_method_s2 layout to seventeen typed view
 * fields under a CoordinatorLayout root. The inflate overloads build the view tree and hand it to
 * bind, which may also be called directly on a tree inflated elsewhere. bind resolves every id in
 * sequence and calls the private constructor only when all succeed, so a live instance never holds
 * a null view. Its id set matches DeviceActivityAutobuyGuideDeductionMethodBinding minus
 * _iv_banner and _tv_title1_desc.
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

public final class DeviceActivityAutobuyGuideDeductionMethodS2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact object passed to bind, so it
   * contains every view referenced by the public fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view is final and non-null because the constructor is reachable only from bind
   * after all lookups passed; callers may use these fields without null checks.
   */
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
  public final TextView tvToolbarTitle;

  /**
   * Stores what bind already validated; the parameter list is positional and several entries share
   * a type, such as the three TextView titles, so its order must stay in step with the call in
   * bind.
   */
  private DeviceActivityAutobuyGuideDeductionMethodS2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout DeviceAppBar, @NonNull NestedScrollView DeviceScrollContent,
      @NonNull CollapsingToolbarLayout DeviceToolbar, @NonNull FrameLayout DeviceToolbarContent,
      @NonNull ImageView Ic1, @NonNull ImageView Ic2, @NonNull ImageView Ic3,
      @NonNull ImageView IcNavigate, @NonNull ConstraintLayout LyAboutFee,
      @NonNull ConstraintLayout LyLimitIpoint, @NonNull ConstraintLayout LyPkgUsage,
      @NonNull TextView Title1, @NonNull TextView Title2, @NonNull TextView Title3,
      @NonNull Toolbar ToolBar, @NonNull TextView TvSubscribe, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.DeviceAppBar = DeviceAppBar;
    this.DeviceScrollContent = DeviceScrollContent;
    this.DeviceToolbar = DeviceToolbar;
    this.DeviceToolbarContent = DeviceToolbarContent;
    this.Ic1 = Ic1;
    this.Ic2 = Ic2;
    this.Ic3 = Ic3;
    this.IcNavigate = IcNavigate;
    this.LyAboutFee = LyAboutFee;
    this.LyLimitIpoint = LyLimitIpoint;
    this.LyPkgUsage = LyPkgUsage;
    this.Title1 = Title1;
    this.Title2 = Title2;
    this.Title3 = Title3;
    this.ToolBar = ToolBar;
    this.TvSubscribe = TvSubscribe;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // No lookup happens here; the root was fixed when bind built the instance.
    return rootView;
  }

  @NonNull
  public static DeviceActivityAutobuyGuideDeductionMethodS2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the tree detached until the caller places
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAutobuyGuideDeductionMethodS2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // that parent while still returning the inflated top view itself, which bind must receive.
    View root = inflater.inflate(R.layout.device_activity_autobuy_guide_deduction_method_s2, parent, false);
    // addView on parent runs only when attachToParent is true, and then parent must not be null or
    // the call fails with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as bind's NullPointerException, so inflate never returns a
    // half-filled binding.
    return bind(root);
  }

  @NonNull
  public static DeviceActivityAutobuyGuideDeductionMethodS2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The order of these checks decides which id the error names when several are absent; only
      // the earliest failing one is reported and the rest are not searched.
      id = R.id._device_app_bar;
      // The search covers the views inside rootView, and the unchecked generic result is cast to
      // AppBarLayout on assignment, so a view of the wrong class here throws ClassCastException.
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

      // After _ic_navigate this sequence goes straight to _ly_about_fee, since _iv_banner is not
      // required by this layout.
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

      // _tool_bar and _device_toolbar are distinct ids bound to different types, Toolbar and
      // CollapsingToolbarLayout, and both must be present.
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

      // The final required id; passing this check means the labeled block ends in the return below
      // rather than a break.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a CoordinatorLayout, otherwise a
      // ClassCastException is thrown after all children were found.
      return new DeviceActivityAutobuyGuideDeductionMethodS2Binding((CoordinatorLayout) rootView,
          DeviceAppBar, DeviceScrollContent, DeviceToolbar, DeviceToolbarContent, Ic1, Ic2, Ic3,
          IcNavigate, LyAboutFee, LyLimitIpoint, LyPkgUsage, Title1, Title2, Title3, ToolBar,
          TvSubscribe, tvToolbarTitle);
    }
    // Only a break reaches this line, so id names the first view not found; getResourceName turns
    // it into the full resource name, or throws Resources.NotFoundException if rootView's
    // resources lack it.
    String missingId = rootView.getResources().getResourceName(id);
    // A thrown NullPointerException instead of a null result means callers never need to check
    // bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
