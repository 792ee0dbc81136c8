/*
 * Binds the app_layout_guide_home_notification layout: a ConstraintLayout root holding two bracket
 * images, an icon, an up image, a SuperTextView jump button and a text view. Both inflate
 * overloads create the view tree and hand it to bind, which is also the entry point for a root
 * created elsewhere. bind either returns an instance with every field set or throws, so no field
 * is ever null once the binding exists. The binding keeps no other state; each call to inflate
 * produces a fresh, independent view tree.
 */
package com.zenrelor.mogo.databinding;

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
import com.zenrelor.mogo.R;

public final class AppLayoutGuideHomeNotificationBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object that was passed to bind, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeGuideNotificationBracketsLeft;

  @NonNull
  public final ImageView homeGuideNotificationBracketsRight;

  @NonNull
  public final ImageView homeGuideNotificationIcon;

  @NonNull
  public final SuperTextView homeGuideNotificationJumpBtn;

  /**
   * Declared as a plain TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView homeGuideNotificationText;

  /**
   * Looked up last in bind, so a missing up image is reported only when the five earlier views
   * were all found.
   */
  @NonNull
  public final ImageView homeGuideNotificationUp;

  private AppLayoutGuideHomeNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeGuideNotificationBracketsLeft,
      @NonNull ImageView homeGuideNotificationBracketsRight,
      @NonNull ImageView homeGuideNotificationIcon,
      @NonNull SuperTextView homeGuideNotificationJumpBtn,
      @NonNull TextView homeGuideNotificationText, @NonNull ImageView homeGuideNotificationUp) {
    this.rootView = rootView;
    this.homeGuideNotificationBracketsLeft = homeGuideNotificationBracketsLeft;
    this.homeGuideNotificationBracketsRight = homeGuideNotificationBracketsRight;
    this.homeGuideNotificationIcon = homeGuideNotificationIcon;
    this.homeGuideNotificationJumpBtn = homeGuideNotificationJumpBtn;
    this.homeGuideNotificationText = homeGuideNotificationText;
    this.homeGuideNotificationUp = homeGuideNotificationUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutGuideHomeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, giving a detached root that the caller must
    // add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutGuideHomeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing false here and calling addView
    // separately means bind always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.app_layout_guide_home_notification, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutGuideHomeNotificationBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its resource name.
    int id;
    // The first absent view ends the block through break; the remaining lookups are skipped and
    // that view's id drives the error message.
    missingId: {
      id = R.id.home_guide_notification_brackets_left;
      ImageView homeGuideNotificationBracketsLeft = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideNotificationBracketsLeft == null) {
        break missingId;
      }

      id = R.id.home_guide_notification_brackets_right;
      ImageView homeGuideNotificationBracketsRight = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideNotificationBracketsRight == null) {
        break missingId;
      }

      id = R.id.home_guide_notification_icon;
      ImageView homeGuideNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideNotificationIcon == null) {
        break missingId;
      }

      id = R.id.home_guide_notification_jump_btn;
      SuperTextView homeGuideNotificationJumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideNotificationJumpBtn == null) {
        break missingId;
      }

      id = R.id.home_guide_notification_text;
      TextView homeGuideNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideNotificationText == null) {
        break missingId;
      }

      id = R.id.home_guide_notification_up;
      ImageView homeGuideNotificationUp = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideNotificationUp == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout's top element is one; a different root type
      // throws ClassCastException rather than the missing-view error.
      return new AppLayoutGuideHomeNotificationBinding((ConstraintLayout) rootView,
          homeGuideNotificationBracketsLeft, homeGuideNotificationBracketsRight,
          homeGuideNotificationIcon, homeGuideNotificationJumpBtn, homeGuideNotificationText,
          homeGuideNotificationUp);
    }
    // getResourceName turns the numeric id into its full resource name so the error names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
