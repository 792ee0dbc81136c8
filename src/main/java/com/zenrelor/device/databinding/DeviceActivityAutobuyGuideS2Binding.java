/*
 * Maps the device_activity_autobuy_guide_s2 layout onto sixteen typed view fields, with a
 * CoordinatorLayout as the root. Either inflate overload creates the tree and passes it to bind,
 * and bind also accepts a tree inflated elsewhere. bind checks each required id in turn and builds
 * the binding only after all are found, so every field of an instance is non-null. A missing id
 * ends bind with a NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.device.R;

public final class DeviceActivityAutobuyGuideS2Binding implements ViewBinding {
  /**
   * The exact view passed to bind, cast once and returned by getRoot; all the public fields below
   * refer to views inside it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout CslyBottom;

  @NonNull
  public final AppBarLayout DeviceAppBar;

  @NonNull
  public final NestedScrollView DeviceScrollContent;

  @NonNull
  public final CollapsingToolbarLayout DeviceToolbar;

  @NonNull
  public final FrameLayout DeviceToolbarContent;

  @NonNull
  public final ImageView IcNavigate;

  @NonNull
  public final LinearLayout LyCharge;

  @NonNull
  public final LinearLayout LyLocation;

  @NonNull
  public final LinearLayout LySimCard;

  @NonNull
  public final LinearLayout LyStartService;

  @NonNull
  public final LinearLayout LyUnsubscribe;

  @NonNull
  public final Toolbar ToolBar;

  @NonNull
  public final TextView TvFeeDetail;

  @NonNull
  public final TextView TvOpenHistory;

  @NonNull
  public final TextView TvSubscribe;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Called only from bind with already checked views; since five parameters are LinearLayout and
   * four are TextView, reordering the arguments in bind would compile yet wire fields to the wrong
   * views.
   */
  private DeviceActivityAutobuyGuideS2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout CslyBottom, @NonNull AppBarLayout DeviceAppBar,
      @NonNull NestedScrollView DeviceScrollContent, @NonNull CollapsingToolbarLayout DeviceToolbar,
      @NonNull FrameLayout DeviceToolbarContent, @NonNull ImageView IcNavigate,
      @NonNull LinearLayout LyCharge, @NonNull LinearLayout LyLocation,
      @NonNull LinearLayout LySimCard, @NonNull LinearLayout LyStartService,
      @NonNull LinearLayout LyUnsubscribe, @NonNull Toolbar ToolBar, @NonNull TextView TvFeeDetail,
      @NonNull TextView TvOpenHistory, @NonNull TextView TvSubscribe,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.CslyBottom = CslyBottom;
    this.DeviceAppBar = DeviceAppBar;
    this.DeviceScrollContent = DeviceScrollContent;
    this.DeviceToolbar = DeviceToolbar;
    this.DeviceToolbarContent = DeviceToolbarContent;
    this.IcNavigate = IcNavigate;
    this.LyCharge = LyCharge;
    this.LyLocation = LyLocation;
    this.LySimCard = LySimCard;
    this.LyStartService = LyStartService;
    this.LyUnsubscribe = LyUnsubscribe;
    this.ToolBar = ToolBar;
    this.TvFeeDetail = TvFeeDetail;
    this.TvOpenHistory = TvOpenHistory;
    this.TvSubscribe = TvSubscribe;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout type rather than plain View, so callers get the concrete root
    // without casting.
    return rootView;
  }

  @NonNull
  public static DeviceActivityAutobuyGuideS2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned tree is detached and the caller must add getRoot to
    // a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAutobuyGuideS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater size the root's layout parameters
    // for that parent, and returns the inflated top view instead of the parent, which bind relies
    // on.
    View root = inflater.inflate(R.layout.device_activity_autobuy_guide_s2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here, so an inflate call either yields a full
    // binding or throws.
    return bind(root);
  }

  @NonNull
  public static DeviceActivityAutobuyGuideS2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // _csly_bottom is checked first, so when several ids are missing it is the one most likely
      // to appear in the error; lookups stop at the first failure.
      id = R.id._csly_bottom;
      // The search covers the views inside rootView, and the generic result is cast to
      // ConstraintLayout when assigned, so a matching id on a different view class throws
      // ClassCastException instead of breaking.
      ConstraintLayout CslyBottom = ViewBindings.findChildViewById(rootView, id);
      if (CslyBottom == null) {
        break missingId;
      }

      id = R.id._device_app_bar;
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

      id = R.id._ic_navigate;
      ImageView IcNavigate = ViewBindings.findChildViewById(rootView, id);
      if (IcNavigate == null) {
        break missingId;
      }

      // The five LinearLayout ids from _ly_charge to _ly_unsubscribe are all required; dropping
      // any one of them from the layout makes bind throw for that id.
      id = R.id._ly_charge;
      LinearLayout LyCharge = ViewBindings.findChildViewById(rootView, id);
      if (LyCharge == null) {
        break missingId;
      }

      id = R.id._ly_location;
      LinearLayout LyLocation = ViewBindings.findChildViewById(rootView, id);
      if (LyLocation == null) {
        break missingId;
      }

      id = R.id._ly_sim_card;
      LinearLayout LySimCard = ViewBindings.findChildViewById(rootView, id);
      if (LySimCard == null) {
        break missingId;
      }

      id = R.id._ly_start_service;
      LinearLayout LyStartService = ViewBindings.findChildViewById(rootView, id);
      if (LyStartService == null) {
        break missingId;
      }

      id = R.id._ly_unsubscribe;
      LinearLayout LyUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (LyUnsubscribe == null) {
        break missingId;
      }

      // _tool_bar is a Toolbar separate from the CollapsingToolbarLayout at _device_toolbar, so
      // both ids must be present in the layout.
      id = R.id._tool_bar;
      Toolbar ToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ToolBar == null) {
        break missingId;
      }

      id = R.id._tv_fee_detail;
      TextView TvFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (TvFeeDetail == null) {
        break missingId;
      }

      id = R.id._tv_open_history;
      TextView TvOpenHistory = ViewBindings.findChildViewById(rootView, id);
      if (TvOpenHistory == null) {
        break missingId;
      }

      id = R.id._tv_subscribe;
      TextView TvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (TvSubscribe == null) {
        break missingId;
      }

      // Last required id; clearing this check lets control reach the return and skip the error
      // path below.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CoordinatorLayout; another root type throws
      // ClassCastException even after every child was found.
      return new DeviceActivityAutobuyGuideS2Binding((CoordinatorLayout) rootView, CslyBottom,
          DeviceAppBar, DeviceScrollContent, DeviceToolbar, DeviceToolbarContent, IcNavigate,
          LyCharge, LyLocation, LySimCard, LyStartService, LyUnsubscribe, ToolBar, TvFeeDetail,
          TvOpenHistory, TvSubscribe, tvToolbarTitle);
    }
    // Entered only via a break, so id is the first lookup that returned null; getResourceName
    // converts it into the full resource name, throwing Resources.NotFoundException if rootView's
    // resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null guarantees bind's result is always usable, and no
    // binding object exists when this happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
