/*
 * Binds the shimmer placeholder layout R.layout.store_dialog_address_loading, whose twelve named
 * children mirror the titles and inputs of the address input dialog. inflate builds the tree and
 * calls bind. bind looks up each id in field order, stops at the first one missing and throws with
 * its resource name; otherwise it casts the root to ShimmerFrameLayout and builds the object.
 * StoreDialogAddressInputBinding.bind calls this bind on its included shimmer view, so a missing
 * id here also aborts that outer bind.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenrelor.store.R;

/**
 * All fields are final and fixed at construction, so an instance always refers to the tree it was
 * bound to.
 */
public final class StoreDialogAddressLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView LoadingAddressTitle;

  /**
   * The input placeholders are typed as plain View, so any view class with these ids is accepted;
   * only the three title fields must be TextView.
   */
  @NonNull
  public final View LoadingApartmentInput;

  @NonNull
  public final View LoadingCityInput;

  @NonNull
  public final TextView LoadingContactTitle;

  @NonNull
  public final View LoadingCountryInput;

  @NonNull
  public final View LoadingEmailInput;

  @NonNull
  public final View LoadingPhoneInput;

  @NonNull
  public final View LoadingPostalInput;

  @NonNull
  public final View LoadingProvinceInput;

  @NonNull
  public final View LoadingRecipientInput;

  @NonNull
  public final TextView LoadingRecipientTitle;

  @NonNull
  public final View LoadingStreetInput;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private StoreDialogAddressLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView LoadingAddressTitle, @NonNull View LoadingApartmentInput,
      @NonNull View LoadingCityInput, @NonNull TextView LoadingContactTitle,
      @NonNull View LoadingCountryInput, @NonNull View LoadingEmailInput,
      @NonNull View LoadingPhoneInput, @NonNull View LoadingPostalInput,
      @NonNull View LoadingProvinceInput, @NonNull View LoadingRecipientInput,
      @NonNull TextView LoadingRecipientTitle, @NonNull View LoadingStreetInput) {
    this.rootView = rootView;
    this.LoadingAddressTitle = LoadingAddressTitle;
    this.LoadingApartmentInput = LoadingApartmentInput;
    this.LoadingCityInput = LoadingCityInput;
    this.LoadingContactTitle = LoadingContactTitle;
    this.LoadingCountryInput = LoadingCountryInput;
    this.LoadingEmailInput = LoadingEmailInput;
    this.LoadingPhoneInput = LoadingPhoneInput;
    this.LoadingPostalInput = LoadingPostalInput;
    this.LoadingProvinceInput = LoadingProvinceInput;
    this.LoadingRecipientInput = LoadingRecipientInput;
    this.LoadingRecipientTitle = LoadingRecipientTitle;
    this.LoadingStreetInput = LoadingStreetInput;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout params from a parent until it
   * is added somewhere.
   */
  @NonNull
  public static StoreDialogAddressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogAddressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutInflater can build matching layout params; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.store_dialog_address_loading, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order; for example, if _loading_city_input and _loading_email_input
   * were both absent, the exception names only _loading_city_input.
   */
  @NonNull
  public static StoreDialogAddressLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only a break leaves this block normally; success leaves through the return inside it.
    missingId: {
      id = R.id._loading_address_title;
      // A view with this id that is not a TextView fails with ClassCastException here, not with
      // the missing-view error.
      TextView LoadingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (LoadingAddressTitle == null) {
        break missingId;
      }

      id = R.id._loading_apartment_input;
      View LoadingApartmentInput = ViewBindings.findChildViewById(rootView, id);
      if (LoadingApartmentInput == null) {
        break missingId;
      }

      id = R.id._loading_city_input;
      View LoadingCityInput = ViewBindings.findChildViewById(rootView, id);
      if (LoadingCityInput == null) {
        break missingId;
      }

      id = R.id._loading_contact_title;
      TextView LoadingContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (LoadingContactTitle == null) {
        break missingId;
      }

      id = R.id._loading_country_input;
      View LoadingCountryInput = ViewBindings.findChildViewById(rootView, id);
      if (LoadingCountryInput == null) {
        break missingId;
      }

      id = R.id._loading_email_input;
      View LoadingEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (LoadingEmailInput == null) {
        break missingId;
      }

      id = R.id._loading_phone_input;
      View LoadingPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (LoadingPhoneInput == null) {
        break missingId;
      }

      id = R.id._loading_postal_input;
      View LoadingPostalInput = ViewBindings.findChildViewById(rootView, id);
      if (LoadingPostalInput == null) {
        break missingId;
      }

      id = R.id._loading_province_input;
      View LoadingProvinceInput = ViewBindings.findChildViewById(rootView, id);
      if (LoadingProvinceInput == null) {
        break missingId;
      }

      id = R.id._loading_recipient_input;
      View LoadingRecipientInput = ViewBindings.findChildViewById(rootView, id);
      if (LoadingRecipientInput == null) {
        break missingId;
      }

      id = R.id._loading_recipient_title;
      TextView LoadingRecipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (LoadingRecipientTitle == null) {
        break missingId;
      }

      id = R.id._loading_street_input;
      View LoadingStreetInput = ViewBindings.findChildViewById(rootView, id);
      if (LoadingStreetInput == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a root of the wrong class is
      // reported as ClassCastException.
      return new StoreDialogAddressLoadingBinding((ShimmerFrameLayout) rootView,
          LoadingAddressTitle, LoadingApartmentInput, LoadingCityInput, LoadingContactTitle,
          LoadingCountryInput, LoadingEmailInput, LoadingPhoneInput, LoadingPostalInput,
          LoadingProvinceInput, LoadingRecipientInput, LoadingRecipientTitle, LoadingStreetInput);
    }
    // Runs only after a break and converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
