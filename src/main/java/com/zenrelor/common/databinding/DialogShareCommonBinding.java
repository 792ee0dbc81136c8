/*
 * Binds R.layout.dialog_share_common, a FrameLayout root with seven children: a banner image, a
 * CommonLoadingView, a channel RecyclerView, title and content texts, a top bar view and a content
 * LinearLayout. inflate builds the tree and hands it to bind, which looks them up by id in
 * declaration order. bind returns them as final fields, or throws NullPointerException with the
 * first missing id's resource name.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;

public final class DialogShareCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView IvBanner;

  /**
   * bind assigns the found view to this type, so the view with this id must be a CommonLoadingView
   * or a subclass.
   */
  @NonNull
  public final CommonLoadingView Loadingview;

  @NonNull
  public final RecyclerView RcvChannel;

  @NonNull
  public final TextView TvContent;

  @NonNull
  public final TextView TvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View VTopBar;

  /**
   * Found by the id R.id.ll_content among the root's children; it is a separate LinearLayout, not
   * the FrameLayout root.
   */
  @NonNull
  public final LinearLayout llContent;

  private DialogShareCommonBinding(@NonNull FrameLayout rootView, @NonNull ImageView IvBanner,
      @NonNull CommonLoadingView Loadingview, @NonNull RecyclerView RcvChannel,
      @NonNull TextView TvContent, @NonNull TextView TvTitle, @NonNull View VTopBar,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.IvBanner = IvBanner;
    this.Loadingview = Loadingview;
    this.RcvChannel = RcvChannel;
    this.TvContent = TvContent;
    this.TvTitle = TvTitle;
    this.VTopBar = VTopBar;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root, not the parent, reaches bind and its cast.
    View root = inflater.inflate(R.layout.dialog_share_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCommonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Example: if the first five views exist but _v_top_bar does not, id is R.id._v_top_bar when
    // the block breaks, and ll_content is never checked.
    missingId: {
      id = R.id._iv_banner;
      ImageView IvBanner = ViewBindings.findChildViewById(rootView, id);
      if (IvBanner == null) {
        break missingId;
      }

      id = R.id._loadingview;
      CommonLoadingView Loadingview = ViewBindings.findChildViewById(rootView, id);
      if (Loadingview == null) {
        break missingId;
      }

      id = R.id._rcv_channel;
      RecyclerView RcvChannel = ViewBindings.findChildViewById(rootView, id);
      if (RcvChannel == null) {
        break missingId;
      }

      id = R.id._tv_content;
      TextView TvContent = ViewBindings.findChildViewById(rootView, id);
      if (TvContent == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id._v_top_bar;
      View VTopBar = ViewBindings.findChildViewById(rootView, id);
      if (VTopBar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      return new DialogShareCommonBinding((FrameLayout) rootView, IvBanner, Loadingview, RcvChannel,
          TvContent, TvTitle, VTopBar, llContent);
    }
    // Reached only through a break; getResourceName gives the full package:type/name string used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
