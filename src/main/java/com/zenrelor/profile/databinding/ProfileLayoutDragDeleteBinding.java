/*
 * Wraps the profile_layout_drag_delete layout, whose FrameLayout root holds one ImageView,
 * ItemDelete. inflate builds the tree and passes it to bind, which looks up ItemDelete by id. If
 * the view is absent, bind throws with that id's resource name, so a returned instance always
 * holds both views.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileLayoutDragDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ItemDelete;

  private ProfileLayoutDragDeleteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ItemDelete) {
    this.rootView = rootView;
    this.ItemDelete = ItemDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutDragDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutDragDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done by addView below, so the
    // inflated root rather than the parent is what gets bound, and a true flag with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.profile_layout_drag_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutDragDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view, which is then reported by name.
    int id;
    missingId: {
      id = R.id._item_delete;
      ImageView ItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ItemDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ProfileLayoutDragDeleteBinding((FrameLayout) rootView, ItemDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
