/*
 * Binds the item_guide_login layout, a FrameLayout holding a login button drawn with SuperTextView
 * and a tip text. inflate builds it and passes the root to bind. bind requires both children,
 * checking the button first, and throws naming whichever id it could not find.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.mogo.R;

public final class ItemGuideLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView TvLoginNow;

  @NonNull
  public final AppCompatTextView TvLoginTip;

  private ItemGuideLoginBinding(@NonNull FrameLayout rootView, @NonNull SuperTextView TvLoginNow,
      @NonNull AppCompatTextView TvLoginTip) {
    this.rootView = rootView;
    this.TvLoginNow = TvLoginNow;
    this.TvLoginTip = TvLoginTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time; the view joins the parent solely
    // through addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_guide_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id._tv_login_now;
      SuperTextView TvLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (TvLoginNow == null) {
        break missingId;
      }

      id = R.id._tv_login_tip;
      // The lookup returns whatever view type the field declares, so a view with this id that is
      // not an AppCompatTextView would fail with ClassCastException rather than the missing-view
      // exception.
      AppCompatTextView TvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (TvLoginTip == null) {
        break missingId;
      }

      return new ItemGuideLoginBinding((FrameLayout) rootView, TvLoginNow, TvLoginTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
