/*
 * Gives typed access to the item_card_push_message layout, a SwipeMenuLayout row holding an action
 * button, a logo, content text and a time label. inflate builds the layout and delegates to bind,
 * which checks the four children in a fixed order and stops at the first one missing. The root is
 * both rootView and SwipeLayout, so code using either field acts on the same view.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.mogo.R;

public final class ItemCardPushMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemCardPushMessageBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SwipeMenuLayout SwipeLayout, @NonNull Button btnAction, @NonNull ImageView ivLogo,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.SwipeLayout = SwipeLayout;
    this.btnAction = btnAction;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPushMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPushMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_push_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPushMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // child lookup runs.
      SwipeMenuLayout SwipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The logo id comes from com.zenrelor.im.R rather than this module's R; the layout must
      // carry that exact id or bind throws here.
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

      return new ItemCardPushMessageBinding((SwipeMenuLayout) rootView, SwipeLayout, btnAction,
          ivLogo, tvContent, tvTime);
    }
    // If both tv_content and tv_time were missing, only tv_content would be reported, since the
    // block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
