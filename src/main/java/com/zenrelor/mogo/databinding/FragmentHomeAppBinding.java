/*
 * Gives typed, direct access to the views of the fragment_home_app layout so callers never look
 * them up by id again. Both inflate overloads inflate that layout and pass the root to bind. bind
 * finds each of the fourteen required children in a fixed order and stops at the first one it
 * cannot find. When all are present it builds the immutable holder through the private
 * constructor. The root must be a CoordinatorLayout, and getRoot returns the exact view that was
 * passed to bind.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.iapp.R;
import com.zenrelor.scalebanner.ScaleBannerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeAppBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout AppBar;

  @NonNull
  public final SmartRefreshLayout HomeRefresh;

  @NonNull
  public final RecyclerView HomeRv;

  @NonNull
  public final ImageView IvBannerBg;

  @NonNull
  public final ImageView IvBannerNotData;

  @NonNull
  public final ImageView IvScan;

  @NonNull
  public final LinearLayout LlWeather;

  @NonNull
  public final RelativeLayout RlHeader;

  @NonNull
  public final CollapsingToolbarLayout ToolbarLayout;

  @NonNull
  public final TextView TvWeatherTemp;

  @NonNull
  public final TextView TvWelcome;

  @NonNull
  public final ImageView WeatherIcon;

  @NonNull
  public final ScaleBannerLayout bannerLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentHomeAppBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout AppBar,
      @NonNull SmartRefreshLayout HomeRefresh, @NonNull RecyclerView HomeRv,
      @NonNull ImageView IvBannerBg, @NonNull ImageView IvBannerNotData,
      @NonNull ImageView IvScan, @NonNull LinearLayout LlWeather, @NonNull RelativeLayout RlHeader,
      @NonNull CollapsingToolbarLayout ToolbarLayout, @NonNull TextView TvWeatherTemp,
      @NonNull TextView TvWelcome, @NonNull ImageView WeatherIcon,
      @NonNull ScaleBannerLayout bannerLayout, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.AppBar = AppBar;
    this.HomeRefresh = HomeRefresh;
    this.HomeRv = HomeRv;
    this.IvBannerBg = IvBannerBg;
    this.IvBannerNotData = IvBannerNotData;
    this.IvScan = IvScan;
    this.LlWeather = LlWeather;
    this.RlHeader = RlHeader;
    this.ToolbarLayout = ToolbarLayout;
    this.TvWeatherTemp = TvWeatherTemp;
    this.TvWelcome = TvWelcome;
    this.WeatherIcon = WeatherIcon;
    this.bannerLayout = bannerLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no parent-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and parent only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(com.zenrelor.mogo.R.layout.fragment_home_app, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAppBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was absent.
    int id;
    // Every lookup breaks out of this labeled block on its first null, and reaching the return
    // means all fourteen views exist. The checks run in field order, so if both _iv_scan and
    // _tv_welcome were absent, only _iv_scan would be reported.
    missingId: {
      id = R.id._app_bar;
      AppBarLayout AppBar = ViewBindings.findChildViewById(rootView, id);
      if (AppBar == null) {
        break missingId;
      }

      id = R.id._home_refresh;
      SmartRefreshLayout HomeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (HomeRefresh == null) {
        break missingId;
      }

      id = R.id._home_rv;
      RecyclerView HomeRv = ViewBindings.findChildViewById(rootView, id);
      if (HomeRv == null) {
        break missingId;
      }

      id = R.id._iv_banner_bg;
      ImageView IvBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (IvBannerBg == null) {
        break missingId;
      }

      id = R.id._iv_banner_not_data;
      ImageView IvBannerNotData = ViewBindings.findChildViewById(rootView, id);
      if (IvBannerNotData == null) {
        break missingId;
      }

      id = R.id._iv_scan;
      ImageView IvScan = ViewBindings.findChildViewById(rootView, id);
      if (IvScan == null) {
        break missingId;
      }

      id = R.id._ll_weather;
      LinearLayout LlWeather = ViewBindings.findChildViewById(rootView, id);
      if (LlWeather == null) {
        break missingId;
      }

      id = R.id._rl_header;
      RelativeLayout RlHeader = ViewBindings.findChildViewById(rootView, id);
      if (RlHeader == null) {
        break missingId;
      }

      id = R.id._toolbar_layout;
      CollapsingToolbarLayout ToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarLayout == null) {
        break missingId;
      }

      id = R.id._tv_weather_temp;
      TextView TvWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (TvWeatherTemp == null) {
        break missingId;
      }

      // This id comes from the com.zenrelor.home R class, while most of the others come from the
      // imported com.zenrelor.iapp R.
      id = com.zenrelor.home.R.id._tv_welcome;
      TextView TvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (TvWelcome == null) {
        break missingId;
      }

      id = R.id._weather_icon;
      ImageView WeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (WeatherIcon == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ScaleBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // The com.zenrelor.mogo R class supplies this id, the same class that supplies the layout
      // id in inflate.
      id = com.zenrelor.mogo.R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout, even
      // when every child was found.
      return new FragmentHomeAppBinding((CoordinatorLayout) rootView, AppBar, HomeRefresh, HomeRv,
          IvBannerBg, IvBannerNotData, IvScan, LlWeather, RlHeader, ToolbarLayout, TvWeatherTemp,
          TvWelcome, WeatherIcon, bannerLayout, toolBar);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name, so the message points at the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a bad layout surface at bind time rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
