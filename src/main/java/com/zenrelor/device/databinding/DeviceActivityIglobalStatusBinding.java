/*
 * Binds the status layout, whose root is a LinearLayout, to typed fields. Three of those fields
 * are included sub-layouts wrapped in their own binding objects. inflate builds the tree from
 * R.layout.device_activity_iglobal_status and hands it to bind, which looks up each required child
 * in a fixed order. For an include, bind first finds the include's root view by id, then calls
 * that layout's binding class bind on it, so nested fields resolve in the same pass. Any missing
 * view aborts binding with an exception, so a returned instance holds no null field.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.databinding.LayoutCommonEmptyBinding;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DeviceActivityIglobalStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout FlHead;

  @NonNull
  public final FrameLayout FlStore;

  @NonNull
  public final ImageView IvClose;

  /**
   * Holds a binding object rather than a view; the included layout's root is reached through its
   * getRoot.
   */
  @NonNull
  public final LayoutCommonEmptyBinding LayoutPackageEmpty;

  @NonNull
  public final DeviceFragmentStatusListItemUsingBinding LayoutPackageUsing;

  @NonNull
  public final DeviceFragmentStatusListItemUsedBinding ListItemUsed;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final RelativeLayout RlContainer;

  @NonNull
  public final RelativeLayout RlTopBar;

  @NonNull
  public final MagicIndicator TabLayout;

  @NonNull
  public final TextView TvCardInfo;

  private DeviceActivityIglobalStatusBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout FlHead, @NonNull FrameLayout FlStore, @NonNull ImageView IvClose,
      @NonNull LayoutCommonEmptyBinding LayoutPackageEmpty,
      @NonNull DeviceFragmentStatusListItemUsingBinding LayoutPackageUsing,
      @NonNull DeviceFragmentStatusListItemUsedBinding ListItemUsed,
      @NonNull CommonLoadingView LoadingView, @NonNull RelativeLayout RlContainer,
      @NonNull RelativeLayout RlTopBar, @NonNull MagicIndicator TabLayout,
      @NonNull TextView TvCardInfo) {
    this.rootView = rootView;
    this.FlHead = FlHead;
    this.FlStore = FlStore;
    this.IvClose = IvClose;
    this.LayoutPackageEmpty = LayoutPackageEmpty;
    this.LayoutPackageUsing = LayoutPackageUsing;
    this.ListItemUsed = ListItemUsed;
    this.LoadingView = LoadingView;
    this.RlContainer = RlContainer;
    this.RlTopBar = RlTopBar;
    this.TabLayout = TabLayout;
    this.TvCardInfo = TvCardInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityIglobalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityIglobalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives this layout's LinearLayout root rather than
    // parent; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.device_activity_iglobal_status, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityIglobalStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id._fl_head;
      FrameLayout FlHead = ViewBindings.findChildViewById(rootView, id);
      if (FlHead == null) {
        break missingId;
      }

      id = R.id._fl_store;
      FrameLayout FlStore = ViewBindings.findChildViewById(rootView, id);
      if (FlStore == null) {
        break missingId;
      }

      id = R.id._iv_close;
      ImageView IvClose = ViewBindings.findChildViewById(rootView, id);
      if (IvClose == null) {
        break missingId;
      }

      id = R.id._layout_package_empty;
      // Looked up as a plain View because only the include's id is known at this level; the nested
      // bind below handles its inner children.
      View LayoutPackageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (LayoutPackageEmpty == null) {
        break missingId;
      }
      // Whatever LayoutCommonEmptyBinding.bind throws propagates out of this method before the
      // remaining lookups here run.
      LayoutCommonEmptyBinding binding_LayoutPackageEmpty = LayoutCommonEmptyBinding.bind(LayoutPackageEmpty);

      id = R.id._layout_package_using;
      View LayoutPackageUsing = ViewBindings.findChildViewById(rootView, id);
      if (LayoutPackageUsing == null) {
        break missingId;
      }
      // Same pattern as the empty layout: the include's root is bound by
      // DeviceFragmentStatusListItemUsingBinding, and the resulting object is kept instead of the
      // raw view.
      DeviceFragmentStatusListItemUsingBinding binding_LayoutPackageUsing = DeviceFragmentStatusListItemUsingBinding.bind(LayoutPackageUsing);

      id = R.id._list_item_used;
      View ListItemUsed = ViewBindings.findChildViewById(rootView, id);
      if (ListItemUsed == null) {
        break missingId;
      }
      // The third include follows the same two steps, a presence check by id and then the nested
      // bind.
      DeviceFragmentStatusListItemUsedBinding binding_ListItemUsed = DeviceFragmentStatusListItemUsedBinding.bind(ListItemUsed);

      id = R.id._loading_view;
      // findChildViewById is generic, so the cast to CommonLoadingView happens at this assignment.
      // A view of another class under this id throws ClassCastException rather than taking the
      // missing-view path.
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._rl_container;
      RelativeLayout RlContainer = ViewBindings.findChildViewById(rootView, id);
      if (RlContainer == null) {
        break missingId;
      }

      id = R.id._rl_top_bar;
      RelativeLayout RlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (RlTopBar == null) {
        break missingId;
      }

      id = R.id._tab_layout;
      MagicIndicator TabLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabLayout == null) {
        break missingId;
      }

      id = R.id._tv_card_info;
      TextView TvCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (TvCardInfo == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw include views, so callers reach an
      // include's inner views through that binding's own fields.
      return new DeviceActivityIglobalStatusBinding((LinearLayout) rootView, FlHead, FlStore,
          IvClose, binding_LayoutPackageEmpty, binding_LayoutPackageUsing, binding_ListItemUsed,
          LoadingView, RlContainer, RlTopBar, TabLayout, TvCardInfo);
    }
    // Resolves the id held at the break into its resource name. For an absent include this is the
    // include's own id, e.g. R.id._layout_package_using.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
