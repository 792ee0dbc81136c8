/*
 * Holds typed references to the four child views of one area-code list row, so callers read them
 * as fields instead of searching the view tree again. Both inflate overloads end in bind, and
 * callers can also call bind directly on a row they inflated themselves. bind resolves every child
 * by id before the private constructor runs, so a built binding never holds a null view. The
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreDialogAreaCodeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CodeAreaItemCode;

  @NonNull
  public final TextView CodeAreaItemCountry;

  @NonNull
  public final ImageView CodeAreaItemIcon;

  @NonNull
  public final Guideline CodeLine;

  private StoreDialogAreaCodeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CodeAreaItemCode, @NonNull TextView CodeAreaItemCountry,
      @NonNull ImageView CodeAreaItemIcon, @NonNull Guideline CodeLine) {
    this.rootView = rootView;
    this.CodeAreaItemCode = CodeAreaItemCode;
    this.CodeAreaItemCountry = CodeAreaItemCountry;
    this.CodeAreaItemIcon = CodeAreaItemIcon;
    this.CodeLine = CodeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogAreaCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogAreaCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so the parent only supplies layout params and
    // the add happens by hand below. When attachToParent is true, parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.store_dialog_area_code_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogAreaCodeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id._code_area_item_code;
      TextView CodeAreaItemCode = ViewBindings.findChildViewById(rootView, id);
      if (CodeAreaItemCode == null) {
        break missingId;
      }

      id = R.id._code_area_item_country;
      TextView CodeAreaItemCountry = ViewBindings.findChildViewById(rootView, id);
      if (CodeAreaItemCountry == null) {
        break missingId;
      }

      id = R.id._code_area_item_icon;
      ImageView CodeAreaItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (CodeAreaItemIcon == null) {
        break missingId;
      }

      id = R.id._code_line;
      Guideline CodeLine = ViewBindings.findChildViewById(rootView, id);
      if (CodeLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new StoreDialogAreaCodeListItemBinding((ConstraintLayout) rootView, CodeAreaItemCode,
          CodeAreaItemCountry, CodeAreaItemIcon, CodeLine);
    }
    // Only a break reaches this line, so id holds the id whose lookup returned null. If the icon
    // lookup fails, the message names the icon id and the CodeLine lookup is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
