/*
 * Wraps the address layout so callers get typed, non-null references to its fifteen child views
 * instead of looking each one up. Either inflate method builds the view tree and passes its root
 * to bind. bind finds every child by id, throws for the first absent one, and otherwise hands all
 * the views to the private constructor. The object only holds references: the views stay in the
 * root's hierarchy, and getRoot returns that same ConstraintLayout.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreIncludeAddressBinding implements ViewBinding {
  /**
   * This is the tree bind was given. bind casts it to ConstraintLayout, so a root of another type
   * fails there with a ClassCastException, not with the missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressExistApartment;

  @NonNull
  public final TextView addressExistCityPostalCode;

  @NonNull
  public final TextView addressExistCountry;

  @NonNull
  public final FrameLayout addressExistEditChange;

  @NonNull
  public final TextView addressExistEmail;

  @NonNull
  public final TextView addressExistName;

  @NonNull
  public final TextView addressExistPhone;

  @NonNull
  public final TextView addressExistStreet;

  @NonNull
  public final TextView purchaseAddressChange;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so showing or
   * hiding it switches those views together instead of one by one.
   */
  @NonNull
  public final Group purchaseAddressExistGroup;

  @NonNull
  public final ConstraintLayout purchaseAddressExistLayout;

  @NonNull
  public final ImageView purchaseAddressLine1;

  @NonNull
  public final TextView purchaseAddressNoAdd;

  @NonNull
  public final ConstraintLayout purchaseAddressNoExistLayout;

  @NonNull
  public final TextView purchaseAddressTitle;

  private StoreIncludeAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressExistApartment, @NonNull TextView addressExistCityPostalCode,
      @NonNull TextView addressExistCountry, @NonNull FrameLayout addressExistEditChange,
      @NonNull TextView addressExistEmail, @NonNull TextView addressExistName,
      @NonNull TextView addressExistPhone, @NonNull TextView addressExistStreet,
      @NonNull TextView purchaseAddressChange, @NonNull Group purchaseAddressExistGroup,
      @NonNull ConstraintLayout purchaseAddressExistLayout, @NonNull ImageView purchaseAddressLine1,
      @NonNull TextView purchaseAddressNoAdd,
      @NonNull ConstraintLayout purchaseAddressNoExistLayout,
      @NonNull TextView purchaseAddressTitle) {
    this.rootView = rootView;
    this.addressExistApartment = addressExistApartment;
    this.addressExistCityPostalCode = addressExistCityPostalCode;
    this.addressExistCountry = addressExistCountry;
    this.addressExistEditChange = addressExistEditChange;
    this.addressExistEmail = addressExistEmail;
    this.addressExistName = addressExistName;
    this.addressExistPhone = addressExistPhone;
    this.addressExistStreet = addressExistStreet;
    this.purchaseAddressChange = purchaseAddressChange;
    this.purchaseAddressExistGroup = purchaseAddressExistGroup;
    this.purchaseAddressExistLayout = purchaseAddressExistLayout;
    this.purchaseAddressLine1 = purchaseAddressLine1;
    this.purchaseAddressNoAdd = purchaseAddressNoAdd;
    this.purchaseAddressNoExistLayout = purchaseAddressNoExistLayout;
    this.purchaseAddressTitle = purchaseAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreIncludeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreIncludeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it yet, so attaching stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.store_include_address, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. A null parent throws a NullPointerException
      // here, after the views are already inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that is already inflated. The lookups search below rootView, so the root's
   * own id is never matched.
   */
  @NonNull
  public static StoreIncludeAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labelled block to the error code after it, skipping the
    // return. The block can only be left normally through that return.
    missingId: {
      // id is set before every lookup, so after a break it still holds the one that failed. If
      // address_exist_email is absent, the checks stop there and that name is reported, even if
      // later ids are missing too.
      id = R.id.address_exist_apartment;
      TextView addressExistApartment = ViewBindings.findChildViewById(rootView, id);
      if (addressExistApartment == null) {
        break missingId;
      }

      id = R.id.address_exist_city_postal_code;
      TextView addressExistCityPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (addressExistCityPostalCode == null) {
        break missingId;
      }

      id = R.id.address_exist_country;
      TextView addressExistCountry = ViewBindings.findChildViewById(rootView, id);
      if (addressExistCountry == null) {
        break missingId;
      }

      id = R.id.address_exist_edit_change;
      FrameLayout addressExistEditChange = ViewBindings.findChildViewById(rootView, id);
      if (addressExistEditChange == null) {
        break missingId;
      }

      id = R.id.address_exist_email;
      TextView addressExistEmail = ViewBindings.findChildViewById(rootView, id);
      if (addressExistEmail == null) {
        break missingId;
      }

      id = R.id.address_exist_name;
      TextView addressExistName = ViewBindings.findChildViewById(rootView, id);
      if (addressExistName == null) {
        break missingId;
      }

      id = R.id.address_exist_phone;
      TextView addressExistPhone = ViewBindings.findChildViewById(rootView, id);
      if (addressExistPhone == null) {
        break missingId;
      }

      id = R.id.address_exist_street;
      TextView addressExistStreet = ViewBindings.findChildViewById(rootView, id);
      if (addressExistStreet == null) {
        break missingId;
      }

      id = R.id.purchase_address_change;
      TextView purchaseAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAddressChange == null) {
        break missingId;
      }

      id = R.id.purchase_address_exist_group;
      Group purchaseAddressExistGroup = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAddressExistGroup == null) {
        break missingId;
      }

      id = R.id.purchase_address_exist_layout;
      ConstraintLayout purchaseAddressExistLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAddressExistLayout == null) {
        break missingId;
      }

      id = R.id.purchase_address_line1;
      ImageView purchaseAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAddressLine1 == null) {
        break missingId;
      }

      id = R.id.purchase_address_no_add;
      TextView purchaseAddressNoAdd = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAddressNoAdd == null) {
        break missingId;
      }

      id = R.id.purchase_address_no_exist_layout;
      ConstraintLayout purchaseAddressNoExistLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAddressNoExistLayout == null) {
        break missingId;
      }

      id = R.id.purchase_address_title;
      TextView purchaseAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAddressTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new StoreIncludeAddressBinding((ConstraintLayout) rootView, addressExistApartment,
          addressExistCityPostalCode, addressExistCountry, addressExistEditChange,
          addressExistEmail, addressExistName, addressExistPhone, addressExistStreet,
          purchaseAddressChange, purchaseAddressExistGroup, purchaseAddressExistLayout,
          purchaseAddressLine1, purchaseAddressNoAdd, purchaseAddressNoExistLayout,
          purchaseAddressTitle);
    }
    // Turns the numeric id back into its resource name, so the message says which view is missing
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
