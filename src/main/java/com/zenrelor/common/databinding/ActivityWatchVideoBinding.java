/*
 * Wraps the activity_watch_video layout in an object holding its video player and progress
 * container. inflate builds the tree and optionally attaches it, and bind finds both views by id
 * under the root before building the binding. Either view missing makes bind throw a
 * NullPointerException naming its id.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;
import com.zenrelor.common.widget.camera.CommonVideoPlayerStd;

public final class ActivityWatchVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The player is found and cast to CommonVideoPlayerStd with no further setup; configuring it is
   * left to the caller.
   */
  @NonNull
  public final CommonVideoPlayerStd VideoPlayer;

  @NonNull
  public final RelativeLayout rlProgressbar;

  private ActivityWatchVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonVideoPlayerStd VideoPlayer, @NonNull RelativeLayout rlProgressbar) {
    this.rootView = rootView;
    this.VideoPlayer = VideoPlayer;
    this.rlProgressbar = rlProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout's root, which bind expects. When a parent is given it
    // is used only for layout params.
    View root = inflater.inflate(R.layout.activity_watch_video, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The player is checked before the progress container, so a layout missing both reports
    // _videoPlayer.
    missingId: {
      id = R.id._videoPlayer;
      CommonVideoPlayerStd VideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (VideoPlayer == null) {
        break missingId;
      }

      id = R.id.rl_progressbar;
      RelativeLayout rlProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityWatchVideoBinding((RelativeLayout) rootView, VideoPlayer, rlProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
