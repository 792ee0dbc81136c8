/*
 * Binds the profile_header_favorite_search layout, whose root is itself a CommonSearchEditText, so
 * there are no child lookups at all. Both fields end up pointing at the same view object.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.common.widget.CommonSearchEditText;
import com.zenrelor.profile.R;

public final class ProfileHeaderFavoriteSearchBinding implements ViewBinding {
  @NonNull
  private final CommonSearchEditText rootView;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final CommonSearchEditText etInputSearch;

  private ProfileHeaderFavoriteSearchBinding(@NonNull CommonSearchEditText rootView,
      @NonNull CommonSearchEditText etInputSearch) {
    this.rootView = rootView;
    this.etInputSearch = etInputSearch;
  }

  @Override
  @NonNull
  public CommonSearchEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderFavoriteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderFavoriteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_header_favorite_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderFavoriteSearchBinding bind(@NonNull View rootView) {
    // This explicit check gives a named NullPointerException before the cast. Here the only
    // failure modes are a null root or a root of the wrong type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the search field. A root that is not a CommonSearchEditText throws
    // ClassCastException.
    CommonSearchEditText etInputSearch = (CommonSearchEditText) rootView;

    return new ProfileHeaderFavoriteSearchBinding((CommonSearchEditText) rootView, etInputSearch);
  }
}
