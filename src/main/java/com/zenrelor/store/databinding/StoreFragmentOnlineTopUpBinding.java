/*
 * Binds the store_fragment_online_top_up layout, rooted at a FrameLayout, to fifteen typed fields.
 * These are a top-up button, content containers and a scroll view, a loading view, a list, and
 * titled text blocks for a first offer, an offer, a notice and a refund policy. Both inflate
 * overloads end in bind, which resolves every id in a fixed order, stops at the first one absent
 * and otherwise passes all views to the private constructor. The object only holds references: the
 * views are looked up once and stay tied to the inflated tree.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

public final class StoreFragmentOnlineTopUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button BtnTopUp;

  @NonNull
  public final LinearLayout LlContent;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RecyclerView RvIpointList;

  @NonNull
  public final TextView TvFirstOfferDescription;

  /**
   * The lookup in bind is typed by assignment. A view with this id that is not a SuperTextView
   * therefore fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SuperTextView TvFirstOfferDescriptionTitle;

  @NonNull
  public final TextView TvNotice;

  @NonNull
  public final TextView TvNoticeShowMore;

  @NonNull
  public final SuperTextView TvNoticeTitle;

  @NonNull
  public final TextView TvOfferDescription;

  @NonNull
  public final SuperTextView TvOfferDescriptionTitle;

  @NonNull
  public final TextView TvRefundPolicy;

  @NonNull
  public final TextView TvRefundPolicyShowMore;

  @NonNull
  public final SuperTextView TvRefundPolicyTitle;

  private StoreFragmentOnlineTopUpBinding(@NonNull FrameLayout rootView, @NonNull Button BtnTopUp,
      @NonNull LinearLayout LlContent, @NonNull CommonLoadingView LoadingView,
      @NonNull NestedScrollView NsvContent, @NonNull RecyclerView RvIpointList,
      @NonNull TextView TvFirstOfferDescription,
      @NonNull SuperTextView TvFirstOfferDescriptionTitle, @NonNull TextView TvNotice,
      @NonNull TextView TvNoticeShowMore, @NonNull SuperTextView TvNoticeTitle,
      @NonNull TextView TvOfferDescription, @NonNull SuperTextView TvOfferDescriptionTitle,
      @NonNull TextView TvRefundPolicy, @NonNull TextView TvRefundPolicyShowMore,
      @NonNull SuperTextView TvRefundPolicyTitle) {
    this.rootView = rootView;
    this.BtnTopUp = BtnTopUp;
    this.LlContent = LlContent;
    this.LoadingView = LoadingView;
    this.NsvContent = NsvContent;
    this.RvIpointList = RvIpointList;
    this.TvFirstOfferDescription = TvFirstOfferDescription;
    this.TvFirstOfferDescriptionTitle = TvFirstOfferDescriptionTitle;
    this.TvNotice = TvNotice;
    this.TvNoticeShowMore = TvNoticeShowMore;
    this.TvNoticeTitle = TvNoticeTitle;
    this.TvOfferDescription = TvOfferDescription;
    this.TvOfferDescriptionTitle = TvOfferDescriptionTitle;
    this.TvRefundPolicy = TvRefundPolicy;
    this.TvRefundPolicyShowMore = TvRefundPolicyShowMore;
    this.TvRefundPolicyTitle = TvRefundPolicyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentOnlineTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no parent to produce
    // LayoutParams from, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentOnlineTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the addView below is the only attach step. It
    // throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.store_fragment_online_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentOnlineTopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order. Whichever id is absent first is the one
      // reported, so when several are missing only the first appears in the message.
      id = R.id._btn_top_up;
      Button BtnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (BtnTopUp == null) {
        break missingId;
      }

      id = R.id._ll_content;
      LinearLayout LlContent = ViewBindings.findChildViewById(rootView, id);
      if (LlContent == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      // For example, if the first four ids resolve but _rv_ipoint_list does not, the block exits
      // here with id equal to R.id._rv_ipoint_list. The four views already found are dropped, and
      // no partial binding is ever returned.
      id = R.id._rv_ipoint_list;
      RecyclerView RvIpointList = ViewBindings.findChildViewById(rootView, id);
      if (RvIpointList == null) {
        break missingId;
      }

      id = R.id._tv_first_offer_description;
      TextView TvFirstOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (TvFirstOfferDescription == null) {
        break missingId;
      }

      id = R.id._tv_first_offer_description_title;
      SuperTextView TvFirstOfferDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvFirstOfferDescriptionTitle == null) {
        break missingId;
      }

      id = R.id._tv_notice;
      TextView TvNotice = ViewBindings.findChildViewById(rootView, id);
      if (TvNotice == null) {
        break missingId;
      }

      id = R.id._tv_notice_show_more;
      TextView TvNoticeShowMore = ViewBindings.findChildViewById(rootView, id);
      if (TvNoticeShowMore == null) {
        break missingId;
      }

      id = R.id._tv_notice_title;
      SuperTextView TvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvNoticeTitle == null) {
        break missingId;
      }

      id = R.id._tv_offer_description;
      TextView TvOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (TvOfferDescription == null) {
        break missingId;
      }

      id = R.id._tv_offer_description_title;
      SuperTextView TvOfferDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvOfferDescriptionTitle == null) {
        break missingId;
      }

      id = R.id._tv_refund_policy;
      TextView TvRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (TvRefundPolicy == null) {
        break missingId;
      }

      id = R.id._tv_refund_policy_show_more;
      TextView TvRefundPolicyShowMore = ViewBindings.findChildViewById(rootView, id);
      if (TvRefundPolicyShowMore == null) {
        break missingId;
      }

      id = R.id._tv_refund_policy_title;
      SuperTextView TvRefundPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvRefundPolicyTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all fourteen children are found. A root of
      // another type therefore passes every lookup and then fails with a ClassCastException rather
      // than the missing-view error.
      return new StoreFragmentOnlineTopUpBinding((FrameLayout) rootView, BtnTopUp, LlContent,
          LoadingView, NsvContent, RvIpointList, TvFirstOfferDescription,
          TvFirstOfferDescriptionTitle, TvNotice, TvNoticeShowMore, TvNoticeTitle,
          TvOfferDescription, TvOfferDescriptionTitle, TvRefundPolicy, TvRefundPolicyShowMore,
          TvRefundPolicyTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    // Callers receive this as a NullPointerException, not a resource-specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
