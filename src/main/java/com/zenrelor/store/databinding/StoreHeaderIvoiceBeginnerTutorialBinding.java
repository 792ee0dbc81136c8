/*
 * Binds the store_header_ivoice_beginner_tutorial layout, a CardView holding an image, a
 * SuperTextView action, a tips text and a title. inflate creates the tree and passes it to bind.
 * bind collects the children in order and fails fast with the resource name of the first one that
 * is absent. The root card is exposed twice, through getRoot and through
 * storeHeadIvoiceBeginnerTutorial.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreHeaderIvoiceBeginnerTutorialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Same instance as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final CardView storeHeadIvoiceBeginnerTutorial;

  @NonNull
  public final SuperTextView stvGo;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private StoreHeaderIvoiceBeginnerTutorialBinding(@NonNull CardView rootView,
      @NonNull ImageView ivImg, @NonNull CardView storeHeadIvoiceBeginnerTutorial,
      @NonNull SuperTextView stvGo, @NonNull AppCompatTextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.storeHeadIvoiceBeginnerTutorial = storeHeadIvoiceBeginnerTutorial;
    this.stvGo = stvGo;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHeaderIvoiceBeginnerTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeaderIvoiceBeginnerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment, if asked for, comes afterwards so bind gets
    // the card rather than the parent.
    View root = inflater.inflate(R.layout.store_header_ivoice_beginner_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeaderIvoiceBeginnerTutorialBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Taken straight from the root instead of looked up, so this step can fail only with a
      // ClassCastException, never through the missing-view break.
      CardView storeHeadIvoiceBeginnerTutorial = (CardView) rootView;

      id = R.id.stv_go;
      SuperTextView stvGo = ViewBindings.findChildViewById(rootView, id);
      if (stvGo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      // Declared as AppCompatTextView, so the view with id tv_tips must be that class or a
      // subclass; a plain TextView there fails the assignment with ClassCastException.
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StoreHeaderIvoiceBeginnerTutorialBinding((CardView) rootView, ivImg,
          storeHeadIvoiceBeginnerTutorial, stvGo, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
