/*
 * Wraps the device_fragment_mifi_list layout so callers get its root scroll view and four child
 * views as typed fields instead of repeated lookups. Either inflate overload builds the views and
 * hands the root to bind. bind resolves every child and fails fast with an exception that names
 * the first id it cannot find.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

public final class DeviceFragmentMifiListBinding implements ViewBinding {
  /**
   * Same object that was passed to bind and is returned by getRoot; bind casts it, so the layout's
   * top element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final FrameLayout LyBindCard;

  @NonNull
  public final RecyclerView RcvDeviceList;

  @NonNull
  public final TextView TvBindCard;

  private DeviceFragmentMifiListBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonLoadingView LoadingView, @NonNull FrameLayout LyBindCard,
      @NonNull RecyclerView RcvDeviceList, @NonNull TextView TvBindCard) {
    this.rootView = rootView;
    this.LoadingView = LoadingView;
    this.LyBindCard = LyBindCard;
    this.RcvDeviceList = RcvDeviceList;
    this.TvBindCard = TvBindCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentMifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-generated layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentMifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout params are generated from it; attaching is done explicitly
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_fragment_mifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentMifiListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // and its id is reported in the exception below.
    int id;
    // Each step sets id before its lookup, so on break id still holds the failing one; with
    // _loading_view found and _ly_bind_card absent, the message names _ly_bind_card.
    missingId: {
      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._ly_bind_card;
      FrameLayout LyBindCard = ViewBindings.findChildViewById(rootView, id);
      if (LyBindCard == null) {
        break missingId;
      }

      id = R.id._rcv_device_list;
      RecyclerView RcvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (RcvDeviceList == null) {
        break missingId;
      }

      id = R.id._tv_bind_card;
      TextView TvBindCard = ViewBindings.findChildViewById(rootView, id);
      if (TvBindCard == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new DeviceFragmentMifiListBinding((NestedScrollView) rootView, LoadingView, LyBindCard,
          RcvDeviceList, TvBindCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
