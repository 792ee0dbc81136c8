/*
 * Holds the six child views of the profile_fragment_share layout, a ConstraintLayout root with one
 * SuperTextView, two ImageViews and three TextViews, as final fields. inflate builds the view tree
 * and hands it to bind. bind resolves each child by id in a fixed order and constructs the holder
 * only when every lookup succeeds. A missing child ends the run with a NullPointerException that
 * names the first failed id, so the ids after it are never checked.
 */
package com.zenrelor.profile.databinding;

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
import com.zenrelor.profile.R;

public final class ProfileFragmentShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the Iv prefix, this field is a SuperTextView, not an ImageView, and is looked up with
   * that type.
   */
  @NonNull
  public final SuperTextView IvIRewardFragmentConvert;

  @NonNull
  public final ImageView IvIRewardFragmentIcon;

  @NonNull
  public final ImageView IvIRewardFragmentImage;

  @NonNull
  public final TextView TvIRewardFragmentTip;

  @NonNull
  public final TextView TvIRewardFragmentTitle;

  @NonNull
  public final TextView TvIRewardFragmentToShare;

  private ProfileFragmentShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView IvIRewardFragmentConvert, @NonNull ImageView IvIRewardFragmentIcon,
      @NonNull ImageView IvIRewardFragmentImage, @NonNull TextView TvIRewardFragmentTip,
      @NonNull TextView TvIRewardFragmentTitle, @NonNull TextView TvIRewardFragmentToShare) {
    this.rootView = rootView;
    this.IvIRewardFragmentConvert = IvIRewardFragmentConvert;
    this.IvIRewardFragmentIcon = IvIRewardFragmentIcon;
    this.IvIRewardFragmentImage = IvIRewardFragmentImage;
    this.TvIRewardFragmentTip = TvIRewardFragmentTip;
    this.TvIRewardFragmentTitle = TvIRewardFragmentTitle;
    this.TvIRewardFragmentToShare = TvIRewardFragmentToShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters from the
    // parent. Attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.profile_fragment_share, parent, false);
    if (attachToParent) {
      // addView appends root as the parent's last child. A null parent with attachToParent true
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentShareBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps its resource id for the error message.
    int id;
    // Lookup order matters only for the error message. If both the icon and the title were
    // missing, the message names the icon, because it is checked first.
    missingId: {
      id = R.id._iv_i_reward_fragment_convert;
      SuperTextView IvIRewardFragmentConvert = ViewBindings.findChildViewById(rootView, id);
      if (IvIRewardFragmentConvert == null) {
        break missingId;
      }

      id = R.id._iv_i_reward_fragment_icon;
      ImageView IvIRewardFragmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (IvIRewardFragmentIcon == null) {
        break missingId;
      }

      id = R.id._iv_i_reward_fragment_image;
      ImageView IvIRewardFragmentImage = ViewBindings.findChildViewById(rootView, id);
      if (IvIRewardFragmentImage == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_fragment_tip;
      TextView TvIRewardFragmentTip = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardFragmentTip == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_fragment_title;
      TextView TvIRewardFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardFragmentTitle == null) {
        break missingId;
      }

      id = R.id._tv_i_reward_fragment_to_share;
      TextView TvIRewardFragmentToShare = ViewBindings.findChildViewById(rootView, id);
      if (TvIRewardFragmentToShare == null) {
        break missingId;
      }

      // This is reached only after all six lookups returned non-null. The cast requires a
      // ConstraintLayout root.
      return new ProfileFragmentShareBinding((ConstraintLayout) rootView,
          IvIRewardFragmentConvert, IvIRewardFragmentIcon, IvIRewardFragmentImage,
          TvIRewardFragmentTip, TvIRewardFragmentTitle, TvIRewardFragmentToShare);
    }
    // getResourceName expands the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
