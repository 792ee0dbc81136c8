/*
 * Binds the device_activity_set_mogos_card_face layout, a RelativeLayout root holding a loading
 * view, a RecyclerView and a toolbar view. inflate creates the tree and passes the root to bind.
 * bind resolves the three children in order and either returns the binding or throws with the
 * first missing id.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

public final class DeviceActivitySetMogosCardFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final RecyclerView RvCardFace;

  /**
   * Typed only as View, so any class under include_toolbar is accepted by bind.
   */
  @NonNull
  public final View includeToolbar;

  private DeviceActivitySetMogosCardFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonLoadingView LoadingView, @NonNull RecyclerView RvCardFace,
      @NonNull View includeToolbar) {
    this.rootView = rootView;
    this.LoadingView = LoadingView;
    this.RvCardFace = RvCardFace;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivitySetMogosCardFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivitySetMogosCardFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent. When
    // attachToParent is true, the root is added below, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.device_activity_set_mogos_card_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivitySetMogosCardFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._rv_card_face;
      RecyclerView RvCardFace = ViewBindings.findChildViewById(rootView, id);
      if (RvCardFace == null) {
        break missingId;
      }

      // This id lacks the leading underscore used by the two lookups above. The view is matched by
      // whatever include_toolbar resolves to in R.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a RelativeLayout throws a
      // ClassCastException at the cast.
      return new DeviceActivitySetMogosCardFaceBinding((RelativeLayout) rootView, LoadingView,
          RvCardFace, includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
