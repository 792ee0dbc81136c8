/*
 * Binds device_item_autobuy_history, a CardView root, to six typed child fields, including a
 * LinearLayout container and a SuperTextView from com.coorchice.library. inflate creates the tree
 * and passes the root to bind, which looks up each child in turn and is the only caller of the
 * private constructor. A missing child raises a NullPointerException naming the first absent id,
 * and a root that is not a CardView fails the cast.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.device.R;

public final class DeviceItemAutobuyHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView Arrow;

  /**
   * Held as a LinearLayout; because bind assigns the lookup result to that type, a view of another
   * class at _ly_content throws ClassCastException.
   */
  @NonNull
  public final LinearLayout LyContent;

  @NonNull
  public final TextView TvEndTime;

  /**
   * Likewise, the view found at _tv_label must be a SuperTextView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SuperTextView TvLabel;

  @NonNull
  public final TextView TvName;

  @NonNull
  public final TextView TvStartTime;

  private DeviceItemAutobuyHistoryBinding(@NonNull CardView rootView, @NonNull ImageView Arrow,
      @NonNull LinearLayout LyContent, @NonNull TextView TvEndTime,
      @NonNull SuperTextView TvLabel, @NonNull TextView TvName, @NonNull TextView TvStartTime) {
    this.rootView = rootView;
    this.Arrow = Arrow;
    this.LyContent = LyContent;
    this.TvEndTime = TvEndTime;
    this.TvLabel = TvLabel;
    this.TvName = TvName;
    this.TvStartTime = TvStartTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemAutobuyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no layout params from the XML until a container adds it and
    // supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemAutobuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the layout root is returned; it is attached below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_item_autobuy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemAutobuyHistoryBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // Six lookups run from _arrow to _tv_start_time; with _tv_label and _tv_name both gone,
    // _tv_label is reported because it is checked first.
    missingId: {
      id = R.id._arrow;
      ImageView Arrow = ViewBindings.findChildViewById(rootView, id);
      if (Arrow == null) {
        break missingId;
      }

      id = R.id._ly_content;
      LinearLayout LyContent = ViewBindings.findChildViewById(rootView, id);
      if (LyContent == null) {
        break missingId;
      }

      id = R.id._tv_end_time;
      TextView TvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (TvEndTime == null) {
        break missingId;
      }

      id = R.id._tv_label;
      SuperTextView TvLabel = ViewBindings.findChildViewById(rootView, id);
      if (TvLabel == null) {
        break missingId;
      }

      id = R.id._tv_name;
      TextView TvName = ViewBindings.findChildViewById(rootView, id);
      if (TvName == null) {
        break missingId;
      }

      id = R.id._tv_start_time;
      TextView TvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (TvStartTime == null) {
        break missingId;
      }

      // Reached only after all six lookups found their views.
      return new DeviceItemAutobuyHistoryBinding((CardView) rootView, Arrow, LyContent, TvEndTime,
          TvLabel, TvName, TvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
