/*
 * Binds the views of the profile_activity_about_mogo layout to typed fields. inflate builds the
 * layout and passes it to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only if all thirteen are found. The root view itself is kept as the
 * LinearLayout returned by getRoot.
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

public final class ProfileActivityAboutMogoBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvLogo;

  @NonNull
  public final LinearLayout LlCommentApp;

  @NonNull
  public final LinearLayout LlPersonalInformation;

  @NonNull
  public final LinearLayout LlUserFeedback;

  @NonNull
  public final LinearLayout LlUserPrivacy;

  @NonNull
  public final TextView TvCommentApp;

  @NonNull
  public final TextView TvCopyright;

  @NonNull
  public final TextView TvIntroduction;

  @NonNull
  public final TextView TvPersonalInformation;

  @NonNull
  public final TextView TvUserFeedback;

  @NonNull
  public final TextView TvUserPrivacy;

  @NonNull
  public final TextView TvVersionMessage;

  /**
   * Typed only as View, so callers that need a narrower type must cast it.
   */
  @NonNull
  public final View ViewLine;

  private ProfileActivityAboutMogoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IvLogo, @NonNull LinearLayout LlCommentApp,
      @NonNull LinearLayout LlPersonalInformation, @NonNull LinearLayout LlUserFeedback,
      @NonNull LinearLayout LlUserPrivacy, @NonNull TextView TvCommentApp,
      @NonNull TextView TvCopyright, @NonNull TextView TvIntroduction,
      @NonNull TextView TvPersonalInformation, @NonNull TextView TvUserFeedback,
      @NonNull TextView TvUserPrivacy, @NonNull TextView TvVersionMessage,
      @NonNull View ViewLine) {
    this.rootView = rootView;
    this.IvLogo = IvLogo;
    this.LlCommentApp = LlCommentApp;
    this.LlPersonalInformation = LlPersonalInformation;
    this.LlUserFeedback = LlUserFeedback;
    this.LlUserPrivacy = LlUserPrivacy;
    this.TvCommentApp = TvCommentApp;
    this.TvCopyright = TvCopyright;
    this.TvIntroduction = TvIntroduction;
    this.TvPersonalInformation = TvPersonalInformation;
    this.TvUserFeedback = TvUserFeedback;
    this.TvUserPrivacy = TvUserPrivacy;
    this.TvVersionMessage = TvVersionMessage;
    this.ViewLine = ViewLine;
  }

  /**
   * Returns the same root that was passed to bind, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityAboutMogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityAboutMogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent; a
    // given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.profile_activity_about_mogo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityAboutMogoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the error names the first missing view in lookup order.
    missingId: {
      // Ids are checked in this fixed order. Example: if only _tv_copyright is absent, the six
      // lookups before it succeed, and the seventh sets id to R.id._tv_copyright and breaks out.
      id = R.id._iv_logo;
      ImageView IvLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvLogo == null) {
        break missingId;
      }

      id = R.id._ll_comment_app;
      LinearLayout LlCommentApp = ViewBindings.findChildViewById(rootView, id);
      if (LlCommentApp == null) {
        break missingId;
      }

      id = R.id._ll_personal_information;
      LinearLayout LlPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (LlPersonalInformation == null) {
        break missingId;
      }

      id = R.id._ll_user_feedback;
      LinearLayout LlUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (LlUserFeedback == null) {
        break missingId;
      }

      id = R.id._ll_user_privacy;
      LinearLayout LlUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (LlUserPrivacy == null) {
        break missingId;
      }

      id = R.id._tv_comment_app;
      TextView TvCommentApp = ViewBindings.findChildViewById(rootView, id);
      if (TvCommentApp == null) {
        break missingId;
      }

      id = R.id._tv_copyright;
      TextView TvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (TvCopyright == null) {
        break missingId;
      }

      id = R.id._tv_introduction;
      TextView TvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (TvIntroduction == null) {
        break missingId;
      }

      id = R.id._tv_personal_information;
      TextView TvPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (TvPersonalInformation == null) {
        break missingId;
      }

      id = R.id._tv_user_feedback;
      TextView TvUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (TvUserFeedback == null) {
        break missingId;
      }

      id = R.id._tv_user_privacy;
      TextView TvUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (TvUserPrivacy == null) {
        break missingId;
      }

      id = R.id._tv_version_message;
      TextView TvVersionMessage = ViewBindings.findChildViewById(rootView, id);
      if (TvVersionMessage == null) {
        break missingId;
      }

      // The last required view; getting past this check means all thirteen lookups succeeded.
      id = R.id._view_line;
      View ViewLine = ViewBindings.findChildViewById(rootView, id);
      if (ViewLine == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ProfileActivityAboutMogoBinding((LinearLayout) rootView, IvLogo, LlCommentApp,
          LlPersonalInformation, LlUserFeedback, LlUserPrivacy, TvCommentApp, TvCopyright,
          TvIntroduction, TvPersonalInformation, TvUserFeedback, TvUserPrivacy, TvVersionMessage,
          ViewLine);
    }
    // Reached only through a break, so id is the missing view's id, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
