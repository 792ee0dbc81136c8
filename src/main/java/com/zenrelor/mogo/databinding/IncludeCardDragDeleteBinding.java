/*
 * Wraps the include_card_drag_delete layout, whose FrameLayout root has no bound children. inflate
 * and bind only produce a holder for that root, which getRoot returns.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.mogo.R;

public final class IncludeCardDragDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only reference kept is the root, since the layout exposes no child views.
   */
  private IncludeCardDragDeleteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardDragDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardDragDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FrameLayout itself is returned. It is added to parent
    // afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.include_card_drag_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardDragDeleteBinding bind(@NonNull View rootView) {
    // The explicit null check names the argument in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the supplied view is not a FrameLayout.
    return new IncludeCardDragDeleteBinding((FrameLayout) rootView);
  }
}
