/*
 * Binds the address-editing form of store_layout_mogoscard_address_edit. The form has four
 * AppInputLayout wrappers and their edit fields, a country text view with its divider line, scroll
 * and content containers, and phone, title and next text views. inflate builds the tree and hands
 * it to bind, which resolves each child by id in a fixed order and throws naming the first one it
 * cannot find. One field, RlAddressEdit, is not looked up at all: it is the root LinearLayout
 * itself, so it and getRoot return the same object.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.store.R;

public final class StoreLayoutMogoscardAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppInputLayout AilAddressCity;

  @NonNull
  public final AppInputLayout AilAddressEmail;

  @NonNull
  public final AppInputLayout AilAddressName;

  @NonNull
  public final AppInputLayout AilAddressStreet;

  /**
   * The city, email, name and street edit fields are looked up separately from their
   * AppInputLayout wrappers, and both the wrapper and the field must exist for bind to succeed.
   */
  @NonNull
  public final EditText EtAddressCity;

  /**
   * Typed as TextView rather than EditText, so only TextView members are reachable through it,
   * even though its name matches the edit fields.
   */
  @NonNull
  public final TextView EtAddressCountry;

  @NonNull
  public final EditText EtAddressEmail;

  @NonNull
  public final EditText EtAddressName;

  @NonNull
  public final EditText EtAddressStreet;

  @NonNull
  public final LinearLayout LlContentAddress;

  @NonNull
  public final NestedScrollView NsvContentAddress;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of searching for a
   * child by id.
   */
  @NonNull
  public final LinearLayout RlAddressEdit;

  @NonNull
  public final TextView TvAddressPhone;

  @NonNull
  public final TextView TvNext;

  /**
   * bind assigns the lookup result to this type, so the view with this id must be a SuperTextView,
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final SuperTextView TvTitleAddress;

  @NonNull
  public final View ViewAddressCountryLine;

  /**
   * Private, so only bind calls it, after every argument has been found non-null.
   */
  private StoreLayoutMogoscardAddressEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppInputLayout AilAddressCity, @NonNull AppInputLayout AilAddressEmail,
      @NonNull AppInputLayout AilAddressName, @NonNull AppInputLayout AilAddressStreet,
      @NonNull EditText EtAddressCity, @NonNull TextView EtAddressCountry,
      @NonNull EditText EtAddressEmail, @NonNull EditText EtAddressName,
      @NonNull EditText EtAddressStreet, @NonNull LinearLayout LlContentAddress,
      @NonNull NestedScrollView NsvContentAddress, @NonNull LinearLayout RlAddressEdit,
      @NonNull TextView TvAddressPhone, @NonNull TextView TvNext,
      @NonNull SuperTextView TvTitleAddress, @NonNull View ViewAddressCountryLine) {
    this.rootView = rootView;
    this.AilAddressCity = AilAddressCity;
    this.AilAddressEmail = AilAddressEmail;
    this.AilAddressName = AilAddressName;
    this.AilAddressStreet = AilAddressStreet;
    this.EtAddressCity = EtAddressCity;
    this.EtAddressCountry = EtAddressCountry;
    this.EtAddressEmail = EtAddressEmail;
    this.EtAddressName = EtAddressName;
    this.EtAddressStreet = EtAddressStreet;
    this.LlContentAddress = LlContentAddress;
    this.NsvContentAddress = NsvContentAddress;
    this.RlAddressEdit = RlAddressEdit;
    this.TvAddressPhone = TvAddressPhone;
    this.TvNext = TvNext;
    this.TvTitleAddress = TvTitleAddress;
    this.ViewAddressCountryLine = ViewAddressCountryLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutMogoscardAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutMogoscardAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here, and the adding happens next; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.store_layout_mogoscard_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutMogoscardAddressEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. For
    // example, if _nsv_content_address is missing, the ten views found before it are dropped and
    // the message names that id.
    missingId: {
      id = R.id._ail_address_city;
      AppInputLayout AilAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (AilAddressCity == null) {
        break missingId;
      }

      id = R.id._ail_address_email;
      AppInputLayout AilAddressEmail = ViewBindings.findChildViewById(rootView, id);
      if (AilAddressEmail == null) {
        break missingId;
      }

      id = R.id._ail_address_name;
      AppInputLayout AilAddressName = ViewBindings.findChildViewById(rootView, id);
      if (AilAddressName == null) {
        break missingId;
      }

      id = R.id._ail_address_street;
      AppInputLayout AilAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (AilAddressStreet == null) {
        break missingId;
      }

      id = R.id._et_address_city;
      EditText EtAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (EtAddressCity == null) {
        break missingId;
      }

      id = R.id._et_address_country;
      TextView EtAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (EtAddressCountry == null) {
        break missingId;
      }

      id = R.id._et_address_email;
      EditText EtAddressEmail = ViewBindings.findChildViewById(rootView, id);
      if (EtAddressEmail == null) {
        break missingId;
      }

      id = R.id._et_address_name;
      EditText EtAddressName = ViewBindings.findChildViewById(rootView, id);
      if (EtAddressName == null) {
        break missingId;
      }

      id = R.id._et_address_street;
      EditText EtAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (EtAddressStreet == null) {
        break missingId;
      }

      id = R.id._ll_content_address;
      LinearLayout LlContentAddress = ViewBindings.findChildViewById(rootView, id);
      if (LlContentAddress == null) {
        break missingId;
      }

      id = R.id._nsv_content_address;
      NestedScrollView NsvContentAddress = ViewBindings.findChildViewById(rootView, id);
      if (NsvContentAddress == null) {
        break missingId;
      }

      // This step is not a lookup, so it cannot break; a root that is not a LinearLayout throws
      // ClassCastException here, before the phone, next, title and line views are searched.
      LinearLayout RlAddressEdit = (LinearLayout) rootView;

      id = R.id._tv_address_phone;
      TextView TvAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (TvAddressPhone == null) {
        break missingId;
      }

      id = R.id._tv_next;
      TextView TvNext = ViewBindings.findChildViewById(rootView, id);
      if (TvNext == null) {
        break missingId;
      }

      id = R.id._tv_title_address;
      SuperTextView TvTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleAddress == null) {
        break missingId;
      }

      // A plain View is accepted, so any view type carrying this id satisfies the lookup.
      id = R.id._view_address_country_line;
      View ViewAddressCountryLine = ViewBindings.findChildViewById(rootView, id);
      if (ViewAddressCountryLine == null) {
        break missingId;
      }

      return new StoreLayoutMogoscardAddressEditBinding((LinearLayout) rootView, AilAddressCity,
          AilAddressEmail, AilAddressName, AilAddressStreet, EtAddressCity, EtAddressCountry,
          EtAddressEmail, EtAddressName, EtAddressStreet, LlContentAddress, NsvContentAddress,
          RlAddressEdit, TvAddressPhone, TvNext, TvTitleAddress, ViewAddressCountryLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
