/*
 * Binds store_item_package_title, whose LinearLayout root contains the TextViews tv_more and
 * tv_title. inflate only creates the tree and passes it to bind; bind fills the fields and stores
 * the root twice, as rootView for getRoot and as storeItemPackageTitle for callers.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreItemPackageTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than by child lookup.
   */
  @NonNull
  public final LinearLayout storeItemPackageTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private StoreItemPackageTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout storeItemPackageTitle, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.storeItemPackageTitle = storeItemPackageTitle;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemPackageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds to parent when asked; attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static StoreItemPackageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_package_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPackageTitleBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Taken directly from the root, so it can never be the missing view; a root that is not a
      // LinearLayout fails this cast before any lookup runs.
      LinearLayout storeItemPackageTitle = (LinearLayout) rootView;

      // tv_more is searched before tv_title, which decides which one is named when both are
      // absent.
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StoreItemPackageTitleBinding((LinearLayout) rootView, storeItemPackageTitle, tvMore,
          tvTitle);
    }
    // Example: tv_more present, tv_title absent leaves id at R.id.tv_title, which becomes the
    // reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
