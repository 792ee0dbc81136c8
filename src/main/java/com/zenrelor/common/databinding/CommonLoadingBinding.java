/*
 * Binds the common_loading layout, which has a LinearLayout root, a text view and a
 * LottieAnimationView. It hands both children to callers as non-null final fields. inflate creates
 * the view tree and passes its root to bind, which checks the text first and then the animation,
 * and fails on the first one missing.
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

/**
 * CommonLoadingBinding 加载布局文件视图绑定
 * 用法：
 *          CommonLoadingBinding binding = CommonLoadingBinding.bind(View view);
 *
 */
public final class CommonLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LoadingText;

  @NonNull
  public final LottieAnimationView LottieCafe;

  private CommonLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView LoadingText,
      @NonNull LottieAnimationView LottieCafe) {
    this.rootView = rootView;
    this.LoadingText = LoadingText;
    this.LottieCafe = LottieCafe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when asked. With attachToParent true
    // and a null parent, the addView call below has nothing to add to.
    View root = inflater.inflate(R.layout.common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id._loading_text;
      // findChildViewById searches only the descendants of rootView, never rootView itself. Both
      // views must therefore sit below the LinearLayout root.
      TextView LoadingText = ViewBindings.findChildViewById(rootView, id);
      if (LoadingText == null) {
        break missingId;
      }

      id = R.id._lottie_cafe;
      LottieAnimationView LottieCafe = ViewBindings.findChildViewById(rootView, id);
      if (LottieCafe == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new CommonLoadingBinding((LinearLayout) rootView, LoadingText, LottieCafe);
    }
    // id still holds the last ID tried, which is the missing one. If both views are absent, the
    // message names _loading_text because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
