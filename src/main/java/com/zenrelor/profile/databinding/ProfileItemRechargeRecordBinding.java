/*
 * Gives typed access to the placeholder view and three text views of the
 * profile_item_recharge_record layout, which is rooted in a CardView. The inflate overloads
 * inflate the layout and hand the root to bind. bind checks the four ids in order and returns a
 * binding only when all are present; otherwise it throws, naming the first missing id.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileItemRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View Placeholder;

  @NonNull
  public final TextView TvTime;

  @NonNull
  public final TextView TvType;

  @NonNull
  public final TextView tvIpoint;

  private ProfileItemRechargeRecordBinding(@NonNull CardView rootView,
      @NonNull View Placeholder, @NonNull TextView TvTime, @NonNull TextView TvType,
      @NonNull TextView tvIpoint) {
    this.rootView = rootView;
    this.Placeholder = Placeholder;
    this.TvTime = TvTime;
    this.TvType = TvType;
    this.tvIpoint = tvIpoint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment happens below, so bind
    // never receives the parent instead of the card root.
    View root = inflater.inflate(R.layout.profile_item_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemRechargeRecordBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so a layout lacking both
      // _placeholder and _tv_time reports only _placeholder.
      id = R.id._placeholder;
      View Placeholder = ViewBindings.findChildViewById(rootView, id);
      if (Placeholder == null) {
        break missingId;
      }

      id = R.id._tv_time;
      TextView TvTime = ViewBindings.findChildViewById(rootView, id);
      if (TvTime == null) {
        break missingId;
      }

      id = R.id._tv_type;
      TextView TvType = ViewBindings.findChildViewById(rootView, id);
      if (TvType == null) {
        break missingId;
      }

      id = R.id.tv_ipoint;
      TextView tvIpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvIpoint == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, even when all four children are
      // found.
      return new ProfileItemRechargeRecordBinding((CardView) rootView, Placeholder, TvTime, TvType,
          tvIpoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
