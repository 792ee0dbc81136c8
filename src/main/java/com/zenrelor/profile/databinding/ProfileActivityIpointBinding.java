/*
 * Keeps typed references to the views of the profile_activity_ipoint layout so callers avoid
 * repeated lookups. Either inflate overload inflates that layout and passes its root to bind. bind
 * finds each required child by id in a fixed order and builds an instance only when all thirteen
 * are present; otherwise it throws, naming the first id it could not find. The fields are final
 * and set once in the private constructor, so every instance comes from bind and holds only
 * non-null views.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.profile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ProfileActivityIpointBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; its ConstraintLayout type is
   * enforced by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvStar;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final SmartRefreshLayout RefreshView;

  @NonNull
  public final RecyclerView RvRecord;

  /**
   * The field has the same name as its AppCompat Toolbar type; Java tells them apart by context,
   * which is why the local declaration in bind still compiles.
   */
  @NonNull
  public final Toolbar Toolbar;

  @NonNull
  public final TextView TvBalance;

  @NonNull
  public final TextView TvBalanceTip1;

  @NonNull
  public final TextView TvHistoryTip;

  @NonNull
  public final SuperTextView ipointChargeGroup;

  @NonNull
  public final ImageView ipointChargeIcon;

  @NonNull
  public final TextView ipointChargeText;

  @NonNull
  public final TextView ipointTransferText;

  @NonNull
  public final ImageView ivBg;

  /**
   * Only stores views that bind has already checked; it does no lookups or validation of its own,
   * which is why it stays private.
   */
  private ProfileActivityIpointBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IvStar,
      @NonNull CommonLoadingView LoadingView, @NonNull SmartRefreshLayout RefreshView,
      @NonNull RecyclerView RvRecord, @NonNull Toolbar Toolbar, @NonNull TextView TvBalance,
      @NonNull TextView TvBalanceTip1, @NonNull TextView TvHistoryTip,
      @NonNull SuperTextView ipointChargeGroup, @NonNull ImageView ipointChargeIcon,
      @NonNull TextView ipointChargeText, @NonNull TextView ipointTransferText,
      @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.IvStar = IvStar;
    this.LoadingView = LoadingView;
    this.RefreshView = RefreshView;
    this.RvRecord = RvRecord;
    this.Toolbar = Toolbar;
    this.TvBalance = TvBalance;
    this.TvBalanceTip1 = TvBalanceTip1;
    this.TvHistoryTip = TvHistoryTip;
    this.ipointChargeGroup = ipointChargeGroup;
    this.ipointChargeIcon = ipointChargeIcon;
    this.ipointChargeText = ipointChargeText;
    this.ipointTransferText = ipointTransferText;
    this.ivBg = ivBg;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast, and returns
   * the same root on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityIpointBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is attached nowhere
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityIpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.profile_activity_ipoint, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityIpointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still names the missing view for the message built after it.
    missingId: {
      id = R.id._iv_star;
      // The search covers only views below rootView. The result is cast to the declared type here,
      // so a view with the right id but another class throws ClassCastException instead of
      // reaching the missing-id error.
      ImageView IvStar = ViewBindings.findChildViewById(rootView, id);
      if (IvStar == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._refresh_view;
      SmartRefreshLayout RefreshView = ViewBindings.findChildViewById(rootView, id);
      if (RefreshView == null) {
        break missingId;
      }

      id = R.id._rv_record;
      RecyclerView RvRecord = ViewBindings.findChildViewById(rootView, id);
      if (RvRecord == null) {
        break missingId;
      }

      id = R.id._toolbar;
      Toolbar Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id._tv_balance;
      TextView TvBalance = ViewBindings.findChildViewById(rootView, id);
      if (TvBalance == null) {
        break missingId;
      }

      id = R.id._tv_balance_tip1;
      TextView TvBalanceTip1 = ViewBindings.findChildViewById(rootView, id);
      if (TvBalanceTip1 == null) {
        break missingId;
      }

      id = R.id._tv_history_tip;
      TextView TvHistoryTip = ViewBindings.findChildViewById(rootView, id);
      if (TvHistoryTip == null) {
        break missingId;
      }

      id = R.id.ipoint_charge_group;
      SuperTextView ipointChargeGroup = ViewBindings.findChildViewById(rootView, id);
      if (ipointChargeGroup == null) {
        break missingId;
      }

      id = R.id.ipoint_charge_icon;
      ImageView ipointChargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ipointChargeIcon == null) {
        break missingId;
      }

      id = R.id.ipoint_charge_text;
      TextView ipointChargeText = ViewBindings.findChildViewById(rootView, id);
      if (ipointChargeText == null) {
        break missingId;
      }

      id = R.id.ipoint_transfer_text;
      TextView ipointTransferText = ViewBindings.findChildViewById(rootView, id);
      if (ipointTransferText == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ProfileActivityIpointBinding((ConstraintLayout) rootView, IvStar, LoadingView,
          RefreshView, RvRecord, Toolbar, TvBalance, TvBalanceTip1, TvHistoryTip, ipointChargeGroup,
          ipointChargeIcon, ipointChargeText, ipointTransferText, ivBg);
    }
    // Converts the numeric id to its resource name for the message. For example, if the layout
    // lacked _toolbar, the first four lookups pass and the fifth breaks with id equal to
    // R.id._toolbar, so the message ends with a name of the form package:id/_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
