/*
 * Binds the store_header_purchase_autospeed layout: a RelativeLayout root holding one required
 * ImageView, exposed as IvPackageLogo. Both inflate overloads end in bind, which either returns a
 * binding with that view or throws naming its id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreHeaderPurchaseAutospeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvPackageLogo;

  private StoreHeaderPurchaseAutospeedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvPackageLogo) {
    this.rootView = rootView;
    this.IvPackageLogo = IvPackageLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHeaderPurchaseAutospeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeaderPurchaseAutospeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the view reaches parent only through the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.store_header_purchase_autospeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeaderPurchaseAutospeedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With a single lookup, the block either returns a binding or breaks straight to the error
    // path.
    missingId: {
      id = R.id._iv_package_logo;
      ImageView IvPackageLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvPackageLogo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, after the logo
      // was already found.
      return new StoreHeaderPurchaseAutospeedBinding((RelativeLayout) rootView, IvPackageLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
