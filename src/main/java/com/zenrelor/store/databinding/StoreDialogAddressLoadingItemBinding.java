/*
 * Binds R.layout.store_dialog_address_loading_item, a ConstraintLayout holding five SuperTextView
 * lines with ids loading_line1 to loading_line5. bind finds them in numeric order and throws with
 * the resource name of the first one missing; otherwise it casts the root and builds the object.
 * inflate simply creates the tree and passes it to bind.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreDialogAddressLoadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five line fields are final and non-null once bind returns, and each must be a
   * SuperTextView.
   */
  @NonNull
  public final SuperTextView loadingLine1;

  @NonNull
  public final SuperTextView loadingLine2;

  @NonNull
  public final SuperTextView loadingLine3;

  @NonNull
  public final SuperTextView loadingLine4;

  @NonNull
  public final SuperTextView loadingLine5;

  private StoreDialogAddressLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView loadingLine1, @NonNull SuperTextView loadingLine2,
      @NonNull SuperTextView loadingLine3, @NonNull SuperTextView loadingLine4,
      @NonNull SuperTextView loadingLine5) {
    this.rootView = rootView;
    this.loadingLine1 = loadingLine1;
    this.loadingLine2 = loadingLine2;
    this.loadingLine3 = loadingLine3;
    this.loadingLine4 = loadingLine4;
    this.loadingLine5 = loadingLine5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogAddressLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogAddressLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; the root is added by hand when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.store_dialog_address_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogAddressLoadingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading_line1;
      // The inferred type means a view with this id that is not a SuperTextView throws
      // ClassCastException instead of the missing-view error.
      SuperTextView loadingLine1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingLine1 == null) {
        break missingId;
      }

      id = R.id.loading_line2;
      SuperTextView loadingLine2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingLine2 == null) {
        break missingId;
      }

      id = R.id.loading_line3;
      SuperTextView loadingLine3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingLine3 == null) {
        break missingId;
      }

      id = R.id.loading_line4;
      SuperTextView loadingLine4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingLine4 == null) {
        break missingId;
      }

      id = R.id.loading_line5;
      SuperTextView loadingLine5 = ViewBindings.findChildViewById(rootView, id);
      if (loadingLine5 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked last, after all five lines were found.
      return new StoreDialogAddressLoadingItemBinding((ConstraintLayout) rootView, loadingLine1,
          loadingLine2, loadingLine3, loadingLine4, loadingLine5);
    }
    // Runs only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
