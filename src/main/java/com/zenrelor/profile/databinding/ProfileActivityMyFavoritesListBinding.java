/*
 * Binds a layout whose LinearLayout root holds a single RecyclerView, exposing it as RvPackage
 * once inflate or bind has confirmed that it exists.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileActivityMyFavoritesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RvPackage;

  private ProfileActivityMyFavoritesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RvPackage) {
    this.rootView = rootView;
    this.RvPackage = RvPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityMyFavoritesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityMyFavoritesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this root; addView below attaches only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_activity_my_favorites_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityMyFavoritesListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With one required child, a break can only leave id as R.id._rv_package.
    missingId: {
      id = R.id._rv_package;
      RecyclerView RvPackage = ViewBindings.findChildViewById(rootView, id);
      if (RvPackage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws, even though the RecyclerView was
      // found.
      return new ProfileActivityMyFavoritesListBinding((LinearLayout) rootView, RvPackage);
    }
    // Builds the message from the resource name so a missing RecyclerView is reported by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
