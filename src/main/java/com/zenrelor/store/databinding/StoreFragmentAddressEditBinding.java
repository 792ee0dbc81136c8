/*
 * Binds the views of the store_fragment_address_edit layout so callers reach them as typed fields
 * instead of looking them up by id. Either inflate method inflates the layout and passes the new
 * root to bind. bind looks up all twenty child views in one pass and then calls the constructor,
 * which only stores the references and keeps no other state. Two of the children are included
 * layouts, so bind wraps each in its own binding object rather than storing the raw view. If any
 * id cannot be found, bind throws and returns no binding, so a caller never gets a partly filled
 * object.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.databinding.CustomToolbarBinding;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;
import com.zenrelor.store.view.widget.TelAddressInputEditText;

/**
 * Every reference is final and set once at bind time, and nothing here refreshes them, so a
 * binding belongs only to the view tree it was built from.
 */
public final class StoreFragmentAddressEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AddressAddressTitle;

  @NonNull
  public final TelAddressInputEditText AddressApartmentInput;

  @NonNull
  public final TelAddressInputEditText AddressCityInput;

  @NonNull
  public final TextView AddressContactTitle;

  @NonNull
  public final TelAddressInputEditText AddressCountryInput;

  /**
   * Wraps the included toolbar layout, so its inner views are reached through this nested binding
   * rather than as direct fields of this class.
   */
  @NonNull
  public final CustomToolbarBinding AddressEditCustomToolbar;

  @NonNull
  public final CommonLoadingView AddressEditLoading;

  /**
   * Also a nested binding, built from the included view found under _address_edit_loading_shimmer.
   */
  @NonNull
  public final StoreDialogAddressLoadingBinding AddressEditLoadingShimmer;

  @NonNull
  public final TextView AddressEditRemove;

  @NonNull
  public final TelAddressInputEditText AddressEmailInput;

  @NonNull
  public final TelAddressInputEditText AddressPhoneInput;

  /**
   * Typed as a plain View because bind looks this id up as View and asks for no more specific
   * class.
   */
  @NonNull
  public final View AddressPlaceEmpty;

  @NonNull
  public final TelAddressInputEditText AddressPostalInput;

  @NonNull
  public final TelAddressInputEditText AddressProvinceInput;

  @NonNull
  public final TelAddressInputEditText AddressRecipientInput;

  @NonNull
  public final TextView AddressRecipientTitle;

  @NonNull
  public final NestedScrollView AddressScroll;

  @NonNull
  public final TextView AddressSetDefaultTip;

  @NonNull
  public final TelAddressInputEditText AddressStreetInput;

  @NonNull
  public final TextView AddressTopTip;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the parameter order must match the constructor call at the end of bind.
   */
  private StoreFragmentAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AddressAddressTitle, @NonNull TelAddressInputEditText AddressApartmentInput,
      @NonNull TelAddressInputEditText AddressCityInput, @NonNull TextView AddressContactTitle,
      @NonNull TelAddressInputEditText AddressCountryInput,
      @NonNull CustomToolbarBinding AddressEditCustomToolbar,
      @NonNull CommonLoadingView AddressEditLoading,
      @NonNull StoreDialogAddressLoadingBinding AddressEditLoadingShimmer,
      @NonNull TextView AddressEditRemove, @NonNull TelAddressInputEditText AddressEmailInput,
      @NonNull TelAddressInputEditText AddressPhoneInput, @NonNull View AddressPlaceEmpty,
      @NonNull TelAddressInputEditText AddressPostalInput,
      @NonNull TelAddressInputEditText AddressProvinceInput,
      @NonNull TelAddressInputEditText AddressRecipientInput,
      @NonNull TextView AddressRecipientTitle, @NonNull NestedScrollView AddressScroll,
      @NonNull TextView AddressSetDefaultTip,
      @NonNull TelAddressInputEditText AddressStreetInput, @NonNull TextView AddressTopTip) {
    this.rootView = rootView;
    this.AddressAddressTitle = AddressAddressTitle;
    this.AddressApartmentInput = AddressApartmentInput;
    this.AddressCityInput = AddressCityInput;
    this.AddressContactTitle = AddressContactTitle;
    this.AddressCountryInput = AddressCountryInput;
    this.AddressEditCustomToolbar = AddressEditCustomToolbar;
    this.AddressEditLoading = AddressEditLoading;
    this.AddressEditLoadingShimmer = AddressEditLoadingShimmer;
    this.AddressEditRemove = AddressEditRemove;
    this.AddressEmailInput = AddressEmailInput;
    this.AddressPhoneInput = AddressPhoneInput;
    this.AddressPlaceEmpty = AddressPlaceEmpty;
    this.AddressPostalInput = AddressPostalInput;
    this.AddressProvinceInput = AddressProvinceInput;
    this.AddressRecipientInput = AddressRecipientInput;
    this.AddressRecipientTitle = AddressRecipientTitle;
    this.AddressScroll = AddressScroll;
    this.AddressSetDefaultTip = AddressSetDefaultTip;
    this.AddressStreetInput = AddressStreetInput;
    this.AddressTopTip = AddressTopTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflated root gets no layout params from a parent and stays
   * detached, so the caller must add it to a view tree itself.
   */
  @NonNull
  public static StoreFragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while attachToRoot is
    // always false here; attaching by hand on the next lines keeps the returned root as the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.store_fragment_address_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentAddressEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // The lookup order decides which view gets reported when several are absent: the first
      // failure in this sequence wins.
      id = R.id._address_address_title;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none matches; the result is assigned straight to the declared type, so a view of
      // another class under this id throws ClassCastException instead of taking the break.
      TextView AddressAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (AddressAddressTitle == null) {
        break missingId;
      }

      id = R.id._address_apartment_input;
      TelAddressInputEditText AddressApartmentInput = ViewBindings.findChildViewById(rootView, id);
      if (AddressApartmentInput == null) {
        break missingId;
      }

      id = R.id._address_city_input;
      TelAddressInputEditText AddressCityInput = ViewBindings.findChildViewById(rootView, id);
      if (AddressCityInput == null) {
        break missingId;
      }

      id = R.id._address_contact_title;
      TextView AddressContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (AddressContactTitle == null) {
        break missingId;
      }

      id = R.id._address_country_input;
      TelAddressInputEditText AddressCountryInput = ViewBindings.findChildViewById(rootView, id);
      if (AddressCountryInput == null) {
        break missingId;
      }

      id = R.id._address_edit_custom_toolbar;
      View AddressEditCustomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (AddressEditCustomToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly; the missingId block does not catch
      // it.
      CustomToolbarBinding binding_AddressEditCustomToolbar = CustomToolbarBinding.bind(AddressEditCustomToolbar);

      id = R.id._address_edit_loading;
      CommonLoadingView AddressEditLoading = ViewBindings.findChildViewById(rootView, id);
      if (AddressEditLoading == null) {
        break missingId;
      }

      id = R.id._address_edit_loading_shimmer;
      View AddressEditLoadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (AddressEditLoadingShimmer == null) {
        break missingId;
      }
      // As with the toolbar, the raw included view is kept only long enough to build its binding,
      // and only the binding is stored.
      StoreDialogAddressLoadingBinding binding_AddressEditLoadingShimmer = StoreDialogAddressLoadingBinding.bind(AddressEditLoadingShimmer);

      id = R.id._address_edit_remove;
      TextView AddressEditRemove = ViewBindings.findChildViewById(rootView, id);
      if (AddressEditRemove == null) {
        break missingId;
      }

      id = R.id._address_email_input;
      TelAddressInputEditText AddressEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (AddressEmailInput == null) {
        break missingId;
      }

      id = R.id._address_phone_input;
      TelAddressInputEditText AddressPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (AddressPhoneInput == null) {
        break missingId;
      }

      id = R.id._address_place_empty;
      View AddressPlaceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (AddressPlaceEmpty == null) {
        break missingId;
      }

      id = R.id._address_postal_input;
      TelAddressInputEditText AddressPostalInput = ViewBindings.findChildViewById(rootView, id);
      if (AddressPostalInput == null) {
        break missingId;
      }

      id = R.id._address_province_input;
      TelAddressInputEditText AddressProvinceInput = ViewBindings.findChildViewById(rootView, id);
      if (AddressProvinceInput == null) {
        break missingId;
      }

      id = R.id._address_recipient_input;
      TelAddressInputEditText AddressRecipientInput = ViewBindings.findChildViewById(rootView, id);
      if (AddressRecipientInput == null) {
        break missingId;
      }

      id = R.id._address_recipient_title;
      TextView AddressRecipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (AddressRecipientTitle == null) {
        break missingId;
      }

      id = R.id._address_scroll;
      NestedScrollView AddressScroll = ViewBindings.findChildViewById(rootView, id);
      if (AddressScroll == null) {
        break missingId;
      }

      id = R.id._address_set_default_tip;
      TextView AddressSetDefaultTip = ViewBindings.findChildViewById(rootView, id);
      if (AddressSetDefaultTip == null) {
        break missingId;
      }

      id = R.id._address_street_input;
      TelAddressInputEditText AddressStreetInput = ViewBindings.findChildViewById(rootView, id);
      if (AddressStreetInput == null) {
        break missingId;
      }

      id = R.id._address_top_tip;
      TextView AddressTopTip = ViewBindings.findChildViewById(rootView, id);
      if (AddressTopTip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded. The cast requires the layout's root
      // to be a ConstraintLayout; any other root class throws ClassCastException here.
      return new StoreFragmentAddressEditBinding((ConstraintLayout) rootView, AddressAddressTitle,
          AddressApartmentInput, AddressCityInput, AddressContactTitle, AddressCountryInput,
          binding_AddressEditCustomToolbar, AddressEditLoading, binding_AddressEditLoadingShimmer,
          AddressEditRemove, AddressEmailInput, AddressPhoneInput, AddressPlaceEmpty,
          AddressPostalInput, AddressProvinceInput, AddressRecipientInput, AddressRecipientTitle,
          AddressScroll, AddressSetDefaultTip, AddressStreetInput, AddressTopTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into text of the form
    // package:id/entry, for example ending in id/_address_scroll when that view is absent, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers need no null check on the result of
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
