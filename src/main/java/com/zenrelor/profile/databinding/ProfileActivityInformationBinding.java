/*
 * Holds typed references to the views of the profile_activity_information layout. inflate creates
 * the tree without letting the inflater attach it and passes it to bind, which looks up twelve
 * required children by id in a fixed order and hands them to the private constructor. The first
 * one absent stops the process with a NullPointerException naming its id, so a finished binding
 * never holds a null view.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileActivityInformationBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's outermost view must remain a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvArrowIfreeId;

  @NonNull
  public final LinearLayout LlAvatar;

  @NonNull
  public final LinearLayout LlCommonLocation;

  @NonNull
  public final LinearLayout LlIfreeId;

  @NonNull
  public final LinearLayout LlNickname;

  @NonNull
  public final LinearLayout LlSex;

  @NonNull
  public final TextView TvCommonLocation;

  @NonNull
  public final TextView TvIfreeId;

  @NonNull
  public final TextView TvSex;

  /**
   * Typed as plain View, so only View methods are available without a cast; its own children are
   * not bound here and must be looked up from it.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  /**
   * Parameter order mirrors the arguments at the end of bind; several share LinearLayout or
   * TextView, so a swap there would compile and bind the wrong views.
   */
  private ProfileActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IvArrowIfreeId, @NonNull LinearLayout LlAvatar,
      @NonNull LinearLayout LlCommonLocation, @NonNull LinearLayout LlIfreeId,
      @NonNull LinearLayout LlNickname, @NonNull LinearLayout LlSex,
      @NonNull TextView TvCommonLocation, @NonNull TextView TvIfreeId, @NonNull TextView TvSex,
      @NonNull View includeToolbar, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.IvArrowIfreeId = IvArrowIfreeId;
    this.LlAvatar = LlAvatar;
    this.LlCommonLocation = LlCommonLocation;
    this.LlIfreeId = LlIfreeId;
    this.LlNickname = LlNickname;
    this.LlSex = LlSex;
    this.TvCommonLocation = TvCommonLocation;
    this.TvIfreeId = TvIfreeId;
    this.TvSex = TvSex;
    this.includeToolbar = includeToolbar;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams, and false so it
    // returns the root itself; attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // As in every step, id is set before the lookup so a break leaves it naming the view not
      // found; later ids are never tried once one fails.
      id = R.id._iv_arrow_ifree_id;
      ImageView IvArrowIfreeId = ViewBindings.findChildViewById(rootView, id);
      if (IvArrowIfreeId == null) {
        break missingId;
      }

      id = R.id._ll_avatar;
      LinearLayout LlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (LlAvatar == null) {
        break missingId;
      }

      id = R.id._ll_common_location;
      LinearLayout LlCommonLocation = ViewBindings.findChildViewById(rootView, id);
      if (LlCommonLocation == null) {
        break missingId;
      }

      id = R.id._ll_ifree_id;
      LinearLayout LlIfreeId = ViewBindings.findChildViewById(rootView, id);
      if (LlIfreeId == null) {
        break missingId;
      }

      id = R.id._ll_nickname;
      LinearLayout LlNickname = ViewBindings.findChildViewById(rootView, id);
      if (LlNickname == null) {
        break missingId;
      }

      id = R.id._ll_sex;
      LinearLayout LlSex = ViewBindings.findChildViewById(rootView, id);
      if (LlSex == null) {
        break missingId;
      }

      id = R.id._tv_common_location;
      TextView TvCommonLocation = ViewBindings.findChildViewById(rootView, id);
      if (TvCommonLocation == null) {
        break missingId;
      }

      id = R.id._tv_ifree_id;
      TextView TvIfreeId = ViewBindings.findChildViewById(rootView, id);
      if (TvIfreeId == null) {
        break missingId;
      }

      id = R.id._tv_sex;
      TextView TvSex = ViewBindings.findChildViewById(rootView, id);
      if (TvSex == null) {
        break missingId;
      }

      // Because this local is declared View, any class of view under this id is accepted and no
      // ClassCastException can arise here.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ProfileActivityInformationBinding((LinearLayout) rootView, IvArrowIfreeId,
          LlAvatar, LlCommonLocation, LlIfreeId, LlNickname, LlSex, TvCommonLocation, TvIfreeId,
          TvSex, includeToolbar, ivAvatar, tvNickname);
    }
    // Converts the failing id to its resource name, for example one ending in id/_ll_sex, instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
