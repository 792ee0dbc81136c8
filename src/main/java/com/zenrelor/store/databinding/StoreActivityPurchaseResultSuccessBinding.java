/*
 * Holds typed references to the fourteen views of the store_activity_purchase_result_success
 * layout under a ConstraintLayout root, so callers reach them as fields instead of by repeated id
 * lookups. Callers get an instance from either inflate overload, which inflates the layout and
 * hands the new root to bind, or by calling bind on a view that was already inflated. bind looks
 * up every required id beneath the root and builds the object only when all of them are present.
 * Otherwise it throws, naming the first missing id. The fields are final and set once through the
 * private constructor, so every reference points into the same root.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

/**
 * Immutable holder: getRoot and every public field keep returning the same views for the whole
 * life of the instance.
 */
public final class StoreActivityPurchaseResultSuccessBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so a root of another type
   * fails with ClassCastException, but only after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView PurchaseResultIpoint;

  @NonNull
  public final ImageView PurchaseResultIpointIcon;

  @NonNull
  public final ConstraintLayout PurchaseResultIpointLayout;

  @NonNull
  public final TextView PurchaseResultItems;

  @NonNull
  public final RecyclerView PurchaseResultList;

  @NonNull
  public final ConstraintLayout PurchaseResultS2Set;

  @NonNull
  public final TextView PurchaseResultS2SetGo;

  @NonNull
  public final TextView PurchaseResultS2SetTitle;

  /**
   * Typed as plain View, so callers must cast it or search its children to reach specific widgets
   * inside it.
   */
  @NonNull
  public final View PurchaseResultToolbar;

  @NonNull
  public final TextView PurchaseResultTotal;

  @NonNull
  public final TextView PurchaseResultVideoDesc;

  @NonNull
  public final ConstraintLayout PurchaseResultVideoLayout;

  @NonNull
  public final TextView PurchaseResultVideoTitle;

  @NonNull
  public final ImageView PurchaseVideoCover;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private StoreActivityPurchaseResultSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView PurchaseResultIpoint, @NonNull ImageView PurchaseResultIpointIcon,
      @NonNull ConstraintLayout PurchaseResultIpointLayout, @NonNull TextView PurchaseResultItems,
      @NonNull RecyclerView PurchaseResultList, @NonNull ConstraintLayout PurchaseResultS2Set,
      @NonNull TextView PurchaseResultS2SetGo, @NonNull TextView PurchaseResultS2SetTitle,
      @NonNull View PurchaseResultToolbar, @NonNull TextView PurchaseResultTotal,
      @NonNull TextView PurchaseResultVideoDesc,
      @NonNull ConstraintLayout PurchaseResultVideoLayout,
      @NonNull TextView PurchaseResultVideoTitle, @NonNull ImageView PurchaseVideoCover) {
    this.rootView = rootView;
    this.PurchaseResultIpoint = PurchaseResultIpoint;
    this.PurchaseResultIpointIcon = PurchaseResultIpointIcon;
    this.PurchaseResultIpointLayout = PurchaseResultIpointLayout;
    this.PurchaseResultItems = PurchaseResultItems;
    this.PurchaseResultList = PurchaseResultList;
    this.PurchaseResultS2Set = PurchaseResultS2Set;
    this.PurchaseResultS2SetGo = PurchaseResultS2SetGo;
    this.PurchaseResultS2SetTitle = PurchaseResultS2SetTitle;
    this.PurchaseResultToolbar = PurchaseResultToolbar;
    this.PurchaseResultTotal = PurchaseResultTotal;
    this.PurchaseResultVideoDesc = PurchaseResultVideoDesc;
    this.PurchaseResultVideoLayout = PurchaseResultVideoLayout;
    this.PurchaseResultVideoTitle = PurchaseResultVideoTitle;
    this.PurchaseVideoCover = PurchaseVideoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and attachToParent false. The root therefore
   * gets no layout params from a parent and is not added anywhere, and the caller must place
   * getRoot() into a hierarchy.
   */
  @NonNull
  public static StoreActivityPurchaseResultSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityPurchaseResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the returned view is the layout root itself
    // and not the parent. parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.store_activity_purchase_result_success, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent true with a null parent
    // throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout, so it can wrap a view inflated elsewhere as
   * well as the one from inflate.
   */
  @NonNull
  public static StoreActivityPurchaseResultSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if both the list and
    // the cover are absent, only the list's id is reported.
    missingId: {
      id = R.id._purchase_result_ipoint;
      // findChildViewById searches beneath rootView, and the result is assigned to the declared
      // widget type without a check. An id that belongs to a different widget class therefore
      // fails with ClassCastException rather than with the missing-view message.
      TextView PurchaseResultIpoint = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultIpoint == null) {
        break missingId;
      }

      id = R.id._purchase_result_ipoint_icon;
      ImageView PurchaseResultIpointIcon = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultIpointIcon == null) {
        break missingId;
      }

      id = R.id._purchase_result_ipoint_layout;
      ConstraintLayout PurchaseResultIpointLayout = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultIpointLayout == null) {
        break missingId;
      }

      id = R.id._purchase_result_items;
      TextView PurchaseResultItems = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultItems == null) {
        break missingId;
      }

      id = R.id._purchase_result_list;
      RecyclerView PurchaseResultList = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultList == null) {
        break missingId;
      }

      id = R.id._purchase_result_s2_set;
      ConstraintLayout PurchaseResultS2Set = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultS2Set == null) {
        break missingId;
      }

      id = R.id._purchase_result_s2_set_go;
      TextView PurchaseResultS2SetGo = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultS2SetGo == null) {
        break missingId;
      }

      id = R.id._purchase_result_s2_set_title;
      TextView PurchaseResultS2SetTitle = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultS2SetTitle == null) {
        break missingId;
      }

      id = R.id._purchase_result_toolbar;
      View PurchaseResultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultToolbar == null) {
        break missingId;
      }

      id = R.id._purchase_result_total;
      TextView PurchaseResultTotal = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultTotal == null) {
        break missingId;
      }

      id = R.id._purchase_result_video_desc;
      TextView PurchaseResultVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultVideoDesc == null) {
        break missingId;
      }

      id = R.id._purchase_result_video_layout;
      ConstraintLayout PurchaseResultVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultVideoLayout == null) {
        break missingId;
      }

      id = R.id._purchase_result_video_title;
      TextView PurchaseResultVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultVideoTitle == null) {
        break missingId;
      }

      id = R.id._purchase_video_cover;
      ImageView PurchaseVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseVideoCover == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new StoreActivityPurchaseResultSuccessBinding((ConstraintLayout) rootView,
          PurchaseResultIpoint, PurchaseResultIpointIcon, PurchaseResultIpointLayout,
          PurchaseResultItems, PurchaseResultList, PurchaseResultS2Set, PurchaseResultS2SetGo,
          PurchaseResultS2SetTitle, PurchaseResultToolbar, PurchaseResultTotal,
          PurchaseResultVideoDesc, PurchaseResultVideoLayout, PurchaseResultVideoTitle,
          PurchaseVideoCover);
    }
    // The numeric id left by the break is turned into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
