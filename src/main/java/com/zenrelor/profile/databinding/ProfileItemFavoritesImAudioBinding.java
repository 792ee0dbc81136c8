/*
 * Holds typed, final references to the required views of the profile_item_favorites_im_audio
 * layout so callers skip repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id, stops at the first absent one, and otherwise builds
 * the holder; it can also wrap a tree inflated elsewhere. The root must be a SwipeMenuLayout and
 * is exposed twice, through getRoot and as SwipeLayout.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.profile.R;

public final class ProfileItemFavoritesImAudioBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView Img;

  @NonNull
  public final CardView ItemView;

  @NonNull
  public final ImageView MessageRecord;

  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  @NonNull
  public final TextView TvDuration;

  @NonNull
  public final TextView tvDate;

  private ProfileItemFavoritesImAudioBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView Img, @NonNull CardView ItemView, @NonNull ImageView MessageRecord,
      @NonNull SwipeMenuLayout SwipeLayout, @NonNull TextView TvDuration,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.Img = Img;
    this.ItemView = ItemView;
    this.MessageRecord = MessageRecord;
    this.SwipeLayout = SwipeLayout;
    this.TvDuration = TvDuration;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemFavoritesImAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemFavoritesImAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.profile_item_favorites_im_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemFavoritesImAudioBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id that returned
    // null; lookups run in field order and only the first absent view is reported.
    missingId: {
      id = R.id._img;
      ImageView Img = ViewBindings.findChildViewById(rootView, id);
      if (Img == null) {
        break missingId;
      }

      id = R.id._item_view;
      CardView ItemView = ViewBindings.findChildViewById(rootView, id);
      if (ItemView == null) {
        break missingId;
      }

      id = R.id._messageRecord;
      ImageView MessageRecord = ViewBindings.findChildViewById(rootView, id);
      if (MessageRecord == null) {
        break missingId;
      }

      // The root is the swipe container itself, so there is no lookup; this cast and the one below
      // throw ClassCastException if the layout root is another type.
      SwipeMenuLayout SwipeLayout = (SwipeMenuLayout) rootView;

      id = R.id._tv_duration;
      TextView TvDuration = ViewBindings.findChildViewById(rootView, id);
      if (TvDuration == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ProfileItemFavoritesImAudioBinding((SwipeMenuLayout) rootView, Img, ItemView,
          MessageRecord, SwipeLayout, TvDuration, tvDate);
    }
    // Reached only by a break; getResourceName turns the int id back into its name, e.g. a message
    // ending in _tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
