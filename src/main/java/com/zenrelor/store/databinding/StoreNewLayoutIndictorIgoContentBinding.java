/*
 * Gives typed, non-null access to the views of the store_new_layout_indictor_igo_content layout: a
 * FrameLayout root holding a CardView and two TextViews. Both inflate overloads end in bind, and
 * bind can also be called on a root inflated elsewhere. bind finds every child once, in a fixed
 * order, and throws before construction if any is absent, so every public field stays set for the
 * life of an instance.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewLayoutIndictorIgoContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView CvBg;

  @NonNull
  public final TextView TvTabTitle1;

  @NonNull
  public final TextView TvTabTitle2;

  private StoreNewLayoutIndictorIgoContentBinding(@NonNull FrameLayout rootView,
      @NonNull CardView CvBg, @NonNull TextView TvTabTitle1, @NonNull TextView TvTabTitle2) {
    this.rootView = rootView;
    this.CvBg = CvBg;
    this.TvTabTitle1 = TvTabTitle1;
    this.TvTabTitle2 = TvTabTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewLayoutIndictorIgoContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewLayoutIndictorIgoContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout's own FrameLayout,
    // and attaching afterwards with addView keeps that true. Passing attachToParent as true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.store_new_layout_indictor_igo_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewLayoutIndictorIgoContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id._cv_bg;
      CardView CvBg = ViewBindings.findChildViewById(rootView, id);
      if (CvBg == null) {
        break missingId;
      }

      id = R.id._tv_tab_title1;
      TextView TvTabTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (TvTabTitle1 == null) {
        break missingId;
      }

      id = R.id._tv_tab_title2;
      TextView TvTabTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (TvTabTitle2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new StoreNewLayoutIndictorIgoContentBinding((FrameLayout) rootView, CvBg,
          TvTabTitle1, TvTabTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
