/*
 * Binds a message failure layout whose root is a CardView to typed fields for that card, a
 * background image and a tip text view. Both inflate overloads funnel into bind. bind casts the
 * root before looking up the two children and throws NullPointerException naming the first missing
 * id.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.mogo.R;

public final class LayoutDataMessageFailureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same view as rootView: it is the cast root, not a child found by id.
   */
  @NonNull
  public final CardView CvApiMessageDataError;

  @NonNull
  public final ImageView IvBg;

  @NonNull
  public final TextView IvTip;

  private LayoutDataMessageFailureBinding(@NonNull CardView rootView,
      @NonNull CardView CvApiMessageDataError, @NonNull ImageView IvBg, @NonNull TextView IvTip) {
    this.rootView = rootView;
    this.CvApiMessageDataError = CvApiMessageDataError;
    this.IvBg = IvBg;
    this.IvTip = IvTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataMessageFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataMessageFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the parent can supply layout params.
    // Adding happens next only if requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_data_message_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataMessageFailureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CardView fails with ClassCastException
      // before any child lookup.
      CardView CvApiMessageDataError = (CardView) rootView;

      id = R.id._iv_bg;
      ImageView IvBg = ViewBindings.findChildViewById(rootView, id);
      if (IvBg == null) {
        break missingId;
      }

      id = R.id._iv_tip;
      TextView IvTip = ViewBindings.findChildViewById(rootView, id);
      if (IvTip == null) {
        break missingId;
      }

      return new LayoutDataMessageFailureBinding((CardView) rootView, CvApiMessageDataError, IvBg,
          IvTip);
    }
    // id holds the last lookup tried: R.id._iv_bg if the image is missing, or R.id._iv_tip if only
    // the text view is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
