/*
 * Wraps the profile_layout_favorite_empty layout, whose LinearLayout root contains the TvEmptyDesc
 * text view. inflate builds the tree and passes it to bind. bind takes the root itself as
 * LayoutEmpty and looks up only TvEmptyDesc, throwing with that id's resource name if it is
 * missing.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileLayoutFavoriteEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and LayoutEmpty return the same view.
   */
  @NonNull
  public final LinearLayout LayoutEmpty;

  @NonNull
  public final TextView TvEmptyDesc;

  private ProfileLayoutFavoriteEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutEmpty, @NonNull TextView TvEmptyDesc) {
    this.rootView = rootView;
    this.LayoutEmpty = LayoutEmpty;
    this.TvEmptyDesc = TvEmptyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutFavoriteEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutFavoriteEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_layout_favorite_empty, parent, false);
    // A true attachToParent requires a non-null parent; the root is added before bind runs, so a
    // failed lookup leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutFavoriteEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view, which is then reported by name.
    int id;
    missingId: {
      // No lookup is needed here because LayoutEmpty is the root. The cast throws
      // ClassCastException for a root of any other type, before any child search.
      LinearLayout LayoutEmpty = (LinearLayout) rootView;

      // This is the only lookup, so any failure reaches the throw with this id.
      id = R.id._tv_empty_desc;
      TextView TvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvEmptyDesc == null) {
        break missingId;
      }

      return new ProfileLayoutFavoriteEmptyBinding((LinearLayout) rootView, LayoutEmpty,
          TvEmptyDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
