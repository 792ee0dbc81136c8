/*
 * Gives typed access to the name and description text views of the profile_item_support_bank_card
 * layout, which is rooted in a LinearLayout. Inflating goes through bind, which finds both ids or
 * throws naming the first one missing.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileItemSupportBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvDesc;

  @NonNull
  public final TextView TvName;

  private ProfileItemSupportBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TvDesc, @NonNull TextView TvName) {
    this.rootView = rootView;
    this.TvDesc = TvDesc;
    this.TvName = TvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemSupportBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemSupportBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated view the layout root. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.profile_item_support_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemSupportBankCardBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception can name the missing view.
    int id;
    // Both lookups must succeed. A break leaves id at the failed lookup, for example _tv_name when
    // only _tv_desc exists.
    missingId: {
      id = R.id._tv_desc;
      TextView TvDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvDesc == null) {
        break missingId;
      }

      id = R.id._tv_name;
      TextView TvName = ViewBindings.findChildViewById(rootView, id);
      if (TvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ProfileItemSupportBankCardBinding((LinearLayout) rootView, TvDesc, TvName);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
