/*
 * Binds the country-picker row layout, which exposes one text view. inflate creates the row and
 * hands it to bind, which looks that view up by id and fails with the view's resource name if it
 * is missing.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreDialogItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed; other views in the row, if any, have no id the binding looks up.
   */
  @NonNull
  public final TextView CountrySelectItemText;

  private StoreDialogItemCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CountrySelectItemText) {
    this.rootView = rootView;
    this.CountrySelectItemText = CountrySelectItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the row; the add happens below only on request.
    View root = inflater.inflate(R.layout.store_dialog_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogItemCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id._country_select_item_text;
      TextView CountrySelectItemText = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectItemText == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown here.
      return new StoreDialogItemCountryBinding((ConstraintLayout) rootView, CountrySelectItemText);
    }
    // With a single lookup, id can only be the country text id when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
