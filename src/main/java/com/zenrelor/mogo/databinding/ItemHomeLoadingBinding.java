/*
 * Wraps the item_home_loading layout, whose root is a LinearLayout holding one required
 * LottieAnimationView. Callers can inflate, which builds the view tree and passes it to bind, or
 * they can call bind on a tree they already hold. Both paths end in the private constructor only
 * after the child is found, so every instance has both views set.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrelor.mogo.R;

public final class ItemHomeLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView LottieCafe;

  private ItemHomeLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView LottieCafe) {
    this.rootView = rootView;
    this.LottieCafe = LottieCafe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, because attach is always false. The view
    // is then added explicitly when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      LottieAnimationView LottieCafe = ViewBindings.findChildViewById(rootView, R.id._lottie_cafe);
      if (LottieCafe == null) {
        id = R.id._lottie_cafe;
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemHomeLoadingBinding((LinearLayout) rootView, LottieCafe);
    }
    // This is reached only through the break, so id always holds the first missing child's
    // resource, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
