/*
 * Binds the store_new_fragment_main layout: a FrameLayout root with a fragment container, title
 * rows, a scene root, a loading view and two failure areas. Two of these areas are separate
 * layouts, so the instance holds StoreNewLayoutMainFailBinding and StoreNewTitleBarExpandBinding
 * objects instead of plain views. Each is built by handing the found view to that class's own
 * bind. Construction follows the usual route: inflate, then bind. bind resolves each id in order
 * and either returns a complete instance or throws a NullPointerException naming the first missing
 * id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.LockableNestedScrollView;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

public final class StoreNewFragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FragmentContainer;

  /**
   * A nested binding rather than a view; it wraps the view found under _layout_failed.
   */
  @NonNull
  public final StoreNewLayoutMainFailBinding LayoutFailed;

  @NonNull
  public final LinearLayout LayoutPartFail;

  @NonNull
  public final LinearLayout LlyTitle;

  /**
   * Likewise a nested binding, wrapping the view found under _lly_title_bar.
   */
  @NonNull
  public final StoreNewTitleBarExpandBinding LlyTitleBar;

  @NonNull
  public final CommonLoadingView Loadingview;

  @NonNull
  public final FrameLayout SceneRoot;

  @NonNull
  public final LockableNestedScrollView ScrollTitle;

  @NonNull
  public final ConstraintLayout TopBar;

  @NonNull
  public final TextView TvRefreshPartFail;

  @NonNull
  public final TextView TvTipPartFail;

  @NonNull
  public final TextView TvTitle1;

  @NonNull
  public final TextView TvTitle2;

  @NonNull
  public final TextView TvTitle3;

  /**
   * Only bind calls this, after all fourteen lookups and both nested binds have completed.
   */
  private StoreNewFragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout FragmentContainer, @NonNull StoreNewLayoutMainFailBinding LayoutFailed,
      @NonNull LinearLayout LayoutPartFail, @NonNull LinearLayout LlyTitle,
      @NonNull StoreNewTitleBarExpandBinding LlyTitleBar, @NonNull CommonLoadingView Loadingview,
      @NonNull FrameLayout SceneRoot, @NonNull LockableNestedScrollView ScrollTitle,
      @NonNull ConstraintLayout TopBar, @NonNull TextView TvRefreshPartFail,
      @NonNull TextView TvTipPartFail, @NonNull TextView TvTitle1, @NonNull TextView TvTitle2,
      @NonNull TextView TvTitle3) {
    this.rootView = rootView;
    this.FragmentContainer = FragmentContainer;
    this.LayoutFailed = LayoutFailed;
    this.LayoutPartFail = LayoutPartFail;
    this.LlyTitle = LlyTitle;
    this.LlyTitleBar = LlyTitleBar;
    this.Loadingview = Loadingview;
    this.SceneRoot = SceneRoot;
    this.ScrollTitle = ScrollTitle;
    this.TopBar = TopBar;
    this.TvRefreshPartFail = TvRefreshPartFail;
    this.TvTipPartFail = TvTipPartFail;
    this.TvTitle1 = TvTitle1;
    this.TvTitle2 = TvTitle2;
    this.TvTitle3 = TvTitle3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_new_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewFragmentMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id._fragment_container;
      FrameLayout FragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (FragmentContainer == null) {
        break missingId;
      }

      id = R.id._layout_failed;
      // Found as a plain View, because the typed wrapper comes from the nested bind on the next
      // step, not from the lookup.
      View LayoutFailed = ViewBindings.findChildViewById(rootView, id);
      if (LayoutFailed == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the later lookups. Anything it
      // raises therefore surfaces ahead of a missing view further down the list.
      StoreNewLayoutMainFailBinding binding_LayoutFailed = StoreNewLayoutMainFailBinding.bind(LayoutFailed);

      id = R.id._layout_part_fail;
      LinearLayout LayoutPartFail = ViewBindings.findChildViewById(rootView, id);
      if (LayoutPartFail == null) {
        break missingId;
      }

      id = R.id._lly_title;
      LinearLayout LlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (LlyTitle == null) {
        break missingId;
      }

      id = R.id._lly_title_bar;
      View LlyTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (LlyTitleBar == null) {
        break missingId;
      }
      // Same pattern for the title bar: the found view is wrapped right away, before _loadingview
      // and the rest are searched.
      StoreNewTitleBarExpandBinding binding_LlyTitleBar = StoreNewTitleBarExpandBinding.bind(LlyTitleBar);

      id = R.id._loadingview;
      CommonLoadingView Loadingview = ViewBindings.findChildViewById(rootView, id);
      if (Loadingview == null) {
        break missingId;
      }

      id = R.id._scene_root;
      FrameLayout SceneRoot = ViewBindings.findChildViewById(rootView, id);
      if (SceneRoot == null) {
        break missingId;
      }

      id = R.id._scroll_title;
      LockableNestedScrollView ScrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (ScrollTitle == null) {
        break missingId;
      }

      id = R.id._top_bar;
      ConstraintLayout TopBar = ViewBindings.findChildViewById(rootView, id);
      if (TopBar == null) {
        break missingId;
      }

      id = R.id._tv_refresh_part_fail;
      TextView TvRefreshPartFail = ViewBindings.findChildViewById(rootView, id);
      if (TvRefreshPartFail == null) {
        break missingId;
      }

      id = R.id._tv_tip_part_fail;
      TextView TvTipPartFail = ViewBindings.findChildViewById(rootView, id);
      if (TvTipPartFail == null) {
        break missingId;
      }

      id = R.id._tv_title1;
      TextView TvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle1 == null) {
        break missingId;
      }

      id = R.id._tv_title2;
      TextView TvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle2 == null) {
        break missingId;
      }

      id = R.id._tv_title3;
      TextView TvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle3 == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type; it runs only after
      // every lookup has succeeded.
      return new StoreNewFragmentMainBinding((FrameLayout) rootView, FragmentContainer,
          binding_LayoutFailed, LayoutPartFail, LlyTitle, binding_LlyTitleBar, Loadingview,
          SceneRoot, ScrollTitle, TopBar, TvRefreshPartFail, TvTipPartFail, TvTitle1, TvTitle2,
          TvTitle3);
    }
    // The resource name makes the message readable; the id is whichever lookup broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
