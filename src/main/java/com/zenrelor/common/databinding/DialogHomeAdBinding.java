/*
 * Binds R.layout.dialog_home_ad, a ConstraintLayout root holding an image and a close image.
 * inflate builds the tree, and bind returns the two image views as final fields. bind throws
 * NullPointerException with the resource name of whichever is missing first.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class DialogHomeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvHomeAd;

  @NonNull
  public final ImageView IvHomeAdClose;

  private DialogHomeAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IvHomeAd,
      @NonNull ImageView IvHomeAdClose) {
    this.rootView = rootView;
    this.IvHomeAd = IvHomeAd;
    this.IvHomeAdClose = IvHomeAdClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_ad, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // IvHomeAd is checked before IvHomeAdClose; when both are absent the error names
    // R.id._iv_home_ad only, since the break skips the second lookup.
    missingId: {
      id = R.id._iv_home_ad;
      ImageView IvHomeAd = ViewBindings.findChildViewById(rootView, id);
      if (IvHomeAd == null) {
        break missingId;
      }

      id = R.id._iv_home_ad_close;
      ImageView IvHomeAdClose = ViewBindings.findChildViewById(rootView, id);
      if (IvHomeAdClose == null) {
        break missingId;
      }

      // The root cast runs only once both images are found.
      return new DialogHomeAdBinding((ConstraintLayout) rootView, IvHomeAd, IvHomeAdClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
