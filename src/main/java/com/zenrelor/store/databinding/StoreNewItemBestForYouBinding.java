/*
 * Wraps the store_new_item_best_for_you layout in typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up seven child views by id and passes them, with the
 * root, to the private constructor. A binding is only created once every child is found, so each
 * public field is non-null for the life of the object. A missing child ends in a
 * NullPointerException naming its id instead.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreNewItemBestForYouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView IvBg;

  @NonNull
  public final ImageView IvLoading;

  @NonNull
  public final View Spacing;

  @NonNull
  public final SuperTextView TvCategory;

  @NonNull
  public final TextView TvDesc;

  @NonNull
  public final SuperTextView TvTag;

  @NonNull
  public final TextView TvTitle;

  private StoreNewItemBestForYouBinding(@NonNull FrameLayout rootView, @NonNull ImageView IvBg,
      @NonNull ImageView IvLoading, @NonNull View Spacing, @NonNull SuperTextView TvCategory,
      @NonNull TextView TvDesc, @NonNull SuperTextView TvTag, @NonNull TextView TvTitle) {
    this.rootView = rootView;
    this.IvBg = IvBg;
    this.IvLoading = IvLoading;
    this.Spacing = Spacing;
    this.TvCategory = TvCategory;
    this.TvDesc = TvDesc;
    this.TvTag = TvTag;
    this.TvTitle = TvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container until a caller adds it somewhere.
   */
  @NonNull
  public static StoreNewItemBestForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewItemBestForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.store_new_item_best_for_you, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order from _iv_bg to _tv_title, so with several children absent the
   * first in that order is reported. For example, with both _tv_desc and _tv_title missing, the
   * message names _tv_desc.
   */
  @NonNull
  public static StoreNewItemBestForYouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id._iv_bg;
      ImageView IvBg = ViewBindings.findChildViewById(rootView, id);
      if (IvBg == null) {
        break missingId;
      }

      id = R.id._iv_loading;
      ImageView IvLoading = ViewBindings.findChildViewById(rootView, id);
      if (IvLoading == null) {
        break missingId;
      }

      id = R.id._spacing;
      View Spacing = ViewBindings.findChildViewById(rootView, id);
      if (Spacing == null) {
        break missingId;
      }

      id = R.id._tv_category;
      SuperTextView TvCategory = ViewBindings.findChildViewById(rootView, id);
      if (TvCategory == null) {
        break missingId;
      }

      id = R.id._tv_desc;
      TextView TvDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvDesc == null) {
        break missingId;
      }

      id = R.id._tv_tag;
      SuperTextView TvTag = ViewBindings.findChildViewById(rootView, id);
      if (TvTag == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root itself to be a
      // FrameLayout.
      return new StoreNewItemBestForYouBinding((FrameLayout) rootView, IvBg, IvLoading, Spacing,
          TvCategory, TvDesc, TvTag, TvTitle);
    }
    // Turns the numeric id left by the break into its resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
