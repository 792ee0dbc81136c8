/*
 * Wraps the views of the store_new_activity_pkg_detail_loading layout in one object with a typed
 * field per view. Callers either inflate the layout through one of the inflate overloads, which
 * always finish in bind, or pass an already inflated root straight to bind. bind resolves every
 * required child id in a fixed order, casts the root to LinearLayout and builds the binding. A
 * child that cannot be found ends bind with a NullPointerException naming that resource. The
 * binding keeps no other state, and getRoot returns the same LinearLayout that mRootView exposes.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

/**
 * All fields are final and set once in the private constructor, so an instance always reflects the
 * single view tree it was bound from; another tree needs another bind call.
 */
public final class StoreNewActivityPkgDetailLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView Card1;

  @NonNull
  public final CommonLoadingView CommonLoading;

  @NonNull
  public final CardView CvCoverageLoading;

  @NonNull
  public final CardView CvTag1Loading;

  @NonNull
  public final CardView CvTag2Loading;

  @NonNull
  public final CardView CvTag3;

  @NonNull
  public final CardView CvTitleLoading;

  @NonNull
  public final ImageButton IbtnSupport;

  @NonNull
  public final ImageView IvBarBackLoading;

  @NonNull
  public final ImageView IvBg;

  @NonNull
  public final ImageView IvPkgImageLoading;

  @NonNull
  public final TextView IvTip;

  @NonNull
  public final RelativeLayout LlPackageTitleLoading;

  @NonNull
  public final RelativeLayout RlHeaderLoading;

  @NonNull
  public final RelativeLayout RlyLoadFail;

  @NonNull
  public final TextView TvSubmitLoading;

  /**
   * Holds the root itself rather than a child; bind assigns it by casting the root instead of
   * looking up an id, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final TextView tvHomeNoNetwork;

  /**
   * Private, so instances come only from bind; it stores its arguments unchecked and relies on
   * bind having already rejected every null lookup.
   */
  private StoreNewActivityPkgDetailLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView Card1, @NonNull CommonLoadingView CommonLoading,
      @NonNull CardView CvCoverageLoading, @NonNull CardView CvTag1Loading,
      @NonNull CardView CvTag2Loading, @NonNull CardView CvTag3, @NonNull CardView CvTitleLoading,
      @NonNull ImageButton IbtnSupport, @NonNull ImageView IvBarBackLoading,
      @NonNull ImageView IvBg, @NonNull ImageView IvPkgImageLoading, @NonNull TextView IvTip,
      @NonNull RelativeLayout LlPackageTitleLoading, @NonNull RelativeLayout RlHeaderLoading,
      @NonNull RelativeLayout RlyLoadFail, @NonNull TextView TvSubmitLoading,
      @NonNull LinearLayout mRootView, @NonNull TextView tvHomeNoNetwork) {
    this.rootView = rootView;
    this.Card1 = Card1;
    this.CommonLoading = CommonLoading;
    this.CvCoverageLoading = CvCoverageLoading;
    this.CvTag1Loading = CvTag1Loading;
    this.CvTag2Loading = CvTag2Loading;
    this.CvTag3 = CvTag3;
    this.CvTitleLoading = CvTitleLoading;
    this.IbtnSupport = IbtnSupport;
    this.IvBarBackLoading = IvBarBackLoading;
    this.IvBg = IvBg;
    this.IvPkgImageLoading = IvPkgImageLoading;
    this.IvTip = IvTip;
    this.LlPackageTitleLoading = LlPackageTitleLoading;
    this.RlHeaderLoading = RlHeaderLoading;
    this.RlyLoadFail = RlyLoadFail;
    this.TvSubmitLoading = TvSubmitLoading;
    this.mRootView = mRootView;
    this.tvHomeNoNetwork = tvHomeNoNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewActivityPkgDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewActivityPkgDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so inflate returns the layout's own root rather
    // than the parent, which is the view bind has to search; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.store_new_activity_pkg_detail_loading, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws; the single-argument overload
      // never reaches it because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewActivityPkgDetailLoadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup
    // and its id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id and
    // skips the return inside it, so the code after the block runs only when some view is missing.
    missingId: {
      id = R.id._card1;
      CardView Card1 = ViewBindings.findChildViewById(rootView, id);
      if (Card1 == null) {
        break missingId;
      }

      id = R.id._common_loading;
      CommonLoadingView CommonLoading = ViewBindings.findChildViewById(rootView, id);
      if (CommonLoading == null) {
        break missingId;
      }

      id = R.id._cv_coverage_loading;
      CardView CvCoverageLoading = ViewBindings.findChildViewById(rootView, id);
      if (CvCoverageLoading == null) {
        break missingId;
      }

      id = R.id._cv_tag1_loading;
      CardView CvTag1Loading = ViewBindings.findChildViewById(rootView, id);
      if (CvTag1Loading == null) {
        break missingId;
      }

      id = R.id._cv_tag2_loading;
      CardView CvTag2Loading = ViewBindings.findChildViewById(rootView, id);
      if (CvTag2Loading == null) {
        break missingId;
      }

      id = R.id._cv_tag3;
      CardView CvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (CvTag3 == null) {
        break missingId;
      }

      id = R.id._cv_title_loading;
      CardView CvTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (CvTitleLoading == null) {
        break missingId;
      }

      id = R.id._ibtn_support;
      ImageButton IbtnSupport = ViewBindings.findChildViewById(rootView, id);
      if (IbtnSupport == null) {
        break missingId;
      }

      id = R.id._iv_bar_back_loading;
      ImageView IvBarBackLoading = ViewBindings.findChildViewById(rootView, id);
      if (IvBarBackLoading == null) {
        break missingId;
      }

      id = R.id._iv_bg;
      ImageView IvBg = ViewBindings.findChildViewById(rootView, id);
      if (IvBg == null) {
        break missingId;
      }

      id = R.id._iv_pkg_image_loading;
      ImageView IvPkgImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (IvPkgImageLoading == null) {
        break missingId;
      }

      id = R.id._iv_tip;
      TextView IvTip = ViewBindings.findChildViewById(rootView, id);
      if (IvTip == null) {
        break missingId;
      }

      id = R.id._ll_package_title_loading;
      RelativeLayout LlPackageTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (LlPackageTitleLoading == null) {
        break missingId;
      }

      id = R.id._rl_header_loading;
      RelativeLayout RlHeaderLoading = ViewBindings.findChildViewById(rootView, id);
      if (RlHeaderLoading == null) {
        break missingId;
      }

      id = R.id._rly_load_fail;
      RelativeLayout RlyLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (RlyLoadFail == null) {
        break missingId;
      }

      id = R.id._tv_submit_loading;
      TextView TvSubmitLoading = ViewBindings.findChildViewById(rootView, id);
      if (TvSubmitLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; because this runs before the
      // last lookup, a wrong root type surfaces as that exception rather than as a missing view.
      LinearLayout mRootView = (LinearLayout) rootView;

      // Last required lookup; like the others it must be found under the root or bind fails with
      // this id's name.
      id = R.id.tv_home_no_network;
      TextView tvHomeNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNoNetwork == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null; the root is cast
      // again for the rootView field, giving both root fields the same object.
      return new StoreNewActivityPkgDetailLoadingBinding((LinearLayout) rootView, Card1,
          CommonLoading, CvCoverageLoading, CvTag1Loading, CvTag2Loading, CvTag3, CvTitleLoading,
          IbtnSupport, IvBarBackLoading, IvBg, IvPkgImageLoading, IvTip, LlPackageTitleLoading,
          RlHeaderLoading, RlyLoadFail, TvSubmitLoading, mRootView, tvHomeNoNetwork);
    }
    // Turns the numeric id left over from the failed step into its full resource name for the
    // message; getResourceName throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands out a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
