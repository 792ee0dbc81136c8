/*
 * Binds R.layout.store_bottom_dialog_purchase_notes, whose root is a LinearLayout, to three
 * required children. bind looks them up in order and throws a NullPointerException with the first
 * missing view's resource name.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreBottomDialogPurchaseNotesBinding implements ViewBinding {
  /**
   * Unlike the other bindings, this root has no public field of its own; getRoot is the only way
   * to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvPurchaseNotes;

  private StoreBottomDialogPurchaseNotesBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nsvContent, @NonNull TextView tvNotesTitle,
      @NonNull TextView tvPurchaseNotes) {
    this.rootView = rootView;
    this.nsvContent = nsvContent;
    this.tvNotesTitle = tvNotesTitle;
    this.tvPurchaseNotes = tvPurchaseNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBottomDialogPurchaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBottomDialogPurchaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_bottom_dialog_purchase_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBottomDialogPurchaseNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned only on the failure branch, just before the break. That still leaves
      // id definitely assigned on every path that reaches the throw.
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, R.id.nsv_content);
      if (nsvContent == null) {
        id = R.id.nsv_content;
        break missingId;
      }

      TextView tvNotesTitle = ViewBindings.findChildViewById(rootView, R.id.tv_notes_title);
      if (tvNotesTitle == null) {
        id = R.id.tv_notes_title;
        break missingId;
      }

      TextView tvPurchaseNotes = ViewBindings.findChildViewById(rootView, R.id.tv_purchase_notes);
      if (tvPurchaseNotes == null) {
        id = R.id.tv_purchase_notes;
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups. A layout with a
      // different root type therefore passes the lookups and then fails with ClassCastException.
      return new StoreBottomDialogPurchaseNotesBinding((LinearLayout) rootView, nsvContent,
          tvNotesTitle, tvPurchaseNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
