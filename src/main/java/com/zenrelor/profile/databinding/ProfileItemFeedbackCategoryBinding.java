/*
 * Wraps the FrameLayout-rooted profile_item_feedback_category layout, whose only required child is
 * a CheckBox. inflate creates the tree and calls bind, which finds _checkbox by id. bind throws if
 * it is absent and otherwise stores it in the final Checkbox field next to the root.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileItemFeedbackCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox Checkbox;

  private ProfileItemFeedbackCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox Checkbox) {
    this.rootView = rootView;
    this.Checkbox = Checkbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemFeedbackCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemFeedbackCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView afterwards; a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.profile_item_feedback_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemFeedbackCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here means _checkbox was not found, and id still holds its
    // value.
    missingId: {
      id = R.id._checkbox;
      CheckBox Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (Checkbox == null) {
        break missingId;
      }

      return new ProfileItemFeedbackCategoryBinding((FrameLayout) rootView, Checkbox);
    }
    // Runs only after the break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
