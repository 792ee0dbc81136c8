/*
 * Binds the item_card_push_message_fold_2 layout, a RelativeLayout with three CardViews, a message
 * count label, a divider view and the same button, logo, content and time children used by the
 * single push message card. inflate creates the layout and calls bind. bind resolves all nine
 * children under the root in declaration order and only then casts the root and builds the
 * binding. Every field is required, so a layout variant lacking any of them cannot be bound.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.mogo.R;

public final class ItemCardPushMessageFold2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView BgCard;

  @NonNull
  public final CardView CvContent;

  @NonNull
  public final CardView CvMessages;

  @NonNull
  public final TextView TvPushMessageCount;

  @NonNull
  public final View ViewLinePushMessage;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, and it passes views already confirmed non-null, which is
   * what the NonNull annotations on the public fields rely on.
   */
  private ItemCardPushMessageFold2Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView BgCard, @NonNull CardView CvContent, @NonNull CardView CvMessages,
      @NonNull TextView TvPushMessageCount, @NonNull View ViewLinePushMessage,
      @NonNull Button btnAction, @NonNull ImageView ivLogo, @NonNull TextView tvContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.BgCard = BgCard;
    this.CvContent = CvContent;
    this.CvMessages = CvMessages;
    this.TvPushMessageCount = TvPushMessageCount;
    this.ViewLinePushMessage = ViewLinePushMessage;
    this.btnAction = btnAction;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPushMessageFold2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPushMessageFold2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added to parent here instead,
    // after which bind runs on the same root either way.
    View root = inflater.inflate(R.layout.item_card_push_message_fold_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPushMessageFold2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id first, then looks it up; break leaves the block with id still naming
      // the failed lookup.
      id = R.id._bg_card;
      CardView BgCard = ViewBindings.findChildViewById(rootView, id);
      if (BgCard == null) {
        break missingId;
      }

      id = R.id._cv_content;
      CardView CvContent = ViewBindings.findChildViewById(rootView, id);
      if (CvContent == null) {
        break missingId;
      }

      id = R.id._cv_messages;
      CardView CvMessages = ViewBindings.findChildViewById(rootView, id);
      if (CvMessages == null) {
        break missingId;
      }

      id = R.id._tv_push_message_count;
      TextView TvPushMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (TvPushMessageCount == null) {
        break missingId;
      }

      id = R.id._view_line_push_message;
      // Typed as plain View, so any widget with this id satisfies the lookup.
      View ViewLinePushMessage = ViewBindings.findChildViewById(rootView, id);
      if (ViewLinePushMessage == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Taken from com.zenrelor.im.R, unlike the other ids here, which come from this module's
      // R.
      id = com.zenrelor.im.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported even
      // when the root type is also wrong.
      return new ItemCardPushMessageFold2Binding((RelativeLayout) rootView, BgCard, CvContent,
          CvMessages, TvPushMessageCount, ViewLinePushMessage, btnAction, ivLogo, tvContent,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
