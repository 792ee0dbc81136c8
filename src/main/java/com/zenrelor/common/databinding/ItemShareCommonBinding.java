/*
 * Binds the item_share_common layout: a LinearLayout root with a required ImageView and TextView.
 * inflate creates the tree, optionally adds it to parent, then calls bind, which checks both views
 * and returns a binding whose fields are never null.
 */
package com.zenrelor.common.databinding;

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

import com.zenrelor.common.R;

public final class ItemShareCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvChanelLogo;

  @NonNull
  public final TextView TvChanelText;

  private ItemShareCommonBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvChanelLogo,
      @NonNull TextView TvChanelText) {
    this.rootView = rootView;
    this.IvChanelLogo = IvChanelLogo;
    this.TvChanelText = TvChanelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, which bind needs; parent only shapes
    // its layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCommonBinding bind(@NonNull View rootView) {
    // The field IvChanelLogo maps to id _iv_chanel_logo, and TvChanelText to _tv_chanel_text, so
    // searching by field name will not find the layout id.
    ImageView _iv_chanel_logo = ViewBindings.findChildViewById(rootView, R.id._iv_chanel_logo);
    if (_iv_chanel_logo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id._iv_chanel_logo)));
    }

    TextView _tv_chanel_text = ViewBindings.findChildViewById(rootView, R.id._tv_chanel_text);
    if (_tv_chanel_text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id._tv_chanel_text)));
    }

    // Reached only when both lookups succeed; the root cast throws ClassCastException for a root
    // that is not a LinearLayout.
    return new ItemShareCommonBinding((LinearLayout) rootView, _iv_chanel_logo, _tv_chanel_text);
  }
}
