/*
 * Gives typed access to the views of the profile_activity_notice layout: two cards, a
 * SuperTextView, four ISwitchButton switches and a tips text. inflate builds the view tree and
 * passes it to bind; bind finds each child by id in a fixed order and either returns a filled
 * binding through the private constructor or throws naming the first absent id. The fields are
 * final and set only in that constructor.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.ISwitchButton;
import com.zenrelor.profile.R;

public final class ProfileActivityNoticeBinding implements ViewBinding {

  /**
   * Private root, typed as LinearLayout through the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView CvNotificationSetting;

  /**
   * Declared as CardView, so the view carrying _ll_notice must be a CardView for bind to succeed.
   */
  @NonNull
  public final CardView LlNotice;

  @NonNull
  public final SuperTextView StvNotificationSetting;

  @NonNull
  public final ISwitchButton SwitchIvoice;

  @NonNull
  public final ISwitchButton SwitchMessage;

  @NonNull
  public final ISwitchButton SwitchNotice;

  @NonNull
  public final ISwitchButton SwitchReward;

  @NonNull
  public final TextView TvNotificationTips;

  private ProfileActivityNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView CvNotificationSetting, @NonNull CardView LlNotice,
      @NonNull SuperTextView StvNotificationSetting, @NonNull ISwitchButton SwitchIvoice,
      @NonNull ISwitchButton SwitchMessage, @NonNull ISwitchButton SwitchNotice,
      @NonNull ISwitchButton SwitchReward, @NonNull TextView TvNotificationTips) {
    this.rootView = rootView;
    this.CvNotificationSetting = CvNotificationSetting;
    this.LlNotice = LlNotice;
    this.StvNotificationSetting = StvNotificationSetting;
    this.SwitchIvoice = SwitchIvoice;
    this.SwitchMessage = SwitchMessage;
    this.SwitchNotice = SwitchNotice;
    this.SwitchReward = SwitchReward;
    this.TvNotificationTips = TvNotificationTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand below means parent only shapes layout params;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityNoticeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // On any null lookup control leaves the block with id holding the view that failed, so only
    // the earliest absent view in this order reaches the error message.
    missingId: {
      id = R.id._cv_notification_setting;
      CardView CvNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (CvNotificationSetting == null) {
        break missingId;
      }

      id = R.id._ll_notice;
      // Assigning to CardView inserts a cast, so a view found under this id but of another class
      // fails with ClassCastException here rather than with the missing-view message.
      CardView LlNotice = ViewBindings.findChildViewById(rootView, id);
      if (LlNotice == null) {
        break missingId;
      }

      id = R.id._stv_notification_setting;
      SuperTextView StvNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (StvNotificationSetting == null) {
        break missingId;
      }

      id = R.id._switch_ivoice;
      ISwitchButton SwitchIvoice = ViewBindings.findChildViewById(rootView, id);
      if (SwitchIvoice == null) {
        break missingId;
      }

      id = R.id._switch_message;
      ISwitchButton SwitchMessage = ViewBindings.findChildViewById(rootView, id);
      if (SwitchMessage == null) {
        break missingId;
      }

      id = R.id._switch_notice;
      ISwitchButton SwitchNotice = ViewBindings.findChildViewById(rootView, id);
      if (SwitchNotice == null) {
        break missingId;
      }

      id = R.id._switch_reward;
      ISwitchButton SwitchReward = ViewBindings.findChildViewById(rootView, id);
      if (SwitchReward == null) {
        break missingId;
      }

      id = R.id._tv_notification_tips;
      TextView TvNotificationTips = ViewBindings.findChildViewById(rootView, id);
      if (TvNotificationTips == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the LinearLayout cast on the root is the
      // final check.
      return new ProfileActivityNoticeBinding((LinearLayout) rootView, CvNotificationSetting,
          LlNotice, StvNotificationSetting, SwitchIvoice, SwitchMessage, SwitchNotice, SwitchReward,
          TvNotificationTips);
    }
    // The numeric id is turned into its package:id/entry name, for example one ending in
    // id/_switch_reward, and appended to the message of the NullPointerException thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
