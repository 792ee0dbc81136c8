/*
 * Binds the base_fragment_none layout by inflating or accepting a RelativeLayout root, finding its
 * one required TextView, and returning both as a typed holder. Both inflate overloads end in bind,
 * so bind is the single place where the lookup and the missing-view failure happen.
 */
package com.zenrelor.mogosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.mogosdk.R;

public final class BaseFragmentNoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TvBuildPath;

  private BaseFragmentNoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TvBuildPath) {
    this.rootView = rootView;
    this.TvBuildPath = TvBuildPath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and the returned view
    // stays the layout root rather than the parent, which bind needs. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.base_fragment_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentNoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id._tv_build_path;
      TextView TvBuildPath = (TextView) rootView.findViewById(id);
      if (TvBuildPath == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new BaseFragmentNoneBinding((RelativeLayout) rootView, TvBuildPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
