/*
 * Binds R.layout.dialog_modify_remark: a RelativeLayout root with an editable remark field, a
 * title, a tip text, a confirm text and a close image. inflate delegates to bind, which resolves
 * all five children by id in a fixed order. bind either returns them as final fields or throws,
 * naming the first missing one.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class DialogModifyRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only editable view here; this class sets no text, listener or input rules on it.
   */
  @NonNull
  public final EditText etRemarkContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemarkTip;

  @NonNull
  public final TextView tvRemarkTitle;

  private DialogModifyRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etRemarkContent, @NonNull ImageView ivClose, @NonNull TextView tvConfirm,
      @NonNull TextView tvRemarkTip, @NonNull TextView tvRemarkTitle) {
    this.rootView = rootView;
    this.etRemarkContent = etRemarkContent;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvRemarkTip = tvRemarkTip;
    this.tvRemarkTitle = tvRemarkTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; attaching stays false so bind gets
    // the RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.dialog_modify_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyRemarkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Order: content field, close, confirm, tip, title. Example: if only tv_remark_tip is missing,
    // the first three lookups pass, id is left at R.id.tv_remark_tip and the title is never
    // searched.
    missingId: {
      id = R.id.et_remark_content;
      EditText etRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_remark_tip;
      TextView tvRemarkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTip == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogModifyRemarkBinding((RelativeLayout) rootView, etRemarkContent, ivClose,
          tvConfirm, tvRemarkTip, tvRemarkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
