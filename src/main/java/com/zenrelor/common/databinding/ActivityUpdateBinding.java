/*
 * Wraps the activity_update layout, whose root is a CardView, in an object holding its four text
 * views. inflate creates the tree, optionally attaches it, then calls bind. bind finds each text
 * view by id in declaration order and only then builds the binding. A layout lacking any of them
 * makes bind throw a NullPointerException naming the first missing id.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class ActivityUpdateBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root to that class; getRoot returns it with the same
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView TvCancel;

  @NonNull
  public final TextView TvUpdateNow;

  @NonNull
  public final TextView TvVersionCode;

  @NonNull
  public final TextView TvVersionContent;

  private ActivityUpdateBinding(@NonNull CardView rootView, @NonNull TextView TvCancel,
      @NonNull TextView TvUpdateNow, @NonNull TextView TvVersionCode,
      @NonNull TextView TvVersionContent) {
    this.rootView = rootView;
    this.TvCancel = TvCancel;
    this.TvUpdateNow = TvUpdateNow;
    this.TvVersionCode = TvVersionCode;
    this.TvVersionContent = TvVersionContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind always receives the CardView root, never the
    // parent.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The four lookups run in a fixed order: cancel, update-now, version code, version content.
    // The first null one ends the block.
    missingId: {
      id = R.id._tv_cancel;
      TextView TvCancel = ViewBindings.findChildViewById(rootView, id);
      if (TvCancel == null) {
        break missingId;
      }

      id = R.id._tv_update_now;
      TextView TvUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (TvUpdateNow == null) {
        break missingId;
      }

      id = R.id._tv_version_code;
      TextView TvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (TvVersionCode == null) {
        break missingId;
      }

      id = R.id._tv_version_content;
      TextView TvVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (TvVersionContent == null) {
        break missingId;
      }

      // The root must be a CardView; any other root throws ClassCastException here even when all
      // four texts were found.
      return new ActivityUpdateBinding((CardView) rootView, TvCancel, TvUpdateNow, TvVersionCode,
          TvVersionContent);
    }
    // The message gives the resource name for id, the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
