/*
 * Wraps profile_item_favorites_im_text in a holder whose final fields point at its required views,
 * including the tvContent text view. inflate builds the tree and hands the root to bind. bind
 * looks up _item_view, tv_content and tv_date in that order and throws at the first one that
 * returns null. The root is cast to SwipeMenuLayout and shared by rootView and SwipeLayout, so a
 * different root type fails at bind time.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.profile.R;

public final class ProfileItemFavoritesImTextBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CardView ItemView;

  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private ProfileItemFavoritesImTextBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull CardView ItemView, @NonNull SwipeMenuLayout SwipeLayout,
      @NonNull TextView tvContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ItemView = ItemView;
    this.SwipeLayout = SwipeLayout;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemFavoritesImTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout's root-level layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemFavoritesImTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_item_favorites_im_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemFavoritesImTextBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies the first view
    // that was not found.
    missingId: {
      id = R.id._item_view;
      CardView ItemView = ViewBindings.findChildViewById(rootView, id);
      if (ItemView == null) {
        break missingId;
      }

      // The root serves as SwipeLayout, so no lookup is made and no null check is needed.
      SwipeMenuLayout SwipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ProfileItemFavoritesImTextBinding((SwipeMenuLayout) rootView, ItemView,
          SwipeLayout, tvContent, tvDate);
    }
    // Only reachable by a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
