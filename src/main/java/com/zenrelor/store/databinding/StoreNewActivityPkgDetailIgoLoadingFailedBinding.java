/*
 * Binds the store_new_activity_pkg_detail_igo_loading_failed layout, a LinearLayout root with one
 * required TextView. inflate builds the tree and hands it to bind, which either returns the
 * binding or throws, naming the missing id.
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

public final class StoreNewActivityPkgDetailIgoLoadingFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvReload;

  private StoreNewActivityPkgDetailIgoLoadingFailedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TvReload) {
    this.rootView = rootView;
    this.TvReload = TvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewActivityPkgDetailIgoLoadingFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewActivityPkgDetailIgoLoadingFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back for bind. When attaching is requested, it
    // is done by addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.store_new_activity_pkg_detail_igo_loading_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewActivityPkgDetailIgoLoadingFailedBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup, the null check and the throw sit inline, with no
    // labeled block.
    int id = R.id._tv_reload;
    TextView TvReload = ViewBindings.findChildViewById(rootView, id);
    if (TvReload == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other root type fails at this cast with a
    // ClassCastException.
    return new StoreNewActivityPkgDetailIgoLoadingFailedBinding((LinearLayout) rootView, TvReload);
  }
}
