/*
 * Binds the store_new_dialog_pkg_detail_vouchers layout, whose root is a LinearLayout, to typed
 * final fields for each required view. Its ids are the plain R.id names such as ll_content.
 * inflate creates the tree and passes the root to bind. bind checks eleven ids in a fixed order
 * after taking the root itself as one field. The result is either a complete binding or an
 * exception that names the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewDialogPkgDetailVouchersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id. bind stores the root here, so this field and getRoot() always return the
   * same object.
   */
  @NonNull
  public final LinearLayout clyContainer;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The view under ly_title is cast to FrameLayout on assignment in bind, so a different type
   * there throws ClassCastException.
   */
  @NonNull
  public final FrameLayout lyTitle;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Looked up before rcv_unable. If both are missing, only rcv_enable is reported.
   */
  @NonNull
  public final RecyclerView rcvEnable;

  @NonNull
  public final RecyclerView rcvUnable;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final TextView tvTitleEnable;

  @NonNull
  public final TextView tvTitleList;

  @NonNull
  public final TextView tvTitleUnable;

  @NonNull
  public final View vTopBar;

  /**
   * Private; it receives views that bind has already found and stores them without checks.
   */
  private StoreNewDialogPkgDetailVouchersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clyContainer, @NonNull LinearLayout llContent,
      @NonNull FrameLayout lyTitle, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rcvEnable, @NonNull RecyclerView rcvUnable, @NonNull TextView tvDone,
      @NonNull TextView tvNoMore, @NonNull TextView tvTitleEnable, @NonNull TextView tvTitleList,
      @NonNull TextView tvTitleUnable, @NonNull View vTopBar) {
    this.rootView = rootView;
    this.clyContainer = clyContainer;
    this.llContent = llContent;
    this.lyTitle = lyTitle;
    this.nsvContent = nsvContent;
    this.rcvEnable = rcvEnable;
    this.rcvUnable = rcvUnable;
    this.tvDone = tvDone;
    this.tvNoMore = tvNoMore;
    this.tvTitleEnable = tvTitleEnable;
    this.tvTitleList = tvTitleList;
    this.tvTitleUnable = tvTitleUnable;
    this.vTopBar = vTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewDialogPkgDetailVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the root is attached only by addView when attachToParent is
   * true. In that case parent must be non-null.
   */
  @NonNull
  public static StoreNewDialogPkgDetailVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_new_dialog_pkg_detail_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewDialogPkgDetailVouchersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The root cast runs before any id is set. The throw below still compiles because every break
    // follows an assignment to id, so id is always set when that line is reached.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any id
      // lookup.
      LinearLayout clyContainer = (LinearLayout) rootView;

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ly_title;
      FrameLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rcv_enable;
      RecyclerView rcvEnable = ViewBindings.findChildViewById(rootView, id);
      if (rcvEnable == null) {
        break missingId;
      }

      id = R.id.rcv_unable;
      RecyclerView rcvUnable = ViewBindings.findChildViewById(rootView, id);
      if (rcvUnable == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Looked up like the rest, so tv_no_more must exist in the layout even if it is hidden at
      // runtime.
      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_title_enable;
      TextView tvTitleEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEnable == null) {
        break missingId;
      }

      id = R.id.tv_title_list;
      TextView tvTitleList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleList == null) {
        break missingId;
      }

      id = R.id.tv_title_unable;
      TextView tvTitleUnable = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnable == null) {
        break missingId;
      }

      id = R.id.v_top_bar;
      View vTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vTopBar == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already stored in clyContainer.
      return new StoreNewDialogPkgDetailVouchersBinding((LinearLayout) rootView, clyContainer,
          llContent, lyTitle, nsvContent, rcvEnable, rcvUnable, tvDone, tvNoMore, tvTitleEnable,
          tvTitleList, tvTitleUnable, vTopBar);
    }
    // Reached only after a break. id holds the first lookup that returned null, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
