/*
 * Gives typed access to the store_header_ivoice_call_minutes card: help and shape images, a
 * SuperTextView action, a title, a minutes text and two tip texts. inflate builds the CardView
 * tree, attaches it if asked, and hands it to bind. bind resolves all seven children in
 * declaration order before it constructs the binding, which stores only those references.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreHeaderIvoiceCallMinutesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivShape;

  @NonNull
  public final SuperTextView stvAction;

  @NonNull
  public final TextView tvCallMinTitle;

  @NonNull
  public final TextView tvCallMinutes;

  @NonNull
  public final TextView tvTipsNotCallMin;

  @NonNull
  public final TextView tvTipsNotLogin;

  /**
   * Private, so every instance comes from bind and therefore has every field non-null.
   */
  private StoreHeaderIvoiceCallMinutesBinding(@NonNull CardView rootView, @NonNull ImageView ivHelp,
      @NonNull ImageView ivShape, @NonNull SuperTextView stvAction,
      @NonNull TextView tvCallMinTitle, @NonNull TextView tvCallMinutes,
      @NonNull TextView tvTipsNotCallMin, @NonNull TextView tvTipsNotLogin) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.ivShape = ivShape;
    this.stvAction = stvAction;
    this.tvCallMinTitle = tvCallMinTitle;
    this.tvCallMinutes = tvCallMinutes;
    this.tvTipsNotCallMin = tvTipsNotCallMin;
    this.tvTipsNotLogin = tvTipsNotLogin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHeaderIvoiceCallMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent must stay false here; use the three-argument form
    // when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeaderIvoiceCallMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the returned view is the CardView
    // and the attach below happens at most once.
    View root = inflater.inflate(R.layout.store_header_ivoice_call_minutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeaderIvoiceCallMinutesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // Each view found is kept in a local only until all seven lookups succeed; a single null
    // abandons the partial set, and no binding is made.
    missingId: {
      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_shape;
      ImageView ivShape = ViewBindings.findChildViewById(rootView, id);
      if (ivShape == null) {
        break missingId;
      }

      id = R.id.stv_action;
      SuperTextView stvAction = ViewBindings.findChildViewById(rootView, id);
      if (stvAction == null) {
        break missingId;
      }

      id = R.id.tv_call_min_title;
      TextView tvCallMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMinTitle == null) {
        break missingId;
      }

      id = R.id.tv_call_minutes;
      TextView tvCallMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMinutes == null) {
        break missingId;
      }

      id = R.id.tv_tips_not_call_min;
      TextView tvTipsNotCallMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNotCallMin == null) {
        break missingId;
      }

      // Last required child; reaching the return below means all seven lookups found views.
      id = R.id.tv_tips_not_login;
      TextView tvTipsNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNotLogin == null) {
        break missingId;
      }

      return new StoreHeaderIvoiceCallMinutesBinding((CardView) rootView, ivHelp, ivShape,
          stvAction, tvCallMinTitle, tvCallMinutes, tvTipsNotCallMin, tvTipsNotLogin);
    }
    // For example, if tv_call_minutes were missing, id would hold R.id.tv_call_minutes and the
    // exception message would end with its qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
