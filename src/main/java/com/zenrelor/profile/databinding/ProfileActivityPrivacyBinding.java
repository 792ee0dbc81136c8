/*
 * Gives typed access to the three ISwitchButton switches of the profile_activity_privacy layout
 * under a LinearLayout root. inflate builds the view tree and passes it to bind, which looks up
 * each switch by id and either calls the private constructor or throws naming the first absent
 * one.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.ISwitchButton;
import com.zenrelor.profile.R;

public final class ProfileActivityPrivacyBinding implements ViewBinding {

  /**
   * Private root, typed as LinearLayout through the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ISwitchButton SwitchEmail;

  @NonNull
  public final ISwitchButton SwitchMessage;

  @NonNull
  public final ISwitchButton SwitchPhone;

  private ProfileActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ISwitchButton SwitchEmail, @NonNull ISwitchButton SwitchMessage,
      @NonNull ISwitchButton SwitchPhone) {
    this.rootView = rootView;
    this.SwitchEmail = SwitchEmail;
    this.SwitchMessage = SwitchMessage;
    this.SwitchPhone = SwitchPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards when asked; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out with id holding that switch's id, so the message names the first
    // absent one in email, message, phone order.
    missingId: {
      id = R.id._switch_email;
      ISwitchButton SwitchEmail = ViewBindings.findChildViewById(rootView, id);
      if (SwitchEmail == null) {
        break missingId;
      }

      id = R.id._switch_message;
      ISwitchButton SwitchMessage = ViewBindings.findChildViewById(rootView, id);
      if (SwitchMessage == null) {
        break missingId;
      }

      id = R.id._switch_phone;
      ISwitchButton SwitchPhone = ViewBindings.findChildViewById(rootView, id);
      if (SwitchPhone == null) {
        break missingId;
      }

      return new ProfileActivityPrivacyBinding((LinearLayout) rootView, SwitchEmail, SwitchMessage,
          SwitchPhone);
    }
    // Resolves the id to its package:id/entry name, for example one ending in id/_switch_phone,
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
