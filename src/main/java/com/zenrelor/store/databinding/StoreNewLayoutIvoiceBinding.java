/*
 * Binds the store_new_layout_ivoice layout, whose root is a NestedScrollView, to typed fields for
 * an ImageView, a LinearLayout, a RecyclerView, a TextView and a plain View. Inflation goes
 * through inflate, which defers to bind. bind finds each child in a fixed order, stops at the
 * first one missing and reports its resource name. It builds the object only once all five
 * children are present.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewLayoutIvoiceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView IvAboutIvoice;

  @NonNull
  public final LinearLayout LlyTagIvoice;

  @NonNull
  public final RecyclerView RcvData;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root instead of
   * looking it up.
   */
  @NonNull
  public final NestedScrollView Scrollview;

  @NonNull
  public final TextView TvAboutIvoice;

  /**
   * Typed as a plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View VMargin;

  private StoreNewLayoutIvoiceBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView IvAboutIvoice, @NonNull LinearLayout LlyTagIvoice,
      @NonNull RecyclerView RcvData, @NonNull NestedScrollView Scrollview,
      @NonNull TextView TvAboutIvoice, @NonNull View VMargin) {
    this.rootView = rootView;
    this.IvAboutIvoice = IvAboutIvoice;
    this.LlyTagIvoice = LlyTagIvoice;
    this.RcvData = RcvData;
    this.Scrollview = Scrollview;
    this.TvAboutIvoice = TvAboutIvoice;
    this.VMargin = VMargin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewLayoutIvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewLayoutIvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params from it, while false keeps
    // the returned view as the layout root so that bind can cast it. Setting attachToParent to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.store_new_layout_ivoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewLayoutIvoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id._iv_about_ivoice;
      ImageView IvAboutIvoice = ViewBindings.findChildViewById(rootView, id);
      if (IvAboutIvoice == null) {
        break missingId;
      }

      id = R.id._lly_tag_ivoice;
      LinearLayout LlyTagIvoice = ViewBindings.findChildViewById(rootView, id);
      if (LlyTagIvoice == null) {
        break missingId;
      }

      id = R.id._rcv_data;
      RecyclerView RcvData = ViewBindings.findChildViewById(rootView, id);
      if (RcvData == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only below rootView and would never
      // match the root's own id. The only way this step can fail is the cast, with
      // ClassCastException.
      NestedScrollView Scrollview = (NestedScrollView) rootView;

      id = R.id._tv_about_ivoice;
      TextView TvAboutIvoice = ViewBindings.findChildViewById(rootView, id);
      if (TvAboutIvoice == null) {
        break missingId;
      }

      id = R.id._v_margin;
      View VMargin = ViewBindings.findChildViewById(rootView, id);
      if (VMargin == null) {
        break missingId;
      }

      return new StoreNewLayoutIvoiceBinding((NestedScrollView) rootView, IvAboutIvoice,
          LlyTagIvoice, RcvData, Scrollview, TvAboutIvoice, VMargin);
    }
    // getResourceName turns the stored int into its package:type/entry name, so the message names
    // the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
