/*
 * Binds a layout whose LinearLayout root must contain a TextView with id tv_introduction. inflate
 * creates store_item_tv_introduction and passes it to bind, which finds that one child or throws
 * naming its resource.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreItemTvIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIntroduction;

  private StoreItemTvIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemTvIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemTvIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.store_item_tv_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemTvIntroductionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Even with one lookup the labelled block keeps the usual shape: a break skips the return and
    // falls through to the exception, and "id" can only hold R.id.tv_introduction there.
    missingId: {
      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise a ClassCastException
      // is thrown after the child was found.
      return new StoreItemTvIntroductionBinding((LinearLayout) rootView, tvIntroduction);
    }
    // getResourceName turns the id back into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
