/*
 * Binds a guide page layout whose root is a RelativeLayout holding a BannerIndicator, a skip
 * TextView, a CustomVideoView and a ViewPager. inflate builds the view tree unattached and passes
 * its root to bind. bind resolves the four children in a fixed order and either returns a binding
 * holding them or throws an exception naming the first one not found.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenrelor.common.widget.BannerIndicator;
import com.zenrelor.common.widget.CustomVideoView;
import com.zenrelor.iapp.R;

public final class ActivityGuidepageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerIndicator Indicators;

  @NonNull
  public final TextView TvSkip;

  @NonNull
  public final CustomVideoView ViewVideo;

  @NonNull
  public final ViewPager VpContent;

  private ActivityGuidepageBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerIndicator Indicators, @NonNull TextView TvSkip,
      @NonNull CustomVideoView ViewVideo, @NonNull ViewPager VpContent) {
    this.rootView = rootView;
    this.Indicators = Indicators;
    this.TvSkip = TvSkip;
    this.ViewVideo = ViewVideo;
    this.VpContent = VpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidepageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller gets a detached root and must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root rather than the parent, which bind
    // needs; when attachToParent is true the root is added by hand, so parent must not be null.
    View root = inflater.inflate(com.zenrelor.mogo.R.layout.activity_guidepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidepageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; if both Indicators and TvSkip were absent, the exception would
      // name only _indicators.
      id = R.id._indicators;
      BannerIndicator Indicators = ViewBindings.findChildViewById(rootView, id);
      if (Indicators == null) {
        break missingId;
      }

      id = R.id._tv_skip;
      TextView TvSkip = ViewBindings.findChildViewById(rootView, id);
      if (TvSkip == null) {
        break missingId;
      }

      id = R.id._view_video;
      CustomVideoView ViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (ViewVideo == null) {
        break missingId;
      }

      id = R.id._vp_content;
      ViewPager VpContent = ViewBindings.findChildViewById(rootView, id);
      if (VpContent == null) {
        break missingId;
      }

      // rootView is cast without a check, so bind accepts only a root that is a RelativeLayout or
      // a subclass of it.
      return new ActivityGuidepageBinding((RelativeLayout) rootView, Indicators, TvSkip, ViewVideo,
          VpContent);
    }
    // getResourceName expands the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
