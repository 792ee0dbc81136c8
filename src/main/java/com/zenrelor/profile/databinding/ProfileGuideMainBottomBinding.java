/*
 * Binds the profile_guide_main_bottom layout, a ConstraintLayout holding an ImageView, a TextView
 * and two SuperTextViews, and exposes them as final fields. The views come from inflate or from an
 * existing tree passed to bind. bind checks the four ids in turn and stops at the first one not
 * found under the root.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.profile.R;

public final class ProfileGuideMainBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvIcPointToUp;

  @NonNull
  public final TextView TvGuideProfileContent1;

  /**
   * TvJumpGuide and TvNextGuide are SuperTextViews, so the lookup for each is typed to that class
   * rather than to TextView.
   */
  @NonNull
  public final SuperTextView TvJumpGuide;

  @NonNull
  public final SuperTextView TvNextGuide;

  private ProfileGuideMainBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvIcPointToUp, @NonNull TextView TvGuideProfileContent1,
      @NonNull SuperTextView TvJumpGuide, @NonNull SuperTextView TvNextGuide) {
    this.rootView = rootView;
    this.IvIcPointToUp = IvIcPointToUp;
    this.TvGuideProfileContent1 = TvGuideProfileContent1;
    this.TvJumpGuide = TvJumpGuide;
    this.TvNextGuide = TvNextGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileGuideMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileGuideMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is done separately
    // so the same root can be returned either way.
    View root = inflater.inflate(R.layout.profile_guide_main_bottom, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileGuideMainBottomBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps its resource id for the error message.
    int id;
    // Any null lookup breaks to the code after this block. For example, if only the next-guide
    // view is absent, the first three lookups succeed and the error names that last id.
    missingId: {
      id = R.id._iv_ic_point_to_up;
      ImageView IvIcPointToUp = ViewBindings.findChildViewById(rootView, id);
      if (IvIcPointToUp == null) {
        break missingId;
      }

      id = R.id._tv_guide_profile_content_1;
      TextView TvGuideProfileContent1 = ViewBindings.findChildViewById(rootView, id);
      if (TvGuideProfileContent1 == null) {
        break missingId;
      }

      id = R.id._tv_jump_guide;
      SuperTextView TvJumpGuide = ViewBindings.findChildViewById(rootView, id);
      if (TvJumpGuide == null) {
        break missingId;
      }

      id = R.id._tv_next_guide;
      SuperTextView TvNextGuide = ViewBindings.findChildViewById(rootView, id);
      if (TvNextGuide == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Another root type throws
      // ClassCastException.
      return new ProfileGuideMainBottomBinding((ConstraintLayout) rootView, IvIcPointToUp,
          TvGuideProfileContent1, TvJumpGuide, TvNextGuide);
    }
    // The numeric id is converted to its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
