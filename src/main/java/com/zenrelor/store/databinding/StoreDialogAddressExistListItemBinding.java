/*
 * Keeps typed references to the views of the store_dialog_address_exist_list_item layout, a
 * ConstraintLayout holding seven text views, a FrameLayout edit target and a SuperTextView marker.
 * inflate creates the layout and hands its root to bind, and bind can also be called on a row
 * inflated elsewhere. bind resolves all nine children before construction, so a layout missing any
 * of them cannot be bound at all.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreDialogAddressExistListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AddressExistApartment;

  @NonNull
  public final TextView AddressExistCityPostalCode;

  @NonNull
  public final TextView AddressExistCountry;

  /**
   * Bound as a FrameLayout rather than a text view, so _address_exist_edit must be declared with
   * that type or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout AddressExistEdit;

  @NonNull
  public final TextView AddressExistEmail;

  /**
   * The _address_exist_is_default element has to be a SuperTextView for the lookup in bind to be
   * assignable to this field.
   */
  @NonNull
  public final SuperTextView AddressExistIsDefault;

  @NonNull
  public final TextView AddressExistName;

  @NonNull
  public final TextView AddressExistPhone;

  @NonNull
  public final TextView AddressExistStreet;

  private StoreDialogAddressExistListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AddressExistApartment, @NonNull TextView AddressExistCityPostalCode,
      @NonNull TextView AddressExistCountry, @NonNull FrameLayout AddressExistEdit,
      @NonNull TextView AddressExistEmail, @NonNull SuperTextView AddressExistIsDefault,
      @NonNull TextView AddressExistName, @NonNull TextView AddressExistPhone,
      @NonNull TextView AddressExistStreet) {
    this.rootView = rootView;
    this.AddressExistApartment = AddressExistApartment;
    this.AddressExistCityPostalCode = AddressExistCityPostalCode;
    this.AddressExistCountry = AddressExistCountry;
    this.AddressExistEdit = AddressExistEdit;
    this.AddressExistEmail = AddressExistEmail;
    this.AddressExistIsDefault = AddressExistIsDefault;
    this.AddressExistName = AddressExistName;
    this.AddressExistPhone = AddressExistPhone;
    this.AddressExistStreet = AddressExistStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogAddressExistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the row is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogAddressExistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the row take layout params from it while the inflater
    // returns the row itself; attaching happens below only when requested.
    View root = inflater.inflate(R.layout.store_dialog_address_exist_list_item, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogAddressExistListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Nine lookups run in this order with id rewritten before each; if only the email view is
      // absent, the first four succeed, id becomes _address_exist_email on the fifth, and that id
      // names the missing view in the exception.
      id = R.id._address_exist_apartment;
      TextView AddressExistApartment = ViewBindings.findChildViewById(rootView, id);
      if (AddressExistApartment == null) {
        break missingId;
      }

      id = R.id._address_exist_city_postal_code;
      TextView AddressExistCityPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (AddressExistCityPostalCode == null) {
        break missingId;
      }

      id = R.id._address_exist_country;
      TextView AddressExistCountry = ViewBindings.findChildViewById(rootView, id);
      if (AddressExistCountry == null) {
        break missingId;
      }

      id = R.id._address_exist_edit;
      FrameLayout AddressExistEdit = ViewBindings.findChildViewById(rootView, id);
      if (AddressExistEdit == null) {
        break missingId;
      }

      id = R.id._address_exist_email;
      TextView AddressExistEmail = ViewBindings.findChildViewById(rootView, id);
      if (AddressExistEmail == null) {
        break missingId;
      }

      id = R.id._address_exist_is_default;
      SuperTextView AddressExistIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (AddressExistIsDefault == null) {
        break missingId;
      }

      id = R.id._address_exist_name;
      TextView AddressExistName = ViewBindings.findChildViewById(rootView, id);
      if (AddressExistName == null) {
        break missingId;
      }

      id = R.id._address_exist_phone;
      TextView AddressExistPhone = ViewBindings.findChildViewById(rootView, id);
      if (AddressExistPhone == null) {
        break missingId;
      }

      id = R.id._address_exist_street;
      TextView AddressExistStreet = ViewBindings.findChildViewById(rootView, id);
      if (AddressExistStreet == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views; the root cast throws
      // ClassCastException if the row's root is not a ConstraintLayout.
      return new StoreDialogAddressExistListItemBinding((ConstraintLayout) rootView,
          AddressExistApartment, AddressExistCityPostalCode, AddressExistCountry, AddressExistEdit,
          AddressExistEmail, AddressExistIsDefault, AddressExistName, AddressExistPhone,
          AddressExistStreet);
    }
    // getResourceName turns the failing id into a readable name for the message and throws its own
    // exception for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
