/*
 * Binds the views of store_dialog_submit_order_payment_method_sel to final fields. inflate builds
 * the tree and passes it to bind. bind finds thirteen required views by id in order, then casts
 * the root to FrameLayout and passes everything to the private constructor. If any lookup fails,
 * nothing is constructed and a NullPointerException names the missing id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

/**
 * 选择支付方式弹窗
 */
public final class StoreDialogSubmitOrderPaymentMethodSelBinding implements ViewBinding {
  /**
   * The tree's root. bind casts to FrameLayout only after every lookup succeeds, so a layout with
   * another root type throws ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind finds this field by R.id._cl_content and binds it as a LinearLayout, so LinearLayout
   * members are available without a cast.
   */
  @NonNull
  public final LinearLayout ClContent;

  @NonNull
  public final CardView CvPayWithIpoint;

  @NonNull
  public final ImageView IvIpointLogo;

  @NonNull
  public final LinearLayout LlPaymentMethod;

  @NonNull
  public final LinearLayout LlyTitleBar;

  /**
   * A project-level loading widget that is bound like the standard views. It must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final LinearLayout LyContainer;

  @NonNull
  public final TextView TvIpointTitle;

  @NonNull
  public final TextView TvOtherPaymentTitle;

  @NonNull
  public final TextView TvPayWith;

  @NonNull
  public final TextView TvUserIpoint;

  @NonNull
  public final TextView TvUserIpointUnable;

  /**
   * Looked up by R.id.view_line, an id the select-card binding also uses. Ids may repeat across
   * layouts because each lookup searches only the tree passed to bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters share types (seven TextView and LinearLayout slots), so the call in bind must keep
   * this exact order, or fields would silently hold the wrong views.
   */
  private StoreDialogSubmitOrderPaymentMethodSelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ClContent, @NonNull CardView CvPayWithIpoint,
      @NonNull ImageView IvIpointLogo, @NonNull LinearLayout LlPaymentMethod,
      @NonNull LinearLayout LlyTitleBar, @NonNull CommonLoadingView LoadingView,
      @NonNull LinearLayout LyContainer, @NonNull TextView TvIpointTitle,
      @NonNull TextView TvOtherPaymentTitle, @NonNull TextView TvPayWith,
      @NonNull TextView TvUserIpoint, @NonNull TextView TvUserIpointUnable, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ClContent = ClContent;
    this.CvPayWithIpoint = CvPayWithIpoint;
    this.IvIpointLogo = IvIpointLogo;
    this.LlPaymentMethod = LlPaymentMethod;
    this.LlyTitleBar = LlyTitleBar;
    this.LoadingView = LoadingView;
    this.LyContainer = LyContainer;
    this.TvIpointTitle = TvIpointTitle;
    this.TvOtherPaymentTitle = TvOtherPaymentTitle;
    this.TvPayWith = TvPayWith;
    this.TvUserIpoint = TvUserIpoint;
    this.TvUserIpointUnable = TvUserIpointUnable;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root gets no container LayoutParams, because no parent is given to the inflater.
   */
  @NonNull
  public static StoreDialogSubmitOrderPaymentMethodSelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it directly.
   * When a parent is given, it still supplies the root's LayoutParams even if the view is not
   * attached.
   */
  @NonNull
  public static StoreDialogSubmitOrderPaymentMethodSelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_dialog_submit_order_payment_method_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss. For example, if _tv_pay_with is absent, the nine earlier views
   * are found, the tenth fails, and the exception message names _tv_pay_with.
   */
  @NonNull
  public static StoreDialogSubmitOrderPaymentMethodSelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id._cl_content;
      LinearLayout ClContent = ViewBindings.findChildViewById(rootView, id);
      if (ClContent == null) {
        break missingId;
      }

      id = R.id._cv_pay_with_ipoint;
      CardView CvPayWithIpoint = ViewBindings.findChildViewById(rootView, id);
      if (CvPayWithIpoint == null) {
        break missingId;
      }

      id = R.id._iv_ipoint_logo;
      ImageView IvIpointLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvIpointLogo == null) {
        break missingId;
      }

      id = R.id._ll_payment_method;
      LinearLayout LlPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (LlPaymentMethod == null) {
        break missingId;
      }

      id = R.id._lly_title_bar;
      LinearLayout LlyTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (LlyTitleBar == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._ly_container;
      LinearLayout LyContainer = ViewBindings.findChildViewById(rootView, id);
      if (LyContainer == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_title;
      TextView TvIpointTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointTitle == null) {
        break missingId;
      }

      id = R.id._tv_other_payment_title;
      TextView TvOtherPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvOtherPaymentTitle == null) {
        break missingId;
      }

      id = R.id._tv_pay_with;
      TextView TvPayWith = ViewBindings.findChildViewById(rootView, id);
      if (TvPayWith == null) {
        break missingId;
      }

      id = R.id._tv_user_ipoint;
      TextView TvUserIpoint = ViewBindings.findChildViewById(rootView, id);
      if (TvUserIpoint == null) {
        break missingId;
      }

      id = R.id._tv_user_ipoint_unable;
      TextView TvUserIpointUnable = ViewBindings.findChildViewById(rootView, id);
      if (TvUserIpointUnable == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new StoreDialogSubmitOrderPaymentMethodSelBinding((FrameLayout) rootView, ClContent,
          CvPayWithIpoint, IvIpointLogo, LlPaymentMethod, LlyTitleBar, LoadingView, LyContainer,
          TvIpointTitle, TvOtherPaymentTitle, TvPayWith, TvUserIpoint, TvUserIpointUnable,
          viewLine);
    }
    // id still holds the failed lookup's value here, because it is assigned right before each
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
