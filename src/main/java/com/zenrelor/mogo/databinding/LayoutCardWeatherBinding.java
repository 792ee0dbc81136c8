/*
 * Binds a weather card layout, rooted at a SwipeMenuLayout, to typed fields. These cover its
 * background and flag images, its degree, degree-scope, description, location, switch-location,
 * today and tips text views, and a loading area with a Lottie view and an error image beside a
 * content container. Both inflate overloads finish in bind, which checks the thirteen child ids in
 * declared order and casts the root. It passes everything to the private constructor only when all
 * children are present. Otherwise it throws NullPointerException naming the first absent id, so a
 * returned binding never has a null field.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.mogo.R;

public final class LayoutCardWeatherBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView IvWeatherBg;

  @NonNull
  public final ImageView IvWeatherFlag;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  @NonNull
  public final TextView TvWeatherDegree;

  @NonNull
  public final TextView TvWeatherDegreeScope;

  @NonNull
  public final TextView TvWeatherDesc;

  @NonNull
  public final TextView TvWeatherLocation;

  @NonNull
  public final TextView TvWeatherSwitchLocation;

  @NonNull
  public final TextView TvWeatherToday;

  @NonNull
  public final ImageView ivLoadError;

  /**
   * bind only finds this view by id; nothing here starts or stops its animation.
   */
  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final RelativeLayout rlWeatherLoad;

  @NonNull
  public final RelativeLayout rlyWeatherContent;

  @NonNull
  public final TextView tvTips;

  private LayoutCardWeatherBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView IvWeatherBg,
      @NonNull ImageView IvWeatherFlag, @NonNull SwipeMenuLayout SwipeLayout,
      @NonNull TextView TvWeatherDegree, @NonNull TextView TvWeatherDegreeScope,
      @NonNull TextView TvWeatherDesc, @NonNull TextView TvWeatherLocation,
      @NonNull TextView TvWeatherSwitchLocation, @NonNull TextView TvWeatherToday,
      @NonNull ImageView ivLoadError, @NonNull LottieAnimationView lavLoading,
      @NonNull RelativeLayout rlWeatherLoad, @NonNull RelativeLayout rlyWeatherContent,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.IvWeatherBg = IvWeatherBg;
    this.IvWeatherFlag = IvWeatherFlag;
    this.SwipeLayout = SwipeLayout;
    this.TvWeatherDegree = TvWeatherDegree;
    this.TvWeatherDegreeScope = TvWeatherDegreeScope;
    this.TvWeatherDesc = TvWeatherDesc;
    this.TvWeatherLocation = TvWeatherLocation;
    this.TvWeatherSwitchLocation = TvWeatherSwitchLocation;
    this.TvWeatherToday = TvWeatherToday;
    this.ivLoadError = ivLoadError;
    this.lavLoading = lavLoading;
    this.rlWeatherLoad = rlWeatherLoad;
    this.rlyWeatherContent = rlyWeatherContent;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets LayoutInflater build the root's layout
    // params from the parent, while the add is done explicitly below. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardWeatherBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup searches the root's descendants but not the root itself, and yields null when
      // none has the id or when the root is not a ViewGroup.
      id = R.id._iv_weather_bg;
      ImageView IvWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (IvWeatherBg == null) {
        break missingId;
      }

      id = R.id._iv_weather_flag;
      ImageView IvWeatherFlag = ViewBindings.findChildViewById(rootView, id);
      if (IvWeatherFlag == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a root of another type throws ClassCastException
      // only after the background and flag images have been found.
      SwipeMenuLayout SwipeLayout = (SwipeMenuLayout) rootView;

      id = R.id._tv_weather_degree;
      TextView TvWeatherDegree = ViewBindings.findChildViewById(rootView, id);
      if (TvWeatherDegree == null) {
        break missingId;
      }

      id = R.id._tv_weather_degree_scope;
      TextView TvWeatherDegreeScope = ViewBindings.findChildViewById(rootView, id);
      if (TvWeatherDegreeScope == null) {
        break missingId;
      }

      id = R.id._tv_weather_desc;
      TextView TvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvWeatherDesc == null) {
        break missingId;
      }

      id = R.id._tv_weather_location;
      TextView TvWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (TvWeatherLocation == null) {
        break missingId;
      }

      id = R.id._tv_weather_switch_location;
      TextView TvWeatherSwitchLocation = ViewBindings.findChildViewById(rootView, id);
      if (TvWeatherSwitchLocation == null) {
        break missingId;
      }

      id = R.id._tv_weather_today;
      TextView TvWeatherToday = ViewBindings.findChildViewById(rootView, id);
      if (TvWeatherToday == null) {
        break missingId;
      }

      id = R.id.iv_load_error;
      ImageView ivLoadError = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadError == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      // The generic lookup takes its type from this variable, so a view with this id that is not a
      // LottieAnimationView throws ClassCastException here instead of yielding null.
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.rl_weather_load;
      RelativeLayout rlWeatherLoad = ViewBindings.findChildViewById(rootView, id);
      if (rlWeatherLoad == null) {
        break missingId;
      }

      id = R.id.rly_weather_content;
      RelativeLayout rlyWeatherContent = ViewBindings.findChildViewById(rootView, id);
      if (rlyWeatherContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as SwipeLayout.
      return new LayoutCardWeatherBinding((SwipeMenuLayout) rootView, IvWeatherBg, IvWeatherFlag,
          SwipeLayout, TvWeatherDegree, TvWeatherDegreeScope, TvWeatherDesc, TvWeatherLocation,
          TvWeatherSwitchLocation, TvWeatherToday, ivLoadError, lavLoading, rlWeatherLoad,
          rlyWeatherContent, tvTips);
    }
    // id holds the lookup that failed. For example, if every view up to the switch-location text
    // is found but the today text is missing, id is R.id._tv_weather_today and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
