/*
 * Binds the item_main_card_choose_current layout, a LinearLayout row with a delete icon, a
 * drag-point icon and a title. inflate creates the tree and calls bind, which resolves each child
 * by id in field order. It stops at the first absent child with a NullPointerException naming it.
 * llyCardOption is the root itself, so getRoot() and llyCardOption return the same object.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.mogo.R;

public final class ItemMainCardChooseCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDragPoint;

  /**
   * Holds the same object as rootView; bind assigns it by cast and never searches for it among the
   * children.
   */
  @NonNull
  public final LinearLayout llyCardOption;

  @NonNull
  public final TextView tvTitle;

  private ItemMainCardChooseCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDragPoint,
      @NonNull LinearLayout llyCardOption, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDragPoint = ivDragPoint;
    this.llyCardOption = llyCardOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCardChooseCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCardChooseCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the returned binding is the same whether or not the
    // row joins parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_card_choose_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCardChooseCurrentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order iv_delete, iv_drag_point, tv_title. For example, when both icons
      // are absent only iv_delete is reported.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }

      ImageView ivDragPoint = ViewBindings.findChildViewById(rootView, R.id.iv_drag_point);
      if (ivDragPoint == null) {
        id = R.id.iv_drag_point;
        break missingId;
      }

      // The root is bound by cast, not found by id, and a root that is not a LinearLayout throws
      // ClassCastException at this point.
      LinearLayout llyCardOption = (LinearLayout) rootView;

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ItemMainCardChooseCurrentBinding((LinearLayout) rootView, ivDelete, ivDragPoint,
          llyCardOption, tvTitle);
    }
    // getResourceName turns the stored int id into the readable package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
