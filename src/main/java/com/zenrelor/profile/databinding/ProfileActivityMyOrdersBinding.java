/*
 * Gives typed access to the views of the profile_activity_my_orders layout, so callers reach the
 * toolbar, indicator, pager, loading view and empty-state section without their own lookups. A
 * call runs from inflate to bind to the private constructor: inflate builds the tree, bind finds
 * each required child by id, and the constructor stores them in final fields. The empty-state
 * child is wrapped in its own ProfileLayoutOrderEmptyBinding. A missing child makes bind throw, so
 * a partly filled binding is never returned.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.profile.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ProfileActivityMyOrdersBinding implements ViewBinding {

  /**
   * Private root of the inflated tree, returned by getRoot; bind casts the given view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llyToolbarCommon;

  @NonNull
  public final MagicIndicator orderIndicator;

  /**
   * Nested binding built in bind from the child found under order_layout_empty, not from rootView.
   */
  @NonNull
  public final ProfileLayoutOrderEmptyBinding orderLayoutEmpty;

  @NonNull
  public final CommonLoadingView orderLoadingView;

  /**
   * Held only as a plain View, so callers get no subclass-specific methods for it.
   */
  @NonNull
  public final View orderView;

  @NonNull
  public final ViewPager orderViewpager;

  @NonNull
  public final Toolbar toolbarCustom;

  @NonNull
  public final TextView tvToolbarTitle;

  private ProfileActivityMyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llyToolbarCommon, @NonNull MagicIndicator orderIndicator,
      @NonNull ProfileLayoutOrderEmptyBinding orderLayoutEmpty,
      @NonNull CommonLoadingView orderLoadingView, @NonNull View orderView,
      @NonNull ViewPager orderViewpager, @NonNull Toolbar toolbarCustom,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.llyToolbarCommon = llyToolbarCommon;
    this.orderIndicator = orderIndicator;
    this.orderLayoutEmpty = orderLayoutEmpty;
    this.orderLoadingView = orderLoadingView;
    this.orderView = orderView;
    this.orderViewpager = orderViewpager;
    this.toolbarCustom = toolbarCustom;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the XML root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand below, so parent only supplies
    // layout params; passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_activity_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityMyOrdersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // Every lookup that returns null breaks out with id still set to the failing id, so only the
    // first missing view in this order is reported; reaching the return means all eight were
    // found.
    missingId: {
      id = R.id.lly_toolbar_common;
      LinearLayout llyToolbarCommon = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarCommon == null) {
        break missingId;
      }

      id = R.id.order_indicator;
      MagicIndicator orderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderIndicator == null) {
        break missingId;
      }

      id = R.id.order_layout_empty;
      View orderLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (orderLayoutEmpty == null) {
        break missingId;
      }
      // Runs as soon as the empty-state child is found, before the later lookups, and is handed
      // that child as its root.
      ProfileLayoutOrderEmptyBinding binding_orderLayoutEmpty = ProfileLayoutOrderEmptyBinding.bind(orderLayoutEmpty);

      id = R.id.order_loading_view;
      CommonLoadingView orderLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (orderLoadingView == null) {
        break missingId;
      }

      id = R.id.order_view;
      View orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.order_viewpager;
      ViewPager orderViewpager = ViewBindings.findChildViewById(rootView, id);
      if (orderViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar_custom;
      Toolbar toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a ConstraintLayout
      // raises ClassCastException instead of the missing-view message.
      return new ProfileActivityMyOrdersBinding((ConstraintLayout) rootView, llyToolbarCommon,
          orderIndicator, binding_orderLayoutEmpty, orderLoadingView, orderView, orderViewpager,
          toolbarCustom, tvToolbarTitle);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, for example
    // ending in id/order_viewpager, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
