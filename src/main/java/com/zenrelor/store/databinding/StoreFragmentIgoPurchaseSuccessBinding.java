/*
 * Wraps the inflated purchase result layout and gives callers its seventeen child views as typed
 * final fields. A caller either calls inflate, which inflates
 * R.layout.store_fragment_igo_purchase_success and passes the new root to bind, or calls bind on a
 * root it has already inflated. bind looks up every child by id in a fixed order and builds the
 * object only when all of them are found, so every field stays non-null for the life of the
 * binding. Instances share no state. Each call returns a new object that holds references into
 * exactly one view tree.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreFragmentIgoPurchaseSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the passed view to
   * ConstraintLayout, so the layout's root must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView purchaseIgoPackageDesc;

  @NonNull
  public final ImageView purchaseIgoPackageIcon;

  @NonNull
  public final TextView purchaseIgoPackageName;

  @NonNull
  public final TextView purchaseIgoPackageNumber;

  /**
   * A ConstraintLayout Barrier is itself a view in the tree, so bind looks it up and null-checks
   * it like the visible children.
   */
  @NonNull
  public final Barrier purchaseIgoResultBarrier;

  /**
   * The binding only holds a reference to this container. Nothing here adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView purchaseIgoResultContainer;

  /**
   * Typed as the third-party SuperTextView, so the view at this id must be that class or a
   * subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView purchaseIgoResultFailContact;

  @NonNull
  public final TextView purchaseIgoResultFailContent;

  @NonNull
  public final ImageView purchaseIgoResultFailIcon;

  @NonNull
  public final ConstraintLayout purchaseIgoResultFailLayout;

  @NonNull
  public final TextView purchaseIgoResultFailTitle;

  @NonNull
  public final ImageView purchaseIgoResultIpointIcon;

  @NonNull
  public final ConstraintLayout purchaseIgoResultIpointLayout;

  @NonNull
  public final TextView purchaseIgoResultItems;

  @NonNull
  public final ConstraintLayout purchaseIgoResultPackageLayout;

  /**
   * Declared as a plain View, so any view class at this id is accepted without a cast failure.
   */
  @NonNull
  public final View purchaseIgoResultToolbar;

  @NonNull
  public final TextView purchaseIgoResultUsd;

  private StoreFragmentIgoPurchaseSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView purchaseIgoPackageDesc, @NonNull ImageView purchaseIgoPackageIcon,
      @NonNull TextView purchaseIgoPackageName, @NonNull TextView purchaseIgoPackageNumber,
      @NonNull Barrier purchaseIgoResultBarrier,
      @NonNull FragmentContainerView purchaseIgoResultContainer,
      @NonNull SuperTextView purchaseIgoResultFailContact,
      @NonNull TextView purchaseIgoResultFailContent, @NonNull ImageView purchaseIgoResultFailIcon,
      @NonNull ConstraintLayout purchaseIgoResultFailLayout,
      @NonNull TextView purchaseIgoResultFailTitle,
      @NonNull ImageView purchaseIgoResultIpointIcon,
      @NonNull ConstraintLayout purchaseIgoResultIpointLayout,
      @NonNull TextView purchaseIgoResultItems,
      @NonNull ConstraintLayout purchaseIgoResultPackageLayout, @NonNull View purchaseIgoResultToolbar,
      @NonNull TextView purchaseIgoResultUsd) {
    this.rootView = rootView;
    this.purchaseIgoPackageDesc = purchaseIgoPackageDesc;
    this.purchaseIgoPackageIcon = purchaseIgoPackageIcon;
    this.purchaseIgoPackageName = purchaseIgoPackageName;
    this.purchaseIgoPackageNumber = purchaseIgoPackageNumber;
    this.purchaseIgoResultBarrier = purchaseIgoResultBarrier;
    this.purchaseIgoResultContainer = purchaseIgoResultContainer;
    this.purchaseIgoResultFailContact = purchaseIgoResultFailContact;
    this.purchaseIgoResultFailContent = purchaseIgoResultFailContent;
    this.purchaseIgoResultFailIcon = purchaseIgoResultFailIcon;
    this.purchaseIgoResultFailLayout = purchaseIgoResultFailLayout;
    this.purchaseIgoResultFailTitle = purchaseIgoResultFailTitle;
    this.purchaseIgoResultIpointIcon = purchaseIgoResultIpointIcon;
    this.purchaseIgoResultIpointLayout = purchaseIgoResultIpointLayout;
    this.purchaseIgoResultItems = purchaseIgoResultItems;
    this.purchaseIgoResultPackageLayout = purchaseIgoResultPackageLayout;
    this.purchaseIgoResultToolbar = purchaseIgoResultToolbar;
    this.purchaseIgoResultUsd = purchaseIgoResultUsd;
  }

  /**
   * Returns the same root object on every call, the top of the tree that every field belongs to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is created detached. With no parent the inflater builds
   * no layout params from the root's layout attributes, and the caller must supply them when
   * adding the view.
   */
  @NonNull
  public static StoreFragmentIgoPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentIgoPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. parent is then only used to build layout
    // params, and the returned root is the inflated layout instead of the parent; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.store_fragment_igo_purchase_success, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static StoreFragmentIgoPurchaseSuccessBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that the exception names the view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the single throw below with id still
    // holding the id that failed. Only the success path returns from inside the block.
    missingId: {
      id = R.id.purchase_igo_package_desc;
      // findChildViewById returns null when no such view exists below the root. Assigning to a
      // typed local casts the result, so a view of the wrong class throws ClassCastException
      // instead of breaking out.
      TextView purchaseIgoPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPackageDesc == null) {
        break missingId;
      }

      id = R.id.purchase_igo_package_icon;
      ImageView purchaseIgoPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPackageIcon == null) {
        break missingId;
      }

      id = R.id.purchase_igo_package_name;
      TextView purchaseIgoPackageName = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPackageName == null) {
        break missingId;
      }

      id = R.id.purchase_igo_package_number;
      TextView purchaseIgoPackageNumber = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoPackageNumber == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_barrier;
      Barrier purchaseIgoResultBarrier = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultBarrier == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_container;
      FragmentContainerView purchaseIgoResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultContainer == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_fail_contact;
      SuperTextView purchaseIgoResultFailContact = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultFailContact == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_fail_content;
      TextView purchaseIgoResultFailContent = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultFailContent == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_fail_icon;
      ImageView purchaseIgoResultFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultFailIcon == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_fail_layout;
      ConstraintLayout purchaseIgoResultFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultFailLayout == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_fail_title;
      TextView purchaseIgoResultFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultFailTitle == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_ipoint_icon;
      ImageView purchaseIgoResultIpointIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultIpointIcon == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_ipoint_layout;
      ConstraintLayout purchaseIgoResultIpointLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultIpointLayout == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_items;
      TextView purchaseIgoResultItems = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultItems == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_package_layout;
      ConstraintLayout purchaseIgoResultPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultPackageLayout == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_toolbar;
      View purchaseIgoResultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultToolbar == null) {
        break missingId;
      }

      id = R.id.purchase_igo_result_usd;
      TextView purchaseIgoResultUsd = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIgoResultUsd == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that has every child but is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new StoreFragmentIgoPurchaseSuccessBinding((ConstraintLayout) rootView,
          purchaseIgoPackageDesc, purchaseIgoPackageIcon, purchaseIgoPackageName,
          purchaseIgoPackageNumber, purchaseIgoResultBarrier, purchaseIgoResultContainer,
          purchaseIgoResultFailContact, purchaseIgoResultFailContent, purchaseIgoResultFailIcon,
          purchaseIgoResultFailLayout, purchaseIgoResultFailTitle, purchaseIgoResultIpointIcon,
          purchaseIgoResultIpointLayout, purchaseIgoResultItems, purchaseIgoResultPackageLayout,
          purchaseIgoResultToolbar, purchaseIgoResultUsd);
    }
    // Lookups run in field order, so when several views are absent only the first is reported. For
    // example, with both purchase_igo_result_fail_icon and purchase_igo_result_toolbar missing, id
    // still holds the fail icon id, and getResourceName turns it into that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, so callers need no null check. The local String
    // missingId shares its name with the block label, which Java allows because labels have their
    // own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
