/*
 * Holds typed references to the views of the account-management layout so callers can reach them
 * without repeated id lookups. Every instance is built by bind: both inflate overloads inflate the
 * layout resource and pass the resulting tree to bind. bind looks up fifteen child views by
 * resource id in a fixed order and calls the private constructor only when all of them are found,
 * so a returned object never has a null field. If any id is absent, bind throws instead of
 * returning a partial object.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileActivityAccountManagementBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same view bind received, so it is the
   * top of the tree that every public field hangs from.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and set once by the constructor. They keep pointing at the views
   * found during bind, even if the tree is later changed.
   */
  @NonNull
  public final LinearLayout groupCancelAccount;

  @NonNull
  public final LinearLayout llChangeLoginPassword;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvBindFacebook;

  @NonNull
  public final TextView tvBindGoogle;

  @NonNull
  public final TextView tvBindLine;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailNotVerified;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * against null.
   */
  private ProfileActivityAccountManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupCancelAccount, @NonNull LinearLayout llChangeLoginPassword,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llFacebook,
      @NonNull LinearLayout llGoogle, @NonNull LinearLayout llLine,
      @NonNull LinearLayout llPhoneNumber, @NonNull LinearLayout llWechat,
      @NonNull TextView tvBindFacebook, @NonNull TextView tvBindGoogle, @NonNull TextView tvBindLine,
      @NonNull TextView tvBindWechat, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailNotVerified, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.groupCancelAccount = groupCancelAccount;
    this.llChangeLoginPassword = llChangeLoginPassword;
    this.llEmail = llEmail;
    this.llFacebook = llFacebook;
    this.llGoogle = llGoogle;
    this.llLine = llLine;
    this.llPhoneNumber = llPhoneNumber;
    this.llWechat = llWechat;
    this.tvBindFacebook = tvBindFacebook;
    this.tvBindGoogle = tvBindGoogle;
    this.tvBindLine = tvBindLine;
    this.tvBindWechat = tvBindWechat;
    this.tvEmail = tvEmail;
    this.tvEmailNotVerified = tvEmailNotVerified;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind, which was cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ProfileActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, LayoutInflater has no parent to build layout params
    // from. The root's own layout_ attributes are therefore not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, even when the caller asked to
    // attach. That way inflate returns the layout's own root rather than the parent. The parent,
    // if any, only supplies layout params, and attaching is done as a separate step.
    View root = inflater.inflate(R.layout.profile_activity_account_management, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ProfileActivityAccountManagementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // The lookup order decides which id is reported when several views are absent. For example, if
    // both ll_email and tv_email are missing, the message names ll_email, because it is checked
    // third and stops the block first.
    missingId: {
      id = R.id.group_cancel_account;
      // findChildViewById searches the descendants of rootView for the id. If it finds a view of
      // another class than declared, the assignment fails with ClassCastException rather than
      // taking the null branch.
      LinearLayout groupCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (groupCancelAccount == null) {
        break missingId;
      }

      id = R.id.ll_change_login_password;
      LinearLayout llChangeLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLoginPassword == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_facebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout llGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_bind_facebook;
      TextView tvBindFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvBindFacebook == null) {
        break missingId;
      }

      id = R.id.tv_bind_google;
      TextView tvBindGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindGoogle == null) {
        break missingId;
      }

      id = R.id.tv_bind_line;
      TextView tvBindLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBindLine == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_not_verified;
      TextView tvEmailNotVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotVerified == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout's root to be
      // a LinearLayout, or it throws ClassCastException.
      return new ProfileActivityAccountManagementBinding((LinearLayout) rootView,
          groupCancelAccount, llChangeLoginPassword, llEmail, llFacebook, llGoogle, llLine,
          llPhoneNumber, llWechat, tvBindFacebook, tvBindGoogle, tvBindLine, tvBindWechat, tvEmail,
          tvEmailNotVerified, tvPhoneNumber);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
