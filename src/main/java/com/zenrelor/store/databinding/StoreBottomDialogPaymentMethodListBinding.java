/*
 * Binds R.layout.store_bottom_dialog_payment_method_list to typed fields. inflate builds the
 * hierarchy, and bind checks four required children in a fixed order. It then either returns the
 * binding or throws a NullPointerException naming the first missing ID.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreBottomDialogPaymentMethodListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate view: bind stores the cast root here, so ClContent and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ClContent;

  @NonNull
  public final FrameLayout FragmentContainer;

  @NonNull
  public final ImageView IvBack;

  @NonNull
  public final LinearLayout LlyTitleBar;

  @NonNull
  public final View viewLine;

  private StoreBottomDialogPaymentMethodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ClContent, @NonNull FrameLayout FragmentContainer,
      @NonNull ImageView IvBack, @NonNull LinearLayout LlyTitleBar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ClContent = ClContent;
    this.FragmentContainer = FragmentContainer;
    this.IvBack = IvBack;
    this.LlyTitleBar = LlyTitleBar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBottomDialogPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBottomDialogPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from the parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.store_bottom_dialog_payment_method_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBottomDialogPaymentMethodListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      ConstraintLayout ClContent = (ConstraintLayout) rootView;

      id = R.id._fragment_container;
      FrameLayout FragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (FragmentContainer == null) {
        break missingId;
      }

      id = R.id._iv_back;
      ImageView IvBack = ViewBindings.findChildViewById(rootView, id);
      if (IvBack == null) {
        break missingId;
      }

      id = R.id._lly_title_bar;
      LinearLayout LlyTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (LlyTitleBar == null) {
        break missingId;
      }

      // Looked up last, so if it and an earlier view are both absent, the error names the earlier
      // one.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new StoreBottomDialogPaymentMethodListBinding((ConstraintLayout) rootView, ClContent,
          FragmentContainer, IvBack, LlyTitleBar, viewLine);
    }
    // Every break path has set id, which makes it definitely assigned here. The message carries
    // the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
