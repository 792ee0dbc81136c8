/*
 * Wraps the store_guide_home_button layout, a ConstraintLayout root with one TextView and two
 * SuperTextViews, TvJumpGuide and TvNextGuide. inflate creates the tree and hands it to bind. bind
 * finds the three children in order and builds the binding, or throws a NullPointerException
 * naming the first child it could not find.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreGuideHomeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvGuideStoreHome;

  @NonNull
  public final SuperTextView TvJumpGuide;

  @NonNull
  public final SuperTextView TvNextGuide;

  private StoreGuideHomeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TvGuideStoreHome, @NonNull SuperTextView TvJumpGuide,
      @NonNull SuperTextView TvNextGuide) {
    this.rootView = rootView;
    this.TvGuideStoreHome = TvGuideStoreHome;
    this.TvJumpGuide = TvJumpGuide;
    this.TvNextGuide = TvNextGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreGuideHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps root as the layout's top view for bind. A given parent
   * only shapes the root's layout params until addView attaches it.
   */
  @NonNull
  public static StoreGuideHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_guide_home_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreGuideHomeButtonBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still holding that lookup's ID, bypassing the
    // constructor call.
    missingId: {
      id = R.id._tv_guide_store_home;
      TextView TvGuideStoreHome = ViewBindings.findChildViewById(rootView, id);
      if (TvGuideStoreHome == null) {
        break missingId;
      }

      id = R.id._tv_jump_guide;
      // The result is typed as SuperTextView, so a view of another class with this ID causes
      // ClassCastException rather than the missing-view message.
      SuperTextView TvJumpGuide = ViewBindings.findChildViewById(rootView, id);
      if (TvJumpGuide == null) {
        break missingId;
      }

      id = R.id._tv_next_guide;
      SuperTextView TvNextGuide = ViewBindings.findChildViewById(rootView, id);
      if (TvNextGuide == null) {
        break missingId;
      }

      return new StoreGuideHomeButtonBinding((ConstraintLayout) rootView, TvGuideStoreHome,
          TvJumpGuide, TvNextGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
