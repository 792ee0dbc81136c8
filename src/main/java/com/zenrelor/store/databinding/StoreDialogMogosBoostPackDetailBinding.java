/*
 * Binds the detail dialog for a boost pack: a loading image, a scrolling content area with a list
 * of speeds, text views for the current package and for totals, purchase notes with their title,
 * and a bottom bar with a submit view. The inflate overloads build the tree and pass it to bind,
 * which looks up eighteen children one by one in a fixed order. Only when all are found does it
 * call the private constructor. The root is a RelativeLayout, and getRoot returns it with that
 * type. The fields are public and final, and callers fill and show them directly.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreDialogMogosBoostPackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvLoading;

  @NonNull
  public final LinearLayout LyPkgDetail;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RelativeLayout RlBottomSubmitOrder;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager must be set by the
   * caller before it shows anything.
   */
  @NonNull
  public final RecyclerView RvSpeedList;

  @NonNull
  public final TextView TvCurPkg;

  @NonNull
  public final TextView TvCurPkgDesc;

  @NonNull
  public final TextView TvCurPkgExpTime;

  @NonNull
  public final TextView TvCurPkgName;

  @NonNull
  public final TextView TvPriceLoading;

  @NonNull
  public final TextView TvPurchaseNotes;

  /**
   * Typed as the library's SuperTextView; a plain TextView under this id would make the assignment
   * in bind throw a ClassCastException.
   */
  @NonNull
  public final SuperTextView TvPurchaseNotesTitle;

  @NonNull
  public final TextView TvSubmit;

  @NonNull
  public final TextView TvTotalMoney;

  @NonNull
  public final TextView TvTotalPoint;

  @NonNull
  public final TextView TvTotalUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View viewLine;

  private StoreDialogMogosBoostPackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvLoading, @NonNull LinearLayout LyPkgDetail,
      @NonNull NestedScrollView NsvContent, @NonNull RelativeLayout RlBottomSubmitOrder,
      @NonNull RecyclerView RvSpeedList, @NonNull TextView TvCurPkg,
      @NonNull TextView TvCurPkgDesc, @NonNull TextView TvCurPkgExpTime,
      @NonNull TextView TvCurPkgName, @NonNull TextView TvPriceLoading,
      @NonNull TextView TvPurchaseNotes, @NonNull SuperTextView TvPurchaseNotesTitle,
      @NonNull TextView TvSubmit, @NonNull TextView TvTotalMoney, @NonNull TextView TvTotalPoint,
      @NonNull TextView TvTotalUnit, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.IvLoading = IvLoading;
    this.LyPkgDetail = LyPkgDetail;
    this.NsvContent = NsvContent;
    this.RlBottomSubmitOrder = RlBottomSubmitOrder;
    this.RvSpeedList = RvSpeedList;
    this.TvCurPkg = TvCurPkg;
    this.TvCurPkgDesc = TvCurPkgDesc;
    this.TvCurPkgExpTime = TvCurPkgExpTime;
    this.TvCurPkgName = TvCurPkgName;
    this.TvPriceLoading = TvPriceLoading;
    this.TvPurchaseNotes = TvPurchaseNotes;
    this.TvPurchaseNotesTitle = TvPurchaseNotesTitle;
    this.TvSubmit = TvSubmit;
    this.TvTotalMoney = TvTotalMoney;
    this.TvTotalPoint = TvTotalPoint;
    this.TvTotalUnit = TvTotalUnit;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogMogosBoostPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogMogosBoostPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; with attachToParent true the parent must be non-null, because
    // the add happens through addView on it below.
    View root = inflater.inflate(R.layout.store_dialog_mogos_boost_pack_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogMogosBoostPackDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Eighteen lookups run top to bottom and stop at the first null. If the loading image and the
    // title are both missing, the error names only the loading image's id.
    missingId: {
      id = R.id._iv_loading;
      ImageView IvLoading = ViewBindings.findChildViewById(rootView, id);
      if (IvLoading == null) {
        break missingId;
      }

      id = R.id._ly_pkg_detail;
      LinearLayout LyPkgDetail = ViewBindings.findChildViewById(rootView, id);
      if (LyPkgDetail == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._rl_bottom_submit_order;
      RelativeLayout RlBottomSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (RlBottomSubmitOrder == null) {
        break missingId;
      }

      id = R.id._rv_speed_list;
      RecyclerView RvSpeedList = ViewBindings.findChildViewById(rootView, id);
      if (RvSpeedList == null) {
        break missingId;
      }

      id = R.id._tv_cur_pkg;
      TextView TvCurPkg = ViewBindings.findChildViewById(rootView, id);
      if (TvCurPkg == null) {
        break missingId;
      }

      id = R.id._tv_cur_pkg_desc;
      TextView TvCurPkgDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvCurPkgDesc == null) {
        break missingId;
      }

      id = R.id._tv_cur_pkg_exp_time;
      TextView TvCurPkgExpTime = ViewBindings.findChildViewById(rootView, id);
      if (TvCurPkgExpTime == null) {
        break missingId;
      }

      id = R.id._tv_cur_pkg_name;
      TextView TvCurPkgName = ViewBindings.findChildViewById(rootView, id);
      if (TvCurPkgName == null) {
        break missingId;
      }

      id = R.id._tv_price_loading;
      TextView TvPriceLoading = ViewBindings.findChildViewById(rootView, id);
      if (TvPriceLoading == null) {
        break missingId;
      }

      id = R.id._tv_purchase_notes;
      TextView TvPurchaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (TvPurchaseNotes == null) {
        break missingId;
      }

      id = R.id._tv_purchase_notes_title;
      SuperTextView TvPurchaseNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvPurchaseNotesTitle == null) {
        break missingId;
      }

      id = R.id._tv_submit;
      TextView TvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (TvSubmit == null) {
        break missingId;
      }

      id = R.id._tv_total_money;
      TextView TvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalMoney == null) {
        break missingId;
      }

      id = R.id._tv_total_point;
      TextView TvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalPoint == null) {
        break missingId;
      }

      id = R.id._tv_total_unit;
      TextView TvTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalUnit == null) {
        break missingId;
      }

      // tv_title and view_line are ids also used by other layouts, but the lookup searches only
      // under this rootView, so a view with the same id elsewhere is never returned.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast needs a RelativeLayout root,
      // otherwise a ClassCastException is thrown.
      return new StoreDialogMogosBoostPackDetailBinding((RelativeLayout) rootView, IvLoading,
          LyPkgDetail, NsvContent, RlBottomSubmitOrder, RvSpeedList, TvCurPkg, TvCurPkgDesc,
          TvCurPkgExpTime, TvCurPkgName, TvPriceLoading, TvPurchaseNotes, TvPurchaseNotesTitle,
          TvSubmit, TvTotalMoney, TvTotalPoint, TvTotalUnit, tvTitle, viewLine);
    }
    // id is the value set just before the lookup that broke out, so the message names exactly the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
