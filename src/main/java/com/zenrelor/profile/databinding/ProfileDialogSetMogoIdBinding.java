/*
 * Binds the profile_dialog_set_mogo_id layout to final fields: a RelativeLayout root holding an
 * AppInputLayout, a Button, an EditText, an ImageView and a TextView. The no-parent inflate
 * delegates to the three-argument inflate, which inflates the layout and hands the root to bind.
 * Only bind calls the private constructor, and only after all five lookups succeed.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.profile.R;

public final class ProfileDialogSetMogoIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the common AppInputLayout widget, so the view under ail_id must be that class or a
   * subclass; any other class makes bind fail with ClassCastException.
   */
  @NonNull
  public final AppInputLayout ailId;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etId;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private ProfileDialogSetMogoIdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppInputLayout ailId, @NonNull Button btnSave, @NonNull EditText etId,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ailId = ailId;
    this.btnSave = btnSave;
    this.etId = etId;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDialogSetMogoIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDialogSetMogoIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_dialog_set_mogo_id, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the returned root stays the inflated layout; parent
      // must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDialogSetMogoIdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: ail_id, btn_save, et_id, iv_close, tv_title. If only iv_close is
    // missing, the first three succeed, tv_title is never tried, and the exception below names
    // iv_close.
    missingId: {
      id = R.id.ail_id;
      AppInputLayout ailId = ViewBindings.findChildViewById(rootView, id);
      if (ailId == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ProfileDialogSetMogoIdBinding((RelativeLayout) rootView, ailId, btnSave, etId,
          ivClose, tvTitle);
    }
    // Resolves the integer id left by the failed lookup to its resource name so the message
    // identifies the view, then reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
