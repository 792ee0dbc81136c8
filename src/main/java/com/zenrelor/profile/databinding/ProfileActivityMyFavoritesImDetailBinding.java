/*
 * Binds a layout with a LinearLayout root holding two images, a FrameLayout and two text views,
 * resolving each by ID once so callers use typed fields. inflate creates and optionally attaches
 * the tree, then bind checks the five children in order and builds the holder only if none is
 * missing.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileActivityMyFavoritesImDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IcPlay;

  @NonNull
  public final ImageView Image;

  @NonNull
  public final FrameLayout LayoutAudio;

  @NonNull
  public final TextView Text;

  @NonNull
  public final TextView Title;

  private ProfileActivityMyFavoritesImDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IcPlay, @NonNull ImageView Image, @NonNull FrameLayout LayoutAudio,
      @NonNull TextView Text, @NonNull TextView Title) {
    this.rootView = rootView;
    this.IcPlay = IcPlay;
    this.Image = Image;
    this.LayoutAudio = LayoutAudio;
    this.Text = Text;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityMyFavoritesImDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityMyFavoritesImDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added afterwards so bind gets
    // the inflated view itself.
    View root = inflater.inflate(R.layout.profile_activity_my_favorites_im_detail, parent, false);
    // Attaching needs a non-null parent; with null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityMyFavoritesImDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a break it names the first missing view; for example, if
    // _image is absent, id is R.id._image and the three later lookups are skipped.
    missingId: {
      id = R.id._ic_play;
      ImageView IcPlay = ViewBindings.findChildViewById(rootView, id);
      if (IcPlay == null) {
        break missingId;
      }

      id = R.id._image;
      ImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id._layout_audio;
      FrameLayout LayoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (LayoutAudio == null) {
        break missingId;
      }

      id = R.id._text;
      TextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      id = R.id._title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout; the children are stored exactly as
      // found.
      return new ProfileActivityMyFavoritesImDetailBinding((LinearLayout) rootView, IcPlay, Image,
          LayoutAudio, Text, Title);
    }
    // Only a break reaches here; the resource name of id becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
