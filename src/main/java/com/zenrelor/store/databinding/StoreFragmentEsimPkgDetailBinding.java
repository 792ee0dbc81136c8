/*
 * Holds typed, non-null references to every view of the store_fragment_esim_pkg_detail layout, so
 * a screen can reach them without doing its own lookups. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which looks up each id in turn and hands the results to the private constructor. The first id
 * that cannot be found stops the lookup and throws a NullPointerException naming that id, so an
 * instance exists only when every view was present. Instances keep no state beyond these final
 * references, and the root is returned through getRoot.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

/**
 * Implements ViewBinding so generic code can ask for the root view through getRoot. All view
 * fields are public and final, and each is set exactly once in the constructor.
 */
public final class StoreFragmentEsimPkgDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one. Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button blueRoundedButton;

  @NonNull
  public final EditText discountEdit;

  @NonNull
  public final NestedScrollView parentScroll;

  @NonNull
  public final Button storeEsimDiscountCodeApplyTag;

  @NonNull
  public final ImageView storeEsimDiscountCodeErrorIcon;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility shows or hides all the
   * views it references in the layout together, so a whole set of views can be toggled with one
   * call instead of one call per view.
   */
  @NonNull
  public final Group storeEsimDiscountCodeErrorLayout;

  @NonNull
  public final TextView storeEsimDiscountCodeErrorTitle;

  @NonNull
  public final TextView storeEsimDiscountCodeTitle;

  @NonNull
  public final TextView storeEsimPkgDetailDailyDesc;

  @NonNull
  public final ImageView storeEsimPkgDetailDailyDrop;

  @NonNull
  public final ImageView storeEsimPkgDetailDailyIcon;

  @NonNull
  public final ConstraintLayout storeEsimPkgDetailDailyLayout;

  @NonNull
  public final RecyclerView storeEsimPkgDetailDailyList;

  @NonNull
  public final TextView storeEsimPkgDetailDailyTitle;

  @NonNull
  public final TextView storeEsimPkgDetailDataDetail;

  @NonNull
  public final ImageView storeEsimPkgDetailDataIcon;

  @NonNull
  public final TextView storeEsimPkgDetailDataTip;

  @NonNull
  public final TextView storeEsimPkgDetailDataTitle;

  @NonNull
  public final TextView storeEsimPkgDetailGbDesc;

  @NonNull
  public final ImageView storeEsimPkgDetailGbDrop;

  @NonNull
  public final ImageView storeEsimPkgDetailGbIcon;

  @NonNull
  public final ConstraintLayout storeEsimPkgDetailGbLayout;

  @NonNull
  public final RecyclerView storeEsimPkgDetailGbList;

  @NonNull
  public final TextView storeEsimPkgDetailGbTitle;

  @NonNull
  public final CommonLoadingView storeEsimPkgDetailLoading;

  @NonNull
  public final TextView storeEsimPkgDetailOperatorDetail;

  @NonNull
  public final ImageView storeEsimPkgDetailOperatorIcon;

  @NonNull
  public final TextView storeEsimPkgDetailOperatorName;

  @NonNull
  public final TextView storeEsimPkgDetailOperatorTitle;

  @NonNull
  public final TextView storeEsimPkgDetailPayGo;

  @NonNull
  public final ImageView storeEsimPkgDetailPurchaseIcon;

  @NonNull
  public final TextView storeEsimPkgDetailPurchaseTip;

  @NonNull
  public final TextView storeEsimPkgDetailPurchaseTitle;

  @NonNull
  public final TextView storeEsimPkgDetailTip;

  /**
   * Typed as plain View, so only View methods are available without a cast. Any view class
   * carrying this id satisfies bind.
   */
  @NonNull
  public final View storeEsimPkgDetailToolbar;

  @NonNull
  public final TextView storeEsimPkgDetailUsd;

  @NonNull
  public final ConstraintLayout storeEsimPkgDiscountLayout;

  @NonNull
  public final TextView storeEsimPkgOldUsd;

  @NonNull
  public final ConstraintLayout storeEsimPkgPayLayout;

  /**
   * The only field whose type comes from an outside widget library. The view with id stv_vip_price
   * must be of that class, or the assignment in bind fails.
   */
  @NonNull
  public final SuperTextView stvVipPrice;

  /**
   * Private, so bind is the only way to build an instance. It receives views that bind has already
   * checked for null and stores them unchanged, with parameters in the same order as the fields.
   */
  private StoreFragmentEsimPkgDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button blueRoundedButton, @NonNull EditText discountEdit,
      @NonNull NestedScrollView parentScroll, @NonNull Button storeEsimDiscountCodeApplyTag,
      @NonNull ImageView storeEsimDiscountCodeErrorIcon,
      @NonNull Group storeEsimDiscountCodeErrorLayout,
      @NonNull TextView storeEsimDiscountCodeErrorTitle, @NonNull TextView storeEsimDiscountCodeTitle,
      @NonNull TextView storeEsimPkgDetailDailyDesc, @NonNull ImageView storeEsimPkgDetailDailyDrop,
      @NonNull ImageView storeEsimPkgDetailDailyIcon,
      @NonNull ConstraintLayout storeEsimPkgDetailDailyLayout,
      @NonNull RecyclerView storeEsimPkgDetailDailyList, @NonNull TextView storeEsimPkgDetailDailyTitle,
      @NonNull TextView storeEsimPkgDetailDataDetail, @NonNull ImageView storeEsimPkgDetailDataIcon,
      @NonNull TextView storeEsimPkgDetailDataTip, @NonNull TextView storeEsimPkgDetailDataTitle,
      @NonNull TextView storeEsimPkgDetailGbDesc, @NonNull ImageView storeEsimPkgDetailGbDrop,
      @NonNull ImageView storeEsimPkgDetailGbIcon,
      @NonNull ConstraintLayout storeEsimPkgDetailGbLayout,
      @NonNull RecyclerView storeEsimPkgDetailGbList, @NonNull TextView storeEsimPkgDetailGbTitle,
      @NonNull CommonLoadingView storeEsimPkgDetailLoading,
      @NonNull TextView storeEsimPkgDetailOperatorDetail,
      @NonNull ImageView storeEsimPkgDetailOperatorIcon,
      @NonNull TextView storeEsimPkgDetailOperatorName,
      @NonNull TextView storeEsimPkgDetailOperatorTitle, @NonNull TextView storeEsimPkgDetailPayGo,
      @NonNull ImageView storeEsimPkgDetailPurchaseIcon,
      @NonNull TextView storeEsimPkgDetailPurchaseTip,
      @NonNull TextView storeEsimPkgDetailPurchaseTitle, @NonNull TextView storeEsimPkgDetailTip,
      @NonNull View storeEsimPkgDetailToolbar, @NonNull TextView storeEsimPkgDetailUsd,
      @NonNull ConstraintLayout storeEsimPkgDiscountLayout, @NonNull TextView storeEsimPkgOldUsd,
      @NonNull ConstraintLayout storeEsimPkgPayLayout, @NonNull SuperTextView stvVipPrice) {
    this.rootView = rootView;
    this.blueRoundedButton = blueRoundedButton;
    this.discountEdit = discountEdit;
    this.parentScroll = parentScroll;
    this.storeEsimDiscountCodeApplyTag = storeEsimDiscountCodeApplyTag;
    this.storeEsimDiscountCodeErrorIcon = storeEsimDiscountCodeErrorIcon;
    this.storeEsimDiscountCodeErrorLayout = storeEsimDiscountCodeErrorLayout;
    this.storeEsimDiscountCodeErrorTitle = storeEsimDiscountCodeErrorTitle;
    this.storeEsimDiscountCodeTitle = storeEsimDiscountCodeTitle;
    this.storeEsimPkgDetailDailyDesc = storeEsimPkgDetailDailyDesc;
    this.storeEsimPkgDetailDailyDrop = storeEsimPkgDetailDailyDrop;
    this.storeEsimPkgDetailDailyIcon = storeEsimPkgDetailDailyIcon;
    this.storeEsimPkgDetailDailyLayout = storeEsimPkgDetailDailyLayout;
    this.storeEsimPkgDetailDailyList = storeEsimPkgDetailDailyList;
    this.storeEsimPkgDetailDailyTitle = storeEsimPkgDetailDailyTitle;
    this.storeEsimPkgDetailDataDetail = storeEsimPkgDetailDataDetail;
    this.storeEsimPkgDetailDataIcon = storeEsimPkgDetailDataIcon;
    this.storeEsimPkgDetailDataTip = storeEsimPkgDetailDataTip;
    this.storeEsimPkgDetailDataTitle = storeEsimPkgDetailDataTitle;
    this.storeEsimPkgDetailGbDesc = storeEsimPkgDetailGbDesc;
    this.storeEsimPkgDetailGbDrop = storeEsimPkgDetailGbDrop;
    this.storeEsimPkgDetailGbIcon = storeEsimPkgDetailGbIcon;
    this.storeEsimPkgDetailGbLayout = storeEsimPkgDetailGbLayout;
    this.storeEsimPkgDetailGbList = storeEsimPkgDetailGbList;
    this.storeEsimPkgDetailGbTitle = storeEsimPkgDetailGbTitle;
    this.storeEsimPkgDetailLoading = storeEsimPkgDetailLoading;
    this.storeEsimPkgDetailOperatorDetail = storeEsimPkgDetailOperatorDetail;
    this.storeEsimPkgDetailOperatorIcon = storeEsimPkgDetailOperatorIcon;
    this.storeEsimPkgDetailOperatorName = storeEsimPkgDetailOperatorName;
    this.storeEsimPkgDetailOperatorTitle = storeEsimPkgDetailOperatorTitle;
    this.storeEsimPkgDetailPayGo = storeEsimPkgDetailPayGo;
    this.storeEsimPkgDetailPurchaseIcon = storeEsimPkgDetailPurchaseIcon;
    this.storeEsimPkgDetailPurchaseTip = storeEsimPkgDetailPurchaseTip;
    this.storeEsimPkgDetailPurchaseTitle = storeEsimPkgDetailPurchaseTitle;
    this.storeEsimPkgDetailTip = storeEsimPkgDetailTip;
    this.storeEsimPkgDetailToolbar = storeEsimPkgDetailToolbar;
    this.storeEsimPkgDetailUsd = storeEsimPkgDetailUsd;
    this.storeEsimPkgDiscountLayout = storeEsimPkgDiscountLayout;
    this.storeEsimPkgOldUsd = storeEsimPkgOldUsd;
    this.storeEsimPkgPayLayout = storeEsimPkgPayLayout;
    this.stvVipPrice = stvVipPrice;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout. The result is the same object that
   * was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not resolved against any
   * container and nothing is attached. The caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static StoreFragmentEsimPkgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentEsimPkgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here on purpose. With true, LayoutInflater would return parent instead of
    // the inflated root, and bind needs the layout's own root. Passing parent still lets the
    // inflater build layout params that fit that container.
    View root = inflater.inflate(R.layout.store_fragment_esim_pkg_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a missing view throws the same exception whether the layout
    // was inflated here or supplied by the caller.
    return bind(root);
  }

  /**
   * Accepts any root whose layout holds all required ids. Each lookup is an unchecked generic
   * cast, so a view whose class does not match its field type fails with ClassCastException at
   * that assignment, not with the NullPointerException at the end.
   */
  @NonNull
  public static StoreFragmentEsimPkgDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched. It is set before each lookup so that, after a break,
    // it still names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the code after it and skips the constructor
    // call. Reaching the return inside means all forty child views were found.
    missingId: {
      id = R.id.blueRoundedButton;
      // findChildViewById searches the views below rootView, not rootView itself. It returns a
      // view carrying the id, or null when none does.
      Button blueRoundedButton = ViewBindings.findChildViewById(rootView, id);
      if (blueRoundedButton == null) {
        // Example: if discount_edit were absent, id would hold R.id.discount_edit at this point
        // and the break would skip every later lookup. The message would then name discount_edit
        // even if later ids were missing too.
        break missingId;
      }

      id = R.id.discount_edit;
      EditText discountEdit = ViewBindings.findChildViewById(rootView, id);
      if (discountEdit == null) {
        break missingId;
      }

      id = R.id.parent_scroll;
      NestedScrollView parentScroll = ViewBindings.findChildViewById(rootView, id);
      if (parentScroll == null) {
        break missingId;
      }

      id = R.id.store_esim_discount_code_apply_tag;
      Button storeEsimDiscountCodeApplyTag = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimDiscountCodeApplyTag == null) {
        break missingId;
      }

      id = R.id.store_esim_discount_code_error_icon;
      ImageView storeEsimDiscountCodeErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimDiscountCodeErrorIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_discount_code_error_layout;
      // A Group is an ordinary view in the hierarchy, so it is found by id like the widgets around
      // it. Removing it from the layout makes bind fail just as for any other view.
      Group storeEsimDiscountCodeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimDiscountCodeErrorLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_discount_code_error_title;
      TextView storeEsimDiscountCodeErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimDiscountCodeErrorTitle == null) {
        break missingId;
      }

      id = R.id.store_esim_discount_code_title;
      TextView storeEsimDiscountCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimDiscountCodeTitle == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_daily_desc;
      TextView storeEsimPkgDetailDailyDesc = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailDailyDesc == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_daily_drop;
      ImageView storeEsimPkgDetailDailyDrop = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailDailyDrop == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_daily_icon;
      ImageView storeEsimPkgDetailDailyIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailDailyIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_daily_layout;
      ConstraintLayout storeEsimPkgDetailDailyLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailDailyLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_daily_list;
      RecyclerView storeEsimPkgDetailDailyList = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailDailyList == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_daily_title;
      TextView storeEsimPkgDetailDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailDailyTitle == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_data_detail;
      TextView storeEsimPkgDetailDataDetail = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailDataDetail == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_data_icon;
      ImageView storeEsimPkgDetailDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailDataIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_data_tip;
      TextView storeEsimPkgDetailDataTip = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailDataTip == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_data_title;
      TextView storeEsimPkgDetailDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailDataTitle == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_gb_desc;
      TextView storeEsimPkgDetailGbDesc = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailGbDesc == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_gb_drop;
      ImageView storeEsimPkgDetailGbDrop = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailGbDrop == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_gb_icon;
      ImageView storeEsimPkgDetailGbIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailGbIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_gb_layout;
      ConstraintLayout storeEsimPkgDetailGbLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailGbLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_gb_list;
      RecyclerView storeEsimPkgDetailGbList = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailGbList == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_gb_title;
      TextView storeEsimPkgDetailGbTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailGbTitle == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_loading;
      CommonLoadingView storeEsimPkgDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailLoading == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_operator_detail;
      TextView storeEsimPkgDetailOperatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailOperatorDetail == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_operator_icon;
      ImageView storeEsimPkgDetailOperatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailOperatorIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_operator_name;
      TextView storeEsimPkgDetailOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailOperatorName == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_operator_title;
      TextView storeEsimPkgDetailOperatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailOperatorTitle == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_pay_go;
      TextView storeEsimPkgDetailPayGo = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailPayGo == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_purchase_icon;
      ImageView storeEsimPkgDetailPurchaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailPurchaseIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_purchase_tip;
      TextView storeEsimPkgDetailPurchaseTip = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailPurchaseTip == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_purchase_title;
      TextView storeEsimPkgDetailPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_tip;
      TextView storeEsimPkgDetailTip = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailTip == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_toolbar;
      // Looked up as View, so this check only asks whether some view carries the id, not what
      // class it is.
      View storeEsimPkgDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailToolbar == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_detail_usd;
      TextView storeEsimPkgDetailUsd = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDetailUsd == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_discount_layout;
      ConstraintLayout storeEsimPkgDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgDiscountLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_old_usd;
      TextView storeEsimPkgOldUsd = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgOldUsd == null) {
        break missingId;
      }

      id = R.id.store_esim_pkg_pay_layout;
      ConstraintLayout storeEsimPkgPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPkgPayLayout == null) {
        break missingId;
      }

      id = R.id.stv_vip_price;
      // Last lookup. Lookups run in field order, which only matters for deciding which id gets
      // reported when several are missing.
      SuperTextView stvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (stvVipPrice == null) {
        break missingId;
      }

      // The cast of rootView is the second precondition. A root that is not a ConstraintLayout
      // throws ClassCastException here, but only after all forty lookups have succeeded.
      return new StoreFragmentEsimPkgDetailBinding((ConstraintLayout) rootView, blueRoundedButton,
          discountEdit, parentScroll, storeEsimDiscountCodeApplyTag, storeEsimDiscountCodeErrorIcon,
          storeEsimDiscountCodeErrorLayout, storeEsimDiscountCodeErrorTitle,
          storeEsimDiscountCodeTitle, storeEsimPkgDetailDailyDesc, storeEsimPkgDetailDailyDrop,
          storeEsimPkgDetailDailyIcon, storeEsimPkgDetailDailyLayout, storeEsimPkgDetailDailyList,
          storeEsimPkgDetailDailyTitle, storeEsimPkgDetailDataDetail, storeEsimPkgDetailDataIcon,
          storeEsimPkgDetailDataTip, storeEsimPkgDetailDataTitle, storeEsimPkgDetailGbDesc,
          storeEsimPkgDetailGbDrop, storeEsimPkgDetailGbIcon, storeEsimPkgDetailGbLayout,
          storeEsimPkgDetailGbList, storeEsimPkgDetailGbTitle, storeEsimPkgDetailLoading,
          storeEsimPkgDetailOperatorDetail, storeEsimPkgDetailOperatorIcon,
          storeEsimPkgDetailOperatorName, storeEsimPkgDetailOperatorTitle, storeEsimPkgDetailPayGo,
          storeEsimPkgDetailPurchaseIcon, storeEsimPkgDetailPurchaseTip,
          storeEsimPkgDetailPurchaseTitle, storeEsimPkgDetailTip, storeEsimPkgDetailToolbar,
          storeEsimPkgDetailUsd, storeEsimPkgDiscountLayout, storeEsimPkgOldUsd,
          storeEsimPkgPayLayout, stvVipPrice);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns the
    // numeric id into its package:type/entry name, so the message shows a readable name such as
    // one ending in id/discount_edit. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException. Callers therefore see the problem at
    // inflate or bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
