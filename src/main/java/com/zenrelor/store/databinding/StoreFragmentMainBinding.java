/*
 * Wraps the inflated R.layout.store_fragment_main tree, a RelativeLayout root that holds a tab
 * strip, a loading view and a ViewPager. bind looks up the four children in order, takes RlContent
 * straight from the root, and throws naming the first missing id. inflate creates the tree and
 * delegates to bind.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class StoreFragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FlTabs;

  /**
   * A MagicIndicator from a third-party library. The view at _layout_tabs must be that class, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator LayoutTabs;

  @NonNull
  public final CommonLoadingView LoadingView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout RlContent;

  @NonNull
  public final ViewPager VpContent;

  private StoreFragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout FlTabs, @NonNull MagicIndicator LayoutTabs,
      @NonNull CommonLoadingView LoadingView, @NonNull RelativeLayout RlContent,
      @NonNull ViewPager VpContent) {
    this.rootView = rootView;
    this.FlTabs = FlTabs;
    this.LayoutTabs = LayoutTabs;
    this.LoadingView = LoadingView;
    this.RlContent = RlContent;
    this.VpContent = VpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the layout itself. Attaching, when requested,
    // goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.store_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that the exception names the view that is missing.
    int id;
    missingId: {
      id = R.id._fl_tabs;
      FrameLayout FlTabs = ViewBindings.findChildViewById(rootView, id);
      if (FlTabs == null) {
        break missingId;
      }

      id = R.id._layout_tabs;
      MagicIndicator LayoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTabs == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      // RlContent is the root, so it comes from a cast without a null check. A root that is not a
      // RelativeLayout fails here with ClassCastException, before _vp_content is searched.
      RelativeLayout RlContent = (RelativeLayout) rootView;

      id = R.id._vp_content;
      ViewPager VpContent = ViewBindings.findChildViewById(rootView, id);
      if (VpContent == null) {
        break missingId;
      }

      return new StoreFragmentMainBinding((RelativeLayout) rootView, FlTabs, LayoutTabs,
          LoadingView, RlContent, VpContent);
    }
    // Because the RlContent step cannot break out, the reported id is one of _fl_tabs,
    // _layout_tabs, _loading_view or _vp_content, whichever is absent first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
