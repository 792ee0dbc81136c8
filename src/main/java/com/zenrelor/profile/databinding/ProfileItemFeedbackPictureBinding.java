/*
 * Gives typed access to the two image views under the RelativeLayout root of
 * profile_item_feedback_picture. inflate builds the tree and hands the root to bind, which can
 * also wrap a tree inflated elsewhere. bind looks up _delete first, then _picture. It throws
 * naming the first one not found, and otherwise returns a holder whose fields stay fixed for its
 * lifetime.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileItemFeedbackPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView Delete;

  @NonNull
  public final ImageView Picture;

  private ProfileItemFeedbackPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView Delete, @NonNull ImageView Picture) {
    this.rootView = rootView;
    this.Delete = Delete;
    this.Picture = Picture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profile_item_feedback_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemFeedbackPictureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if _delete is missing the error names it and _picture is
    // never searched.
    missingId: {
      id = R.id._delete;
      ImageView Delete = ViewBindings.findChildViewById(rootView, id);
      if (Delete == null) {
        break missingId;
      }

      id = R.id._picture;
      ImageView Picture = ViewBindings.findChildViewById(rootView, id);
      if (Picture == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here.
      return new ProfileItemFeedbackPictureBinding((RelativeLayout) rootView, Delete, Picture);
    }
    // Only reachable by a break; getResourceName turns the stored id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
