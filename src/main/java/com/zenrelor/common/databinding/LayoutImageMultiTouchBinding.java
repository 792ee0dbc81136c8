/*
 * Binds the layout_image_multi_touch layout, a LinearLayout root holding one PhotoView from the
 * chrisbanes photoview library, to typed fields. inflate loads the tree and delegates to bind.
 * bind finds the PhotoView by ID and, if it is absent, fails with that ID's resource name.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenrelor.common.R;

public final class LayoutImageMultiTouchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView watchImageView;

  private LayoutImageMultiTouchBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView watchImageView) {
    this.rootView = rootView;
    this.watchImageView = watchImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageMultiTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageMultiTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_image_multi_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageMultiTouchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.watch_image_view;
      // The generic lookup casts to PhotoView at assignment, so a plain ImageView with this ID
      // raises ClassCastException rather than the missing-view error.
      PhotoView watchImageView = ViewBindings.findChildViewById(rootView, id);
      if (watchImageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the PhotoView was found, so a wrong root type
      // is detected last.
      return new LayoutImageMultiTouchBinding((LinearLayout) rootView, watchImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
