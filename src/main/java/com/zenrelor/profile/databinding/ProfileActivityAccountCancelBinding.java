/*
 * Binds the views of the profile_activity_account_cancel layout, whose root is a ConstraintLayout,
 * to ten typed fields. Both inflate overloads end in bind. bind checks each required child id in
 * turn and either returns a filled binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileActivityAccountCancelBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountCancelAgreementContent;

  @NonNull
  public final LinearLayout accountCancelAgreementGroup;

  /**
   * The agreement radio is bound as an ImageView, which has no checked state of its own.
   */
  @NonNull
  public final ImageView accountCancelAgreementRadio;

  @NonNull
  public final TextView accountCancelReq;

  @NonNull
  public final TextView accountCancelSubContent1;

  @NonNull
  public final TextView accountCancelSubContent2;

  @NonNull
  public final TextView accountCancelSubTitle1;

  @NonNull
  public final TextView accountCancelSubTitle2;

  @NonNull
  public final TextView accountCancelTitle;

  /**
   * The toolbar is bound as a plain View, so a caller that wants a specific toolbar type must cast
   * it.
   */
  @NonNull
  public final View accountCancelToolbar;

  private ProfileActivityAccountCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountCancelAgreementContent,
      @NonNull LinearLayout accountCancelAgreementGroup,
      @NonNull ImageView accountCancelAgreementRadio, @NonNull TextView accountCancelReq,
      @NonNull TextView accountCancelSubContent1, @NonNull TextView accountCancelSubContent2,
      @NonNull TextView accountCancelSubTitle1, @NonNull TextView accountCancelSubTitle2,
      @NonNull TextView accountCancelTitle, @NonNull View accountCancelToolbar) {
    this.rootView = rootView;
    this.accountCancelAgreementContent = accountCancelAgreementContent;
    this.accountCancelAgreementGroup = accountCancelAgreementGroup;
    this.accountCancelAgreementRadio = accountCancelAgreementRadio;
    this.accountCancelReq = accountCancelReq;
    this.accountCancelSubContent1 = accountCancelSubContent1;
    this.accountCancelSubContent2 = accountCancelSubContent2;
    this.accountCancelSubTitle1 = accountCancelSubTitle1;
    this.accountCancelSubTitle2 = accountCancelSubTitle2;
    this.accountCancelTitle = accountCancelTitle;
    this.accountCancelToolbar = accountCancelToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; getRoot never inflates again.
    return rootView;
  }

  @NonNull
  public static ProfileActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while still returning the inflated root for bind.
    View root = inflater.inflate(R.layout.profile_activity_account_cancel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityAccountCancelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id set to the view that was missing.
    missingId: {
      // Example: a layout lacking account_cancel_sub_title1 passes the first six lookups, then
      // breaks at the seventh with id equal to R.id.account_cancel_sub_title1.
      id = R.id.account_cancel_agreement_content;
      TextView accountCancelAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelAgreementContent == null) {
        break missingId;
      }

      id = R.id.account_cancel_agreement_group;
      LinearLayout accountCancelAgreementGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelAgreementGroup == null) {
        break missingId;
      }

      id = R.id.account_cancel_agreement_radio;
      ImageView accountCancelAgreementRadio = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelAgreementRadio == null) {
        break missingId;
      }

      id = R.id.account_cancel_req;
      TextView accountCancelReq = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelReq == null) {
        break missingId;
      }

      id = R.id.account_cancel_sub_content1;
      TextView accountCancelSubContent1 = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelSubContent1 == null) {
        break missingId;
      }

      id = R.id.account_cancel_sub_content2;
      TextView accountCancelSubContent2 = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelSubContent2 == null) {
        break missingId;
      }

      id = R.id.account_cancel_sub_title1;
      TextView accountCancelSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelSubTitle1 == null) {
        break missingId;
      }

      id = R.id.account_cancel_sub_title2;
      TextView accountCancelSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelSubTitle2 == null) {
        break missingId;
      }

      id = R.id.account_cancel_title;
      TextView accountCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelTitle == null) {
        break missingId;
      }

      // The toolbar is the last required id; past this check every field of the binding is known
      // to be non-null.
      id = R.id.account_cancel_toolbar;
      View accountCancelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelToolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout, even when every child id is present.
      return new ProfileActivityAccountCancelBinding((ConstraintLayout) rootView,
          accountCancelAgreementContent, accountCancelAgreementGroup, accountCancelAgreementRadio,
          accountCancelReq, accountCancelSubContent1, accountCancelSubContent2,
          accountCancelSubTitle1, accountCancelSubTitle2, accountCancelTitle, accountCancelToolbar);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
