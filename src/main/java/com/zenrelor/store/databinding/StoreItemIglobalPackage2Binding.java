/*
 * Binds store_item_iglobal_package_2, a CardView holding one unit-number text view, so callers can
 * set tvUnitNum directly after inflating or wrapping an existing view. The only path to an
 * instance is bind, which throws if that child is absent.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

/**
 * @see androidx.cardview.widget.CardView Base class: androidx.cardview.widget.CardView
 */
public final class StoreItemIglobalPackage2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvUnitNum;

  private StoreItemIglobalPackage2Binding(@NonNull CardView rootView,
      @NonNull TextView tvUnitNum) {
    this.rootView = rootView;
    this.tvUnitNum = tvUnitNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemIglobalPackage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemIglobalPackage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only; the addView below attaches, and throws NullPointerException
    // if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.store_item_iglobal_package_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemIglobalPackage2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    int id;
    // With a single lookup, id is always tv_unit_num when the block is left by the break, so that
    // is the name reported.
    missingId: {
      id = R.id.tv_unit_num;
      TextView tvUnitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CardView.
      return new StoreItemIglobalPackage2Binding((CardView) rootView, tvUnitNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
