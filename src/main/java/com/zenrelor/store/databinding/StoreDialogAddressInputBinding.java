/*
 * Connects the address input dialog's layout to typed fields so callers reach each view without
 * searching the tree themselves. inflate builds the view tree from
 * R.layout.store_dialog_address_input and passes its root to bind. bind looks up 27 required
 * children by id, hands five included sections to their own binding classes, and then calls the
 * private constructor. A caller therefore receives either an object whose every field is set or an
 * exception naming the first id that was absent. Nothing is cached or shared; each bind call
 * produces a new object over the given tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;
import com.zenrelor.store.view.widget.TelAddressInputEditText;

/**
 * Instances are immutable holders: every field is final, set once in the constructor and never
 * reassigned, so a binding stays tied to the one view tree it was built from.
 */
public final class StoreDialogAddressInputBinding implements ViewBinding {
  /**
   * Same object that bind received, kept as a ConstraintLayout because bind casts it to that type
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AddressAddressTitle;

  @NonNull
  public final TelAddressInputEditText AddressApartmentInput;

  @NonNull
  public final ImageView AddressBack;

  @NonNull
  public final TelAddressInputEditText AddressCityInput;

  @NonNull
  public final TextView AddressContactTitle;

  @NonNull
  public final TelAddressInputEditText AddressCountryInput;

  @NonNull
  public final TelAddressInputEditText AddressEmailInput;

  /**
   * Typed as a nested binding rather than a View; the included layout's root is reached through
   * its getRoot, and its children through its own fields.
   */
  @NonNull
  public final StoreDialogAddressExistListBinding AddressExistListLayout;

  @NonNull
  public final CommonLoadingView AddressLoading;

  /**
   * Built by StoreDialogAddressLoadingBinding.bind, so by the time this field is set the twelve
   * placeholder views inside it have also been found.
   */
  @NonNull
  public final StoreDialogAddressLoadingBinding AddressLoadingShimmer;

  /**
   * Wraps only a ShimmerFrameLayout root; StoreDialogAddressLoading2Binding exposes no child
   * fields.
   */
  @NonNull
  public final StoreDialogAddressLoading2Binding AddressLoadingShimmerExist;

  @NonNull
  public final TelAddressInputEditText AddressPhoneInput;

  /**
   * Held as a plain View, so any view class with this id satisfies the lookup.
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
  public final TextView AddressRemove;

  @NonNull
  public final TextView AddressSave;

  @NonNull
  public final NestedScrollView AddressScroll;

  @NonNull
  public final TextView AddressSetDefaultTip;

  @NonNull
  public final TelAddressInputEditText AddressStreetInput;

  @NonNull
  public final TextView AddressTitle;

  @NonNull
  public final View AddressTopLine;

  @NonNull
  public final TextView AddressTopTip;

  /**
   * Like SelectCountryGroup below, this is a binding over an included layout, created only after
   * its root was found under this dialog's root.
   */
  @NonNull
  public final StoreAddressAreacodeListBinding SelectAreaCodeGroup;

  @NonNull
  public final StoreDialogSelectCountryBinding SelectCountryGroup;

  private StoreDialogAddressInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AddressAddressTitle, @NonNull TelAddressInputEditText AddressApartmentInput,
      @NonNull ImageView AddressBack, @NonNull TelAddressInputEditText AddressCityInput,
      @NonNull TextView AddressContactTitle, @NonNull TelAddressInputEditText AddressCountryInput,
      @NonNull TelAddressInputEditText AddressEmailInput,
      @NonNull StoreDialogAddressExistListBinding AddressExistListLayout,
      @NonNull CommonLoadingView AddressLoading,
      @NonNull StoreDialogAddressLoadingBinding AddressLoadingShimmer,
      @NonNull StoreDialogAddressLoading2Binding AddressLoadingShimmerExist,
      @NonNull TelAddressInputEditText AddressPhoneInput, @NonNull View AddressPlaceEmpty,
      @NonNull TelAddressInputEditText AddressPostalInput,
      @NonNull TelAddressInputEditText AddressProvinceInput,
      @NonNull TelAddressInputEditText AddressRecipientInput,
      @NonNull TextView AddressRecipientTitle, @NonNull TextView AddressRemove,
      @NonNull TextView AddressSave, @NonNull NestedScrollView AddressScroll,
      @NonNull TextView AddressSetDefaultTip, @NonNull TelAddressInputEditText AddressStreetInput,
      @NonNull TextView AddressTitle, @NonNull View AddressTopLine, @NonNull TextView AddressTopTip,
      @NonNull StoreAddressAreacodeListBinding SelectAreaCodeGroup,
      @NonNull StoreDialogSelectCountryBinding SelectCountryGroup) {
    this.rootView = rootView;
    this.AddressAddressTitle = AddressAddressTitle;
    this.AddressApartmentInput = AddressApartmentInput;
    this.AddressBack = AddressBack;
    this.AddressCityInput = AddressCityInput;
    this.AddressContactTitle = AddressContactTitle;
    this.AddressCountryInput = AddressCountryInput;
    this.AddressEmailInput = AddressEmailInput;
    this.AddressExistListLayout = AddressExistListLayout;
    this.AddressLoading = AddressLoading;
    this.AddressLoadingShimmer = AddressLoadingShimmer;
    this.AddressLoadingShimmerExist = AddressLoadingShimmerExist;
    this.AddressPhoneInput = AddressPhoneInput;
    this.AddressPlaceEmpty = AddressPlaceEmpty;
    this.AddressPostalInput = AddressPostalInput;
    this.AddressProvinceInput = AddressProvinceInput;
    this.AddressRecipientInput = AddressRecipientInput;
    this.AddressRecipientTitle = AddressRecipientTitle;
    this.AddressRemove = AddressRemove;
    this.AddressSave = AddressSave;
    this.AddressScroll = AddressScroll;
    this.AddressSetDefaultTip = AddressSetDefaultTip;
    this.AddressStreetInput = AddressStreetInput;
    this.AddressTitle = AddressTitle;
    this.AddressTopLine = AddressTopLine;
    this.AddressTopTip = AddressTopTip;
    this.SelectAreaCodeGroup = SelectAreaCodeGroup;
    this.SelectCountryGroup = SelectCountryGroup;
  }

  /**
   * Returns the root held since construction, with no lookup, to satisfy the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build layout params from, and the
   * root's layout attributes from the XML are not turned into layout params.
   */
  @NonNull
  public static StoreDialogAddressInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogAddressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false but still passes parent, so the root gets layout
    // params suited to that parent while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.store_dialog_address_input, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing, the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * Checks ids in the same order as the fields are declared and stops at the first one missing, so
   * the error always names the earliest absent view. For example, if both _address_phone_input and
   * _address_save were absent, only _address_phone_input would be reported.
   */
  @NonNull
  public static StoreDialogAddressInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only a break leaves this block normally; success leaves through the return inside it, so the
    // statements after the block run only on failure.
    missingId: {
      id = R.id._address_address_title;
      // The lookup's result type is inferred from the local's declared type, so a view found with
      // this id but of another class fails with ClassCastException rather than the missing-view
      // error.
      TextView AddressAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (AddressAddressTitle == null) {
        break missingId;
      }

      id = R.id._address_apartment_input;
      TelAddressInputEditText AddressApartmentInput = ViewBindings.findChildViewById(rootView, id);
      if (AddressApartmentInput == null) {
        break missingId;
      }

      id = R.id._address_back;
      ImageView AddressBack = ViewBindings.findChildViewById(rootView, id);
      if (AddressBack == null) {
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

      id = R.id._address_email_input;
      TelAddressInputEditText AddressEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (AddressEmailInput == null) {
        break missingId;
      }

      id = R.id._address_exist_list_layout;
      // Found as a plain View first so the null check can report this id; the nested bind then
      // checks the included layout's own children.
      View AddressExistListLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddressExistListLayout == null) {
        break missingId;
      }
      // Any failure inside the included layout makes this nested bind throw, and that exception
      // leaves this method unchanged, naming the inner id rather than this one.
      StoreDialogAddressExistListBinding binding_AddressExistListLayout = StoreDialogAddressExistListBinding.bind(AddressExistListLayout);

      id = R.id._address_loading;
      CommonLoadingView AddressLoading = ViewBindings.findChildViewById(rootView, id);
      if (AddressLoading == null) {
        break missingId;
      }

      id = R.id._address_loading_shimmer;
      View AddressLoadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (AddressLoadingShimmer == null) {
        break missingId;
      }
      // Twelve more lookups run here inside the shimmer placeholder; a missing one there aborts
      // this whole bind.
      StoreDialogAddressLoadingBinding binding_AddressLoadingShimmer = StoreDialogAddressLoadingBinding.bind(AddressLoadingShimmer);

      id = R.id._address_loading_shimmer_exist;
      View AddressLoadingShimmerExist = ViewBindings.findChildViewById(rootView, id);
      if (AddressLoadingShimmerExist == null) {
        break missingId;
      }
      // This nested bind does no child lookups; it only requires the view to be a
      // ShimmerFrameLayout and otherwise throws ClassCastException.
      StoreDialogAddressLoading2Binding binding_AddressLoadingShimmerExist = StoreDialogAddressLoading2Binding.bind(AddressLoadingShimmerExist);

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

      id = R.id._address_remove;
      TextView AddressRemove = ViewBindings.findChildViewById(rootView, id);
      if (AddressRemove == null) {
        break missingId;
      }

      id = R.id._address_save;
      TextView AddressSave = ViewBindings.findChildViewById(rootView, id);
      if (AddressSave == null) {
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

      id = R.id._address_title;
      TextView AddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (AddressTitle == null) {
        break missingId;
      }

      id = R.id._address_top_line;
      View AddressTopLine = ViewBindings.findChildViewById(rootView, id);
      if (AddressTopLine == null) {
        break missingId;
      }

      id = R.id._address_top_tip;
      TextView AddressTopTip = ViewBindings.findChildViewById(rootView, id);
      if (AddressTopTip == null) {
        break missingId;
      }

      id = R.id._select_area_code_group;
      View SelectAreaCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (SelectAreaCodeGroup == null) {
        break missingId;
      }
      // Checks inside the area code list run here, so a failure there surfaces before
      // _select_country_group is even looked up.
      StoreAddressAreacodeListBinding binding_SelectAreaCodeGroup = StoreAddressAreacodeListBinding.bind(SelectAreaCodeGroup);

      id = R.id._select_country_group;
      View SelectCountryGroup = ViewBindings.findChildViewById(rootView, id);
      if (SelectCountryGroup == null) {
        break missingId;
      }
      StoreDialogSelectCountryBinding binding_SelectCountryGroup = StoreDialogSelectCountryBinding.bind(SelectCountryGroup);

      // The ConstraintLayout cast is reached only after all 27 lookups succeed, so a root of
      // another type is reported as ClassCastException rather than as a missing id. The arguments
      // follow the constructor's parameter order, which matches the field order.
      return new StoreDialogAddressInputBinding((ConstraintLayout) rootView, AddressAddressTitle,
          AddressApartmentInput, AddressBack, AddressCityInput, AddressContactTitle,
          AddressCountryInput, AddressEmailInput, binding_AddressExistListLayout, AddressLoading,
          binding_AddressLoadingShimmer, binding_AddressLoadingShimmerExist, AddressPhoneInput,
          AddressPlaceEmpty, AddressPostalInput, AddressProvinceInput, AddressRecipientInput,
          AddressRecipientTitle, AddressRemove, AddressSave, AddressScroll, AddressSetDefaultTip,
          AddressStreetInput, AddressTitle, AddressTopLine, AddressTopTip, binding_SelectAreaCodeGroup,
          binding_SelectCountryGroup);
    }
    // Turns the numeric id into its full resource name, so a missing _address_save produces a
    // message ending in id/_address_save. An id unknown to the root's Resources would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers that want to recover from an
    // incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
