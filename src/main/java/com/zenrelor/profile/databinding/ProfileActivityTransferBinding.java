/*
 * Binds the transfer form layout to typed references for its twenty required child views: two
 * ConstraintLayout sections, four EditText inputs, an arrow image, a toolbar view, nine text views
 * and three dividers. Both inflate overloads build profile_activity_transfer and pass its root to
 * bind, which looks up every child in a fixed order and builds the binding only when all are
 * present. ClyByEmail and ClyByPhone must both exist in the layout, because bind throws when
 * either is absent. The binding only holds views and never reads or validates the entered text.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileActivityTransferBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and it is the view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ClyByEmail;

  @NonNull
  public final ConstraintLayout ClyByPhone;

  @NonNull
  public final EditText EtEmail;

  @NonNull
  public final EditText EtPhoneNumber;

  @NonNull
  public final EditText EtRemark;

  @NonNull
  public final EditText EtTransferCount;

  @NonNull
  public final ImageView IvArrowRight;

  /**
   * Typed as plain View, so toolbar-specific methods need a cast by the caller; bind finds it by
   * _toolbar.
   */
  @NonNull
  public final View Toolbar;

  @NonNull
  public final TextView TvAreaCode;

  @NonNull
  public final TextView TvEmailTip;

  @NonNull
  public final TextView TvIpointTip;

  @NonNull
  public final TextView TvPhoneTip;

  @NonNull
  public final TextView TvRemarkTip;

  @NonNull
  public final TextView TvTip1;

  @NonNull
  public final TextView TvTipEnableCount;

  @NonNull
  public final TextView TvTransferCountTip;

  @NonNull
  public final TextView TvTransferType;

  /**
   * The three divider fields are plain Views too, found by ids divider2, divider3 and divider4,
   * without the leading underscore the other ids carry.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  private ProfileActivityTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ClyByEmail, @NonNull ConstraintLayout ClyByPhone,
      @NonNull EditText EtEmail, @NonNull EditText EtPhoneNumber, @NonNull EditText EtRemark,
      @NonNull EditText EtTransferCount, @NonNull ImageView IvArrowRight, @NonNull View Toolbar,
      @NonNull TextView TvAreaCode, @NonNull TextView TvEmailTip, @NonNull TextView TvIpointTip,
      @NonNull TextView TvPhoneTip, @NonNull TextView TvRemarkTip, @NonNull TextView TvTip1,
      @NonNull TextView TvTipEnableCount, @NonNull TextView TvTransferCountTip,
      @NonNull TextView TvTransferType, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4) {
    this.rootView = rootView;
    this.ClyByEmail = ClyByEmail;
    this.ClyByPhone = ClyByPhone;
    this.EtEmail = EtEmail;
    this.EtPhoneNumber = EtPhoneNumber;
    this.EtRemark = EtRemark;
    this.EtTransferCount = EtTransferCount;
    this.IvArrowRight = IvArrowRight;
    this.Toolbar = Toolbar;
    this.TvAreaCode = TvAreaCode;
    this.TvEmailTip = TvEmailTip;
    this.TvIpointTip = TvIpointTip;
    this.TvPhoneTip = TvPhoneTip;
    this.TvRemarkTip = TvRemarkTip;
    this.TvTip1 = TvTip1;
    this.TvTipEnableCount = TvTipEnableCount;
    this.TvTransferCountTip = TvTransferCountTip;
    this.TvTransferType = TvTransferType;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's XML layout params are not applied and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToRoot false the inflater returns the
    // layout root, not parent, which bind relies on.
    View root = inflater.inflate(R.layout.profile_activity_transfer, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is assigned just before its lookup, so after a break it names the failing view; with
    // _et_remark and divider4 both absent, the message names _et_remark, the earlier check.
    missingId: {
      id = R.id._cly_by_email;
      ConstraintLayout ClyByEmail = ViewBindings.findChildViewById(rootView, id);
      if (ClyByEmail == null) {
        break missingId;
      }

      id = R.id._cly_by_phone;
      ConstraintLayout ClyByPhone = ViewBindings.findChildViewById(rootView, id);
      if (ClyByPhone == null) {
        break missingId;
      }

      id = R.id._et_email;
      EditText EtEmail = ViewBindings.findChildViewById(rootView, id);
      if (EtEmail == null) {
        break missingId;
      }

      id = R.id._et_phone_number;
      EditText EtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (EtPhoneNumber == null) {
        break missingId;
      }

      id = R.id._et_remark;
      EditText EtRemark = ViewBindings.findChildViewById(rootView, id);
      if (EtRemark == null) {
        break missingId;
      }

      id = R.id._et_transfer_count;
      EditText EtTransferCount = ViewBindings.findChildViewById(rootView, id);
      if (EtTransferCount == null) {
        break missingId;
      }

      id = R.id._iv_arrow_right;
      ImageView IvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (IvArrowRight == null) {
        break missingId;
      }

      id = R.id._toolbar;
      // Looked up as View, so any view type with this id satisfies the check.
      View Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id._tv_area_code;
      TextView TvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (TvAreaCode == null) {
        break missingId;
      }

      id = R.id._tv_email_tip;
      TextView TvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (TvEmailTip == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_tip;
      TextView TvIpointTip = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointTip == null) {
        break missingId;
      }

      id = R.id._tv_phone_tip;
      TextView TvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (TvPhoneTip == null) {
        break missingId;
      }

      id = R.id._tv_remark_tip;
      TextView TvRemarkTip = ViewBindings.findChildViewById(rootView, id);
      if (TvRemarkTip == null) {
        break missingId;
      }

      id = R.id._tv_tip1;
      TextView TvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (TvTip1 == null) {
        break missingId;
      }

      id = R.id._tv_tip_enable_count;
      TextView TvTipEnableCount = ViewBindings.findChildViewById(rootView, id);
      if (TvTipEnableCount == null) {
        break missingId;
      }

      id = R.id._tv_transfer_count_tip;
      TextView TvTransferCountTip = ViewBindings.findChildViewById(rootView, id);
      if (TvTransferCountTip == null) {
        break missingId;
      }

      id = R.id._tv_transfer_type;
      TextView TvTransferType = ViewBindings.findChildViewById(rootView, id);
      if (TvTransferType == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout, even when
      // all twenty children were found.
      return new ProfileActivityTransferBinding((ConstraintLayout) rootView, ClyByEmail, ClyByPhone,
          EtEmail, EtPhoneNumber, EtRemark, EtTransferCount, IvArrowRight, Toolbar, TvAreaCode,
          TvEmailTip, TvIpointTip, TvPhoneTip, TvRemarkTip, TvTip1, TvTipEnableCount,
          TvTransferCountTip, TvTransferType, divider2, divider3, divider4);
    }
    // Only a break reaches here, since the block ends in a return; getResourceName turns the
    // numeric id into a readable resource name, so the exception says which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
