/*
 * Gives typed access to the app_layout_guide_ivoice layout, whose ConstraintLayout root holds one
 * content TextView and two SuperTextView buttons. inflate creates the tree and delegates to bind;
 * bind resolves the three children, throws NullPointerException naming the first one not found,
 * and otherwise wraps them in a new immutable instance.
 */
package com.zenrelor.mogo.databinding;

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
import com.zenrelor.mogo.R;

public final class AppLayoutGuideIvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvGuideHomeIvoiceContent;

  /**
   * SuperTextView comes from an external library; bind requires the view with this id to be that
   * class or a subclass.
   */
  @NonNull
  public final SuperTextView TvJumpGuide;

  @NonNull
  public final SuperTextView TvNextGuide;

  private AppLayoutGuideIvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TvGuideHomeIvoiceContent, @NonNull SuperTextView TvJumpGuide,
      @NonNull SuperTextView TvNextGuide) {
    this.rootView = rootView;
    this.TvGuideHomeIvoiceContent = TvGuideHomeIvoiceContent;
    this.TvJumpGuide = TvJumpGuide;
    this.TvNextGuide = TvNextGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutGuideIvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout params; the root is added to it separately, and only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static AppLayoutGuideIvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_layout_guide_ivoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutGuideIvoiceBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its resource name.
    int id;
    // Order matters for errors: the content text is checked first, then the jump button, then the
    // next button, and only the first absent one is named.
    missingId: {
      id = R.id._tv_guide_home_ivoice_content;
      TextView TvGuideHomeIvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (TvGuideHomeIvoiceContent == null) {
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

      // All three lookups succeeded; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new AppLayoutGuideIvoiceBinding((ConstraintLayout) rootView,
          TvGuideHomeIvoiceContent, TvJumpGuide, TvNextGuide);
    }
    // id holds the value from the failed lookup because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
