/*
 * Wraps a card layout whose root is a SwipeMenuLayout, exposing its button, image and three text
 * views as typed fields. Both inflate overloads end in bind, which looks up each child by id and
 * only then calls the private constructor. If any of the five children is absent, bind throws
 * NullPointerException naming that id, so a returned binding always has every field set.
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

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.mogo.R;

public final class LayoutCardUserIpointBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SuperTextView tvIpointTooLow;

  @NonNull
  public final TextView tvIpontValue;

  @NonNull
  public final TextView tvUseRecord;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has passed.
   */
  private LayoutCardUserIpointBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SwipeMenuLayout SwipeLayout, @NonNull Button btnTopUp, @NonNull ImageView ivLogo,
      @NonNull SuperTextView tvIpointTooLow, @NonNull TextView tvIpontValue,
      @NonNull TextView tvUseRecord) {
    this.rootView = rootView;
    this.SwipeLayout = SwipeLayout;
    this.btnTopUp = btnTopUp;
    this.ivLogo = ivLogo;
    this.tvIpointTooLow = tvIpointTooLow;
    this.tvIpontValue = tvIpontValue;
    this.tvUseRecord = tvUseRecord;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardUserIpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardUserIpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching stays false, so LayoutInflater can use the parent for
    // layout params while the add below happens only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_card_user_ipoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardUserIpointBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If the root is not a SwipeMenuLayout, this throws ClassCastException before any lookup
      // runs.
      SwipeMenuLayout SwipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.btn_top_up;
      Button btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      // This id comes from the com.zenrelor.im R class, not this module's R, so the lookup
      // succeeds only if the layout carries that id.
      id = com.zenrelor.im.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_ipoint_too_low;
      SuperTextView tvIpointTooLow = ViewBindings.findChildViewById(rootView, id);
      if (tvIpointTooLow == null) {
        break missingId;
      }

      id = R.id.tv_ipont_value;
      TextView tvIpontValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIpontValue == null) {
        break missingId;
      }

      id = R.id.tv_use_record;
      TextView tvUseRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRecord == null) {
        break missingId;
      }

      return new LayoutCardUserIpointBinding((SwipeMenuLayout) rootView, SwipeLayout, btnTopUp,
          ivLogo, tvIpointTooLow, tvIpontValue, tvUseRecord);
    }
    // Reached only through a break, with id holding the first lookup that returned null. For
    // example, if btn_top_up is found but iv_logo is not, the message names iv_logo in Android's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
