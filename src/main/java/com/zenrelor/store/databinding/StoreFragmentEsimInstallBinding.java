/*
 * Binds the store_fragment_esim_install layout, whose ConstraintLayout root must contain one
 * SuperTextView with id store_esim_install_back. Both inflate overloads create the root and hand
 * it to bind. bind resolves that single child, then either wraps it together with the root or
 * throws, naming the missing id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreFragmentEsimInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView storeEsimInstallBack;

  private StoreFragmentEsimInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView storeEsimInstallBack) {
    this.rootView = rootView;
    this.storeEsimInstallBack = storeEsimInstallBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentEsimInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentEsimInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand afterward, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.store_fragment_esim_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentEsimInstallBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure can only name store_esim_install_back. The root cast comes
    // after it, so a wrong root type surfaces as a ClassCastException instead.
    missingId: {
      id = R.id.store_esim_install_back;
      SuperTextView storeEsimInstallBack = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimInstallBack == null) {
        break missingId;
      }

      return new StoreFragmentEsimInstallBinding((ConstraintLayout) rootView, storeEsimInstallBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
