/*
 * Gives typed access to the views of the convert-success layout, found once by id when the binding
 * is created. Both inflate overloads inflate the layout resource and defer to bind, which looks up
 * nine child views in a fixed order. The private constructor runs only after every lookup returns
 * non-null, so all public fields are guaranteed set. A missing view makes bind throw with that
 * view's resource name, and the root must be a LinearLayout because bind casts it.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.profile.R;

public final class ProfileActivityConvertSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvConvertSuccessIcon;

  @NonNull
  public final ConstraintLayout LayoutConvertSuccess;

  @NonNull
  public final TextView TvConvertIvoice;

  @NonNull
  public final SuperTextView TvConvertSuccessExample;

  @NonNull
  public final TextView TvConvertSuccessTip;

  @NonNull
  public final TextView TvConvertSuccessTip1;

  @NonNull
  public final TextView TvConvertSuccessTip2;

  @NonNull
  public final TextView TvConvertSuccessTip3;

  /**
   * Typed as plain View, so the lookup accepts whatever class the layout uses for that id and only
   * requires that it exists. Callers must cast it themselves to use anything more specific.
   */
  @NonNull
  public final View llyToolbarCommon;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ProfileActivityConvertSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IvConvertSuccessIcon,
      @NonNull ConstraintLayout LayoutConvertSuccess, @NonNull TextView TvConvertIvoice,
      @NonNull SuperTextView TvConvertSuccessExample, @NonNull TextView TvConvertSuccessTip,
      @NonNull TextView TvConvertSuccessTip1, @NonNull TextView TvConvertSuccessTip2,
      @NonNull TextView TvConvertSuccessTip3, @NonNull View llyToolbarCommon) {
    this.rootView = rootView;
    this.IvConvertSuccessIcon = IvConvertSuccessIcon;
    this.LayoutConvertSuccess = LayoutConvertSuccess;
    this.TvConvertIvoice = TvConvertIvoice;
    this.TvConvertSuccessExample = TvConvertSuccessExample;
    this.TvConvertSuccessTip = TvConvertSuccessTip;
    this.TvConvertSuccessTip1 = TvConvertSuccessTip1;
    this.TvConvertSuccessTip2 = TvConvertSuccessTip2;
    this.TvConvertSuccessTip3 = TvConvertSuccessTip3;
    this.llyToolbarCommon = llyToolbarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityConvertSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and its layout_ attributes are not turned
    // into layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityConvertSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not the parent, comes back from inflate. If
    // attaching is wanted, it is done next by hand.
    View root = inflater.inflate(R.layout.profile_activity_convert_success, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing it throws with the root already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ProfileActivityConvertSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Views are checked in declaration order, and the first absent one ends the block. For
    // example, if _tv_convert_success_tip1 and tip3 are both absent, only tip1 is reported.
    missingId: {
      id = R.id._iv_convert_success_icon;
      // If the found view is not an ImageView, this assignment throws ClassCastException instead
      // of reaching the null check.
      ImageView IvConvertSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (IvConvertSuccessIcon == null) {
        break missingId;
      }

      id = R.id._layout_convert_success;
      ConstraintLayout LayoutConvertSuccess = ViewBindings.findChildViewById(rootView, id);
      if (LayoutConvertSuccess == null) {
        break missingId;
      }

      id = R.id._tv_convert_ivoice;
      TextView TvConvertIvoice = ViewBindings.findChildViewById(rootView, id);
      if (TvConvertIvoice == null) {
        break missingId;
      }

      id = R.id._tv_convert_success_example;
      SuperTextView TvConvertSuccessExample = ViewBindings.findChildViewById(rootView, id);
      if (TvConvertSuccessExample == null) {
        break missingId;
      }

      id = R.id._tv_convert_success_tip;
      TextView TvConvertSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (TvConvertSuccessTip == null) {
        break missingId;
      }

      id = R.id._tv_convert_success_tip1;
      TextView TvConvertSuccessTip1 = ViewBindings.findChildViewById(rootView, id);
      if (TvConvertSuccessTip1 == null) {
        break missingId;
      }

      id = R.id._tv_convert_success_tip2;
      TextView TvConvertSuccessTip2 = ViewBindings.findChildViewById(rootView, id);
      if (TvConvertSuccessTip2 == null) {
        break missingId;
      }

      id = R.id._tv_convert_success_tip3;
      TextView TvConvertSuccessTip3 = ViewBindings.findChildViewById(rootView, id);
      if (TvConvertSuccessTip3 == null) {
        break missingId;
      }

      id = R.id.lly_toolbar_common;
      View llyToolbarCommon = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarCommon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ProfileActivityConvertSuccessBinding((LinearLayout) rootView,
          IvConvertSuccessIcon, LayoutConvertSuccess, TvConvertIvoice, TvConvertSuccessExample,
          TvConvertSuccessTip, TvConvertSuccessTip1, TvConvertSuccessTip2, TvConvertSuccessTip3,
          llyToolbarCommon);
    }
    // Converts the failing int id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
