/*
 * Gives typed access to the root RelativeLayout and the Button, ImageView and EditText of the
 * profile_dialog_order_receipt_email layout. Both inflate overloads end in bind. bind finds each
 * child by id in a fixed order and calls the private constructor only when all three were found,
 * so a returned instance never holds a null view.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileDialogOrderReceiptEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnCommit;

  @NonNull
  public final ImageView IvClose;

  @NonNull
  public final EditText etEmail;

  private ProfileDialogOrderReceiptEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button BtnCommit, @NonNull ImageView IvClose, @NonNull EditText etEmail) {
    this.rootView = rootView;
    this.BtnCommit = BtnCommit;
    this.IvClose = IvClose;
    this.etEmail = etEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDialogOrderReceiptEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDialogOrderReceiptEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // false, so this call returns the layout's own root, not the parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.profile_dialog_order_receipt_email, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDialogOrderReceiptEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the first view not found; with both
    // _btn_commit and et_email absent, the exception names _btn_commit.
    missingId: {
      id = R.id._btn_commit;
      Button BtnCommit = ViewBindings.findChildViewById(rootView, id);
      if (BtnCommit == null) {
        break missingId;
      }

      id = R.id._iv_close;
      ImageView IvClose = ViewBindings.findChildViewById(rootView, id);
      if (IvClose == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ProfileDialogOrderReceiptEmailBinding((RelativeLayout) rootView, BtnCommit,
          IvClose, etEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
