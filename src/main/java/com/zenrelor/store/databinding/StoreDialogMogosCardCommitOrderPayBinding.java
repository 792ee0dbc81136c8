/*
 * Binds the views of the store_dialog_mogos_card_commit_order_pay layout, whose root is a
 * LinearLayout, to typed final fields. inflate creates the layout and passes its root to bind;
 * bind may also be called directly on an existing root. bind resolves twelve ids among the root's
 * descendants in a fixed order and throws on the first one missing. The RlPayment field is not
 * looked up at all: it is the root itself, so rootView and RlPayment always refer to the same
 * object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreDialogMogosCardCommitOrderPayBinding implements ViewBinding {
  /**
   * Set from the same cast as RlPayment, so both fields hold one LinearLayout instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView CvContactInfo;

  @NonNull
  public final FrameLayout FragmentContainer;

  @NonNull
  public final ImageView IvEditInfo;

  @NonNull
  public final NestedScrollView NsvPaymentList;

  /**
   * Filled by casting the root rather than by a lookup, so it can never be reported as a missing
   * view.
   */
  @NonNull
  public final LinearLayout RlPayment;

  @NonNull
  public final TextView TvContactArea;

  @NonNull
  public final TextView TvContactArea2;

  @NonNull
  public final TextView TvContactArea3;

  @NonNull
  public final TextView TvContactEmail;

  @NonNull
  public final TextView TvContactName;

  @NonNull
  public final TextView TvContactNumber;

  @NonNull
  public final TextView TvContactTitle;

  @NonNull
  public final SuperTextView TvTitlePayment;

  /**
   * Called only from bind after all lookups succeeded; rootView and RlPayment receive the same
   * object here.
   */
  private StoreDialogMogosCardCommitOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull CardView CvContactInfo, @NonNull FrameLayout FragmentContainer,
      @NonNull ImageView IvEditInfo, @NonNull NestedScrollView NsvPaymentList,
      @NonNull LinearLayout RlPayment, @NonNull TextView TvContactArea,
      @NonNull TextView TvContactArea2, @NonNull TextView TvContactArea3,
      @NonNull TextView TvContactEmail, @NonNull TextView TvContactName,
      @NonNull TextView TvContactNumber, @NonNull TextView TvContactTitle,
      @NonNull SuperTextView TvTitlePayment) {
    this.rootView = rootView;
    this.CvContactInfo = CvContactInfo;
    this.FragmentContainer = FragmentContainer;
    this.IvEditInfo = IvEditInfo;
    this.NsvPaymentList = NsvPaymentList;
    this.RlPayment = RlPayment;
    this.TvContactArea = TvContactArea;
    this.TvContactArea2 = TvContactArea2;
    this.TvContactArea3 = TvContactArea3;
    this.TvContactEmail = TvContactEmail;
    this.TvContactName = TvContactName;
    this.TvContactNumber = TvContactNumber;
    this.TvContactTitle = TvContactTitle;
    this.TvTitlePayment = TvTitlePayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogMogosCardCommitOrderPayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogMogosCardCommitOrderPayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only to build the root's layout params; the view is added to the parent
    // afterwards, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.store_dialog_mogos_card_commit_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in field order and stops at the first null; whatever id is set at that moment
   * ends up in the exception message.
   */
  @NonNull
  public static StoreDialogMogosCardCommitOrderPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Assigned before each lookup so that, after a break, id still names the view that could not
      // be found.
      id = R.id._cv_contact_info;
      CardView CvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (CvContactInfo == null) {
        break missingId;
      }

      id = R.id._fragment_container;
      FrameLayout FragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (FragmentContainer == null) {
        break missingId;
      }

      id = R.id._iv_edit_info;
      ImageView IvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (IvEditInfo == null) {
        break missingId;
      }

      id = R.id._nsv_payment_list;
      NestedScrollView NsvPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (NsvPaymentList == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so this reference is taken from the root itself
      // by a cast; this step cannot fail for a missing id, but throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout RlPayment = (LinearLayout) rootView;

      id = R.id._tv_contact_area;
      TextView TvContactArea = ViewBindings.findChildViewById(rootView, id);
      if (TvContactArea == null) {
        break missingId;
      }

      id = R.id._tv_contact_area2;
      TextView TvContactArea2 = ViewBindings.findChildViewById(rootView, id);
      if (TvContactArea2 == null) {
        break missingId;
      }

      id = R.id._tv_contact_area3;
      TextView TvContactArea3 = ViewBindings.findChildViewById(rootView, id);
      if (TvContactArea3 == null) {
        break missingId;
      }

      id = R.id._tv_contact_email;
      TextView TvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (TvContactEmail == null) {
        break missingId;
      }

      id = R.id._tv_contact_name;
      TextView TvContactName = ViewBindings.findChildViewById(rootView, id);
      if (TvContactName == null) {
        break missingId;
      }

      id = R.id._tv_contact_number;
      TextView TvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (TvContactNumber == null) {
        break missingId;
      }

      id = R.id._tv_contact_title;
      TextView TvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvContactTitle == null) {
        break missingId;
      }

      id = R.id._tv_title_payment;
      SuperTextView TvTitlePayment = ViewBindings.findChildViewById(rootView, id);
      if (TvTitlePayment == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each constructor argument is non-null.
      return new StoreDialogMogosCardCommitOrderPayBinding((LinearLayout) rootView, CvContactInfo,
          FragmentContainer, IvEditInfo, NsvPaymentList, RlPayment, TvContactArea, TvContactArea2,
          TvContactArea3, TvContactEmail, TvContactName, TvContactNumber, TvContactTitle,
          TvTitlePayment);
    }
    // Converts the failing id to its package:type/entry name for the message; the exception means
    // no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
