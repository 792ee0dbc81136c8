/*
 * Binds the store_purchase_many_item layout to typed fields, so callers reach its nineteen child
 * views without repeated lookups. Callers usually go through inflate, which builds the view tree
 * and hands its root to bind. bind can also be called directly on a tree inflated elsewhere. bind
 * looks up every child by id in a fixed order and builds an instance only when all of them are
 * found, so every field of an instance is non-null. Otherwise it throws and names the first absent
 * id. The root of the tree must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenrelor.store.R;

/**
 * The fields hold references to the live views in the inflated tree, so setting text or visibility
 * through them changes what is on screen.
 */
public final class StorePurchaseManyItemBinding implements ViewBinding {
  /**
   * This is the tree root that bind received, typed as ConstraintLayout because bind casts it to
   * that type; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View PurchaseManyGoneEmpty;

  /**
   * This and the six SuperTextView fields after it are filled from ids of matching names. Each
   * view found must be a SuperTextView or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final SuperTextView PurchaseManyLoadingBottom;

  @NonNull
  public final SuperTextView PurchaseManyLoadingLeft;

  @NonNull
  public final SuperTextView PurchaseManyLoadingLeftItem1;

  @NonNull
  public final SuperTextView PurchaseManyLoadingLeftItem2;

  @NonNull
  public final SuperTextView PurchaseManyLoadingRight;

  @NonNull
  public final SuperTextView PurchaseManyLoadingRightItem1;

  @NonNull
  public final SuperTextView PurchaseManyLoadingRightItem2;

  @NonNull
  public final ShimmerFrameLayout PurchaseManyLoadingShimmer;

  @NonNull
  public final View PurchaseManyMask;

  @NonNull
  public final TextView PurchaseManyPlanForDesc;

  @NonNull
  public final ImageView PurchaseManyPlanForIcon;

  @NonNull
  public final TextView PurchaseManyPlanForInvalid;

  /**
   * A Guideline positions other views in a ConstraintLayout, but it is still a View, so bind finds
   * and checks it like the others.
   */
  @NonNull
  public final Guideline PurchaseManyPlanForLine;

  @NonNull
  public final TextView PurchaseManyPlanForName;

  @NonNull
  public final ImageView PurchaseManyPlanForRenewButton;

  /**
   * Only the list container is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView PurchaseManyPlanForRenewList;

  @NonNull
  public final TextView PurchaseManyPlanForRenewTip;

  @NonNull
  public final TextView PurchaseManyPlanForRenewTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance, and that is what
   * guarantees every field is non-null.
   */
  private StorePurchaseManyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View PurchaseManyGoneEmpty, @NonNull SuperTextView PurchaseManyLoadingBottom,
      @NonNull SuperTextView PurchaseManyLoadingLeft,
      @NonNull SuperTextView PurchaseManyLoadingLeftItem1,
      @NonNull SuperTextView PurchaseManyLoadingLeftItem2,
      @NonNull SuperTextView PurchaseManyLoadingRight,
      @NonNull SuperTextView PurchaseManyLoadingRightItem1,
      @NonNull SuperTextView PurchaseManyLoadingRightItem2,
      @NonNull ShimmerFrameLayout PurchaseManyLoadingShimmer, @NonNull View PurchaseManyMask,
      @NonNull TextView PurchaseManyPlanForDesc, @NonNull ImageView PurchaseManyPlanForIcon,
      @NonNull TextView PurchaseManyPlanForInvalid, @NonNull Guideline PurchaseManyPlanForLine,
      @NonNull TextView PurchaseManyPlanForName,
      @NonNull ImageView PurchaseManyPlanForRenewButton,
      @NonNull RecyclerView PurchaseManyPlanForRenewList,
      @NonNull TextView PurchaseManyPlanForRenewTip,
      @NonNull TextView PurchaseManyPlanForRenewTitle) {
    this.rootView = rootView;
    this.PurchaseManyGoneEmpty = PurchaseManyGoneEmpty;
    this.PurchaseManyLoadingBottom = PurchaseManyLoadingBottom;
    this.PurchaseManyLoadingLeft = PurchaseManyLoadingLeft;
    this.PurchaseManyLoadingLeftItem1 = PurchaseManyLoadingLeftItem1;
    this.PurchaseManyLoadingLeftItem2 = PurchaseManyLoadingLeftItem2;
    this.PurchaseManyLoadingRight = PurchaseManyLoadingRight;
    this.PurchaseManyLoadingRightItem1 = PurchaseManyLoadingRightItem1;
    this.PurchaseManyLoadingRightItem2 = PurchaseManyLoadingRightItem2;
    this.PurchaseManyLoadingShimmer = PurchaseManyLoadingShimmer;
    this.PurchaseManyMask = PurchaseManyMask;
    this.PurchaseManyPlanForDesc = PurchaseManyPlanForDesc;
    this.PurchaseManyPlanForIcon = PurchaseManyPlanForIcon;
    this.PurchaseManyPlanForInvalid = PurchaseManyPlanForInvalid;
    this.PurchaseManyPlanForLine = PurchaseManyPlanForLine;
    this.PurchaseManyPlanForName = PurchaseManyPlanForName;
    this.PurchaseManyPlanForRenewButton = PurchaseManyPlanForRenewButton;
    this.PurchaseManyPlanForRenewList = PurchaseManyPlanForRenewList;
    this.PurchaseManyPlanForRenewTip = PurchaseManyPlanForRenewTip;
    this.PurchaseManyPlanForRenewTitle = PurchaseManyPlanForRenewTitle;
  }

  /**
   * This implements ViewBinding with a narrowed return type, so callers get the ConstraintLayout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePurchaseManyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent LayoutParams and the view is left
    // detached; the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePurchaseManyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, even when attachToParent is true. The parent is used only to build
    // LayoutParams for the root, and attaching is done by addView below. That way the view
    // returned is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.store_purchase_many_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs the same id checks as a direct bind call, so if the layout lacks a view it fails
    // here, possibly after the root was already added to parent.
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout makes the final cast throw ClassCastException, and only
   * after all nineteen lookups have passed.
   */
  @NonNull
  public static StorePurchaseManyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id still names the view that failed;
      // swapping the two lines would report the previous view's id.
      id = R.id._purchase_many_gone_empty;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // Its result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException instead of taking the missing-id path.
      View PurchaseManyGoneEmpty = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyGoneEmpty == null) {
        break missingId;
      }

      id = R.id._purchase_many_loading_bottom;
      SuperTextView PurchaseManyLoadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyLoadingBottom == null) {
        break missingId;
      }

      id = R.id._purchase_many_loading_left;
      SuperTextView PurchaseManyLoadingLeft = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyLoadingLeft == null) {
        break missingId;
      }

      id = R.id._purchase_many_loading_left_item1;
      SuperTextView PurchaseManyLoadingLeftItem1 = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyLoadingLeftItem1 == null) {
        break missingId;
      }

      id = R.id._purchase_many_loading_left_item2;
      SuperTextView PurchaseManyLoadingLeftItem2 = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyLoadingLeftItem2 == null) {
        break missingId;
      }

      id = R.id._purchase_many_loading_right;
      SuperTextView PurchaseManyLoadingRight = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyLoadingRight == null) {
        break missingId;
      }

      id = R.id._purchase_many_loading_right_item1;
      SuperTextView PurchaseManyLoadingRightItem1 = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyLoadingRightItem1 == null) {
        break missingId;
      }

      id = R.id._purchase_many_loading_right_item2;
      SuperTextView PurchaseManyLoadingRightItem2 = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyLoadingRightItem2 == null) {
        break missingId;
      }

      id = R.id._purchase_many_loading_shimmer;
      ShimmerFrameLayout PurchaseManyLoadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyLoadingShimmer == null) {
        break missingId;
      }

      id = R.id._purchase_many_mask;
      View PurchaseManyMask = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyMask == null) {
        break missingId;
      }

      id = R.id._purchase_many_plan_for_desc;
      TextView PurchaseManyPlanForDesc = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyPlanForDesc == null) {
        break missingId;
      }

      id = R.id._purchase_many_plan_for_icon;
      ImageView PurchaseManyPlanForIcon = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyPlanForIcon == null) {
        break missingId;
      }

      id = R.id._purchase_many_plan_for_invalid;
      TextView PurchaseManyPlanForInvalid = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyPlanForInvalid == null) {
        break missingId;
      }

      id = R.id._purchase_many_plan_for_line;
      Guideline PurchaseManyPlanForLine = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyPlanForLine == null) {
        break missingId;
      }

      id = R.id._purchase_many_plan_for_name;
      TextView PurchaseManyPlanForName = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyPlanForName == null) {
        break missingId;
      }

      id = R.id._purchase_many_plan_for_renew_button;
      ImageView PurchaseManyPlanForRenewButton = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyPlanForRenewButton == null) {
        break missingId;
      }

      id = R.id._purchase_many_plan_for_renew_list;
      RecyclerView PurchaseManyPlanForRenewList = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyPlanForRenewList == null) {
        break missingId;
      }

      id = R.id._purchase_many_plan_for_renew_tip;
      TextView PurchaseManyPlanForRenewTip = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyPlanForRenewTip == null) {
        break missingId;
      }

      id = R.id._purchase_many_plan_for_renew_title;
      TextView PurchaseManyPlanForRenewTitle = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseManyPlanForRenewTitle == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups succeed. The arguments must follow the
      // constructor's parameter order exactly, because many parameters share a type and a swap
      // would still compile.
      return new StorePurchaseManyItemBinding((ConstraintLayout) rootView, PurchaseManyGoneEmpty,
          PurchaseManyLoadingBottom, PurchaseManyLoadingLeft, PurchaseManyLoadingLeftItem1,
          PurchaseManyLoadingLeftItem2, PurchaseManyLoadingRight, PurchaseManyLoadingRightItem1,
          PurchaseManyLoadingRightItem2, PurchaseManyLoadingShimmer, PurchaseManyMask,
          PurchaseManyPlanForDesc, PurchaseManyPlanForIcon, PurchaseManyPlanForInvalid,
          PurchaseManyPlanForLine, PurchaseManyPlanForName, PurchaseManyPlanForRenewButton,
          PurchaseManyPlanForRenewList, PurchaseManyPlanForRenewTip, PurchaseManyPlanForRenewTitle);
    }
    // This is reached only through a break, and the id is turned into its resource name for the
    // message. For example, if the desc view is absent, the ten lookups before it succeed and the
    // block stops there. Only the desc id is reported, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws right away, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
