/*
 * Binds the layout_common_video_player_std layout to final typed fields: a RelativeLayout root
 * with nineteen child views, including seek and progress bars, a surface container, and text and
 * image views. inflate loads the layout and passes the root to bind. bind resolves each child by
 * ID in a fixed sequence and builds the holder only when all nineteen are present. The binding
 * keeps no state beyond these references, so binding the same root twice gives two holders that
 * point at the same view objects.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class LayoutCommonVideoPlayerStdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FlyPostMark;

  @NonNull
  public final TextView TvTextUnderPlay;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivStateCtrl;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Private, so instances come only from bind, which guarantees the non-null arguments. The
   * parameter order matches the argument list at the end of bind.
   */
  private LayoutCommonVideoPlayerStdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout FlyPostMark, @NonNull TextView TvTextUnderPlay, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ImageView ivStateCtrl,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull ImageView poster, @NonNull ImageView start,
      @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.FlyPostMark = FlyPostMark;
    this.TvTextUnderPlay = TvTextUnderPlay;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivStateCtrl = ivStateCtrl;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.poster = poster;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonVideoPlayerStdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonVideoPlayerStdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. When attachToParent is true, addView adds the root
    // instead, which needs a non-null parent, and bind then runs on the attached root.
    View root = inflater.inflate(R.layout.layout_common_video_player_std, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonVideoPlayerStdBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block is the single failure exit. Any null lookup breaks out with id still
    // holding the ID just searched, so the error names the first missing view in this sequence.
    // For example, if both back and total are missing, only back is reported, because its lookup
    // comes earlier.
    missingId: {
      // Lookups search the children of rootView, not rootView itself. The generic result is cast
      // at assignment, so a view with this ID but another class throws ClassCastException instead
      // of taking the missing-view path.
      id = R.id._fly_post_mark;
      FrameLayout FlyPostMark = ViewBindings.findChildViewById(rootView, id);
      if (FlyPostMark == null) {
        break missingId;
      }

      id = R.id._tv_text_under_play;
      TextView TvTextUnderPlay = ViewBindings.findChildViewById(rootView, id);
      if (TvTextUnderPlay == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_state_ctrl;
      ImageView ivStateCtrl = ViewBindings.findChildViewById(rootView, id);
      if (ivStateCtrl == null) {
        break missingId;
      }

      // layoutBottom and layoutTop are different container types, LinearLayout and RelativeLayout.
      // Changing either one in the layout means changing its field type and this lookup as well.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nineteen lookups succeed. A layout with
      // another root type therefore fails here with ClassCastException.
      return new LayoutCommonVideoPlayerStdBinding((RelativeLayout) rootView, FlyPostMark,
          TvTextUnderPlay, back, backTiny, bottomProgress, bottomSeekProgress, clarity, current,
          fullscreen, ivStateCtrl, layoutBottom, layoutTop, loading, poster, start, startLayout,
          surfaceContainer, title, total);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, and the failure is raised as an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
