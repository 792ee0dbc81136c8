/*
 * Binds the im_jz_layout_std_preview layout: a RelativeLayout root plus 22 required child views of
 * image, text, progress, seek-bar and layout types, each found by id. inflate builds the tree,
 * optionally adds it to parent, and hands the inflated root to bind. bind looks every view up in a
 * fixed order and throws on the first one missing, so a binding exists only when all 22 were
 * found. After construction every field is final and none is null, so callers can use them without
 * checks.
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

public final class ImJzLayoutStdPreviewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  /**
   * bottomProgress is a plain ProgressBar while bottomSeekProgress is a SeekBar; changing either
   * widget type in the layout requires the matching change here, in the constructor and in bind.
   */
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

  /**
   * layoutTop is typed RelativeLayout but layoutBottom is a LinearLayout, so a container swap in
   * the layout must be mirrored in this declaration and in the matching lookup.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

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

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * All 23 parameters are positional and many share a type, so swapping two ImageView or TextView
   * arguments would still compile and silently bind the wrong view; keep the order in step with
   * the call at the end of bind.
   */
  private ImJzLayoutStdPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ImageView ivStateCtrl,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull ImageView start,
      @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView title, @NonNull TextView total, @NonNull TextView videoCurrentTime) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivStateCtrl = ivStateCtrl;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.videoCurrentTime = videoCurrentTime;
  }

  /**
   * Returns the RelativeLayout type instead of plain View, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImJzLayoutStdPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImJzLayoutStdPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: with true the inflater would return parent instead of the new
    // root, and bind would then search parent's whole tree.
    View root = inflater.inflate(R.layout.im_jz_layout_std_preview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so every lookup stays within this layout even after
    // it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ImJzLayoutStdPreviewBinding bind(@NonNull View rootView) {
    // The result is cast to ImageView on assignment, so an id bound to a different view type
    // throws ClassCastException rather than the NullPointerException below.
    ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
    if (back == null) {
      // Example: if back is missing, the message is "Missing required view with ID: " followed by
      // getResourceName's package:type/entry form ending in id/back.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.back)));
    }

    // Checks run in alphabetical order of id, so when several views are missing only the first in
    // that order is reported; fixing it may surface the next.
    ImageView back_tiny = ViewBindings.findChildViewById(rootView, R.id.back_tiny);
    if (back_tiny == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.back_tiny)));
    }

    ImageView battery_level = ViewBindings.findChildViewById(rootView, R.id.battery_level);
    if (battery_level == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.battery_level)));
    }

    LinearLayout battery_time_layout = ViewBindings.findChildViewById(rootView, R.id.battery_time_layout);
    if (battery_time_layout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.battery_time_layout)));
    }

    ProgressBar bottom_progress = ViewBindings.findChildViewById(rootView, R.id.bottom_progress);
    if (bottom_progress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.bottom_progress)));
    }

    // bottom_seek_progress must be a SeekBar in the layout, since a plain ProgressBar under this
    // id would fail the cast.
    SeekBar bottom_seek_progress = ViewBindings.findChildViewById(rootView, R.id.bottom_seek_progress);
    if (bottom_seek_progress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.bottom_seek_progress)));
    }

    TextView clarity = ViewBindings.findChildViewById(rootView, R.id.clarity);
    if (clarity == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.clarity)));
    }

    TextView current = ViewBindings.findChildViewById(rootView, R.id.current);
    if (current == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.current)));
    }

    ImageView fullscreen = ViewBindings.findChildViewById(rootView, R.id.fullscreen);
    if (fullscreen == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.fullscreen)));
    }

    ImageView iv_state_ctrl = ViewBindings.findChildViewById(rootView, R.id.iv_state_ctrl);
    if (iv_state_ctrl == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.iv_state_ctrl)));
    }

    LinearLayout layout_bottom = ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
    if (layout_bottom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.layout_bottom)));
    }

    // layout_top must be a RelativeLayout, matching the field type; a LinearLayout here would fail
    // with ClassCastException.
    RelativeLayout layout_top = ViewBindings.findChildViewById(rootView, R.id.layout_top);
    if (layout_top == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.layout_top)));
    }

    ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
    if (loading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.loading)));
    }

    TextView replay_text = ViewBindings.findChildViewById(rootView, R.id.replay_text);
    if (replay_text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.replay_text)));
    }

    TextView retry_btn = ViewBindings.findChildViewById(rootView, R.id.retry_btn);
    if (retry_btn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.retry_btn)));
    }

    LinearLayout retry_layout = ViewBindings.findChildViewById(rootView, R.id.retry_layout);
    if (retry_layout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.retry_layout)));
    }

    ImageView start = ViewBindings.findChildViewById(rootView, R.id.start);
    if (start == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.start)));
    }

    LinearLayout start_layout = ViewBindings.findChildViewById(rootView, R.id.start_layout);
    if (start_layout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.start_layout)));
    }

    // surface_container is required like the rest; there are no optional views in this binding, so
    // removing any id from the layout makes bind always throw.
    FrameLayout surface_container = ViewBindings.findChildViewById(rootView, R.id.surface_container);
    if (surface_container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.surface_container)));
    }

    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title)));
    }

    TextView total = ViewBindings.findChildViewById(rootView, R.id.total);
    if (total == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.total)));
    }

    // Last of the 22 checks; reaching the return below means every lookup succeeded.
    TextView video_current_time = ViewBindings.findChildViewById(rootView, R.id.video_current_time);
    if (video_current_time == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.video_current_time)));
    }

    // The root is cast to RelativeLayout only now, so a root of another type throws
    // ClassCastException after all child lookups have passed.
    return new ImJzLayoutStdPreviewBinding((RelativeLayout) rootView, back, back_tiny,
        battery_level, battery_time_layout, bottom_progress, bottom_seek_progress, clarity, current,
        fullscreen, iv_state_ctrl, layout_bottom, layout_top, loading, replay_text, retry_btn,
        retry_layout, start, start_layout, surface_container, title, total, video_current_time);
  }
}
