/*
 * Binds the commit-order dialog layout: a container for a fragment and a divider line inside a
 * ConstraintLayout root. The inflate overloads pass the new tree to bind, which finds the two
 * children by id and throws with the resource name of the first one missing. The root is exposed
 * twice, through getRoot and through the ClBottomSheet field.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreDialogMogosCardCommitOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself in bind, so it is always the same object as the value returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout ClBottomSheet;

  @NonNull
  public final FrameLayout CommitFragmentContainer;

  @NonNull
  public final View viewLine;

  private StoreDialogMogosCardCommitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ClBottomSheet,
      @NonNull FrameLayout CommitFragmentContainer, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ClBottomSheet = ClBottomSheet;
    this.CommitFragmentContainer = CommitFragmentContainer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogMogosCardCommitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogMogosCardCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_dialog_mogos_card_commit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogMogosCardCommitOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root is taken as the bottom sheet without any id lookup, so this step cannot break out
      // of the block, and only the two lookups below can fail.
      ConstraintLayout ClBottomSheet = (ConstraintLayout) rootView;

      id = R.id._commit_fragment_container;
      FrameLayout CommitFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (CommitFragmentContainer == null) {
        break missingId;
      }

      // If the container lookup succeeds but this one fails, id holds view_line and the exception
      // names that id.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new StoreDialogMogosCardCommitOrderBinding((ConstraintLayout) rootView, ClBottomSheet,
          CommitFragmentContainer, viewLine);
    }
    // Only the container id or view_line can reach this line, and getResourceName turns that id
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
