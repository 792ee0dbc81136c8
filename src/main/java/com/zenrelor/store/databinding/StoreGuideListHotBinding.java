/*
 * Holds typed references to the four views of the store_guide_list_hot layout: an icon, two
 * SuperTextView actions and a content text. Callers get an instance through inflate, which builds
 * the view tree, or through bind, for a tree that already exists. Both paths end in the same
 * lookup-and-check sequence. The fields are final and set once, so a binding always reflects the
 * tree it was made from.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreGuideListHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvIcPointToUp;

  @NonNull
  public final SuperTextView TvJumpGuide;

  @NonNull
  public final SuperTextView TvNextGuide;

  @NonNull
  public final TextView tvGuideStoreContent;

  private StoreGuideListHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvIcPointToUp, @NonNull SuperTextView TvJumpGuide,
      @NonNull SuperTextView TvNextGuide, @NonNull TextView tvGuideStoreContent) {
    this.rootView = rootView;
    this.IvIcPointToUp = IvIcPointToUp;
    this.TvJumpGuide = TvJumpGuide;
    this.TvNextGuide = TvNextGuide;
    this.tvGuideStoreContent = tvGuideStoreContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreGuideListHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone view; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreGuideListHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_guide_list_hot, parent, false);
    // Attaching after inflation, rather than inside it, keeps the inflated layout as the returned
    // root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreGuideListHotBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so a call reports only one missing
      // view even if several are absent.
      id = R.id._iv_ic_point_to_up;
      ImageView IvIcPointToUp = ViewBindings.findChildViewById(rootView, id);
      if (IvIcPointToUp == null) {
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

      id = R.id.tv_guide_store_content;
      TextView tvGuideStoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideStoreContent == null) {
        break missingId;
      }

      return new StoreGuideListHotBinding((ConstraintLayout) rootView, IvIcPointToUp, TvJumpGuide,
          TvNextGuide, tvGuideStoreContent);
    }
    // getResourceName yields the package-qualified name of the failed id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
