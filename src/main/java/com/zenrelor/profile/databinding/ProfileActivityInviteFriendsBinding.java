/*
 * Holds typed references to the views of the profile_activity_invite_friends layout: seven
 * ImageViews, two TextViews and one plain View. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order and builds the binding through the private constructor only
 * when all ten are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileActivityInviteFriendsBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so this field's type and the layout's root
   * element have to agree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvFacebook;

  @NonNull
  public final ImageView IvLine;

  @NonNull
  public final ImageView IvLink;

  @NonNull
  public final ImageView IvMoments;

  @NonNull
  public final ImageView IvPic;

  @NonNull
  public final ImageView IvTwitter;

  @NonNull
  public final ImageView IvWeChat;

  @NonNull
  public final TextView TvReward;

  @NonNull
  public final TextView TvTitle;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers must cast it
   * or search inside it for its children.
   */
  @NonNull
  public final View includeBar;

  /**
   * Seven ImageView parameters come in a row; their order must match the call at the end of bind,
   * since swapped same-typed arguments compile but store views in the wrong fields.
   */
  private ProfileActivityInviteFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvFacebook, @NonNull ImageView IvLine, @NonNull ImageView IvLink,
      @NonNull ImageView IvMoments, @NonNull ImageView IvPic, @NonNull ImageView IvTwitter,
      @NonNull ImageView IvWeChat, @NonNull TextView TvReward, @NonNull TextView TvTitle,
      @NonNull View includeBar) {
    this.rootView = rootView;
    this.IvFacebook = IvFacebook;
    this.IvLine = IvLine;
    this.IvLink = IvLink;
    this.IvMoments = IvMoments;
    this.IvPic = IvPic;
    this.IvTwitter = IvTwitter;
    this.IvWeChat = IvWeChat;
    this.TvReward = TvReward;
    this.TvTitle = TvTitle;
    this.includeBar = includeBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the root gets no
    // LayoutParams from its layout_ attributes until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_activity_invite_friends, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that a null result breaks out with the failing id
      // still in it for the message below.
      id = R.id._iv_facebook;
      ImageView IvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (IvFacebook == null) {
        break missingId;
      }

      id = R.id._iv_line;
      ImageView IvLine = ViewBindings.findChildViewById(rootView, id);
      if (IvLine == null) {
        break missingId;
      }

      id = R.id._iv_link;
      ImageView IvLink = ViewBindings.findChildViewById(rootView, id);
      if (IvLink == null) {
        break missingId;
      }

      id = R.id._iv_moments;
      ImageView IvMoments = ViewBindings.findChildViewById(rootView, id);
      if (IvMoments == null) {
        break missingId;
      }

      id = R.id._iv_pic;
      ImageView IvPic = ViewBindings.findChildViewById(rootView, id);
      if (IvPic == null) {
        break missingId;
      }

      id = R.id._iv_twitter;
      ImageView IvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (IvTwitter == null) {
        break missingId;
      }

      id = R.id._iv_weChat;
      ImageView IvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (IvWeChat == null) {
        break missingId;
      }

      id = R.id._tv_reward;
      TextView TvReward = ViewBindings.findChildViewById(rootView, id);
      if (TvReward == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id.include_bar;
      View includeBar = ViewBindings.findChildViewById(rootView, id);
      if (includeBar == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups broke out; the cast throws ClassCastException
      // for any root that is not a RelativeLayout.
      return new ProfileActivityInviteFriendsBinding((RelativeLayout) rootView, IvFacebook, IvLine,
          IvLink, IvMoments, IvPic, IvTwitter, IvWeChat, TvReward, TvTitle, includeBar);
    }
    // The resource name of the first missing id, for example one ending in id/_tv_title, makes the
    // crash message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
