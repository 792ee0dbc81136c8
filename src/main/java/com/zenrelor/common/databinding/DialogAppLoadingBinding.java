/*
 * Binds R.layout.dialog_app_loading: a LinearLayout root holding a LottieAnimationView and a text
 * view. bind checks the two children by id and reuses the root itself as a third field. It throws
 * NullPointerException naming the id of any missing child.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrelor.common.R;

public final class DialogAppLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView LottieCafe;

  /**
   * The same object getRoot returns; bind fills it by casting rootView, not by an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout loadingDialogRoot;

  @NonNull
  public final TextView tvLoad;

  private DialogAppLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView LottieCafe, @NonNull LinearLayout loadingDialogRoot,
      @NonNull TextView tvLoad) {
    this.rootView = rootView;
    this.LottieCafe = LottieCafe;
    this.loadingDialogRoot = loadingDialogRoot;
    this.tvLoad = tvLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id._lottie_cafe;
      LottieAnimationView LottieCafe = ViewBindings.findChildViewById(rootView, id);
      if (LottieCafe == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so no id is assigned and nothing can break out for
      // this field. A root of another class fails with ClassCastException here, before tv_load is
      // searched.
      LinearLayout loadingDialogRoot = (LinearLayout) rootView;

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      return new DialogAppLoadingBinding((LinearLayout) rootView, LottieCafe, loadingDialogRoot,
          tvLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
