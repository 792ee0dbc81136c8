/*
 * Binds the store_new_dialog_pkg_coverage layout, whose root is a FrameLayout, to typed final
 * fields for its required child views. inflate builds the tree and passes the root to bind. bind
 * looks up six ids in order and returns a binding only when all of them resolve; otherwise it
 * throws, naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewDialogPkgCoverageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to FrameLayout in bind, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LlyContentList;

  /**
   * Bound as a CardView. The view under _lly_coverage_list is cast to that type on assignment, so
   * another type there throws ClassCastException.
   */
  @NonNull
  public final CardView LlyCoverageList;

  @NonNull
  public final RecyclerView RcvData;

  @NonNull
  public final TextView Tv1;

  @NonNull
  public final TextView Tv2;

  @NonNull
  public final TextView Tv3;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private StoreNewDialogPkgCoverageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LlyContentList, @NonNull CardView LlyCoverageList,
      @NonNull RecyclerView RcvData, @NonNull TextView Tv1, @NonNull TextView Tv2,
      @NonNull TextView Tv3) {
    this.rootView = rootView;
    this.LlyContentList = LlyContentList;
    this.LlyCoverageList = LlyCoverageList;
    this.RcvData = RcvData;
    this.Tv1 = Tv1;
    this.Tv2 = Tv2;
    this.Tv3 = Tv3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewDialogPkgCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false, and addView attaches it only on request. parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static StoreNewDialogPkgCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_new_dialog_pkg_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewDialogPkgCoverageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id unchanged. For example, if _rcv_data is found but
    // _tv1 is not, the exception names _tv1 and _tv2 and _tv3 are never checked.
    missingId: {
      id = R.id._lly_content_list;
      LinearLayout LlyContentList = ViewBindings.findChildViewById(rootView, id);
      if (LlyContentList == null) {
        break missingId;
      }

      id = R.id._lly_coverage_list;
      CardView LlyCoverageList = ViewBindings.findChildViewById(rootView, id);
      if (LlyCoverageList == null) {
        break missingId;
      }

      id = R.id._rcv_data;
      RecyclerView RcvData = ViewBindings.findChildViewById(rootView, id);
      if (RcvData == null) {
        break missingId;
      }

      id = R.id._tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id._tv2;
      TextView Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (Tv2 == null) {
        break missingId;
      }

      id = R.id._tv3;
      TextView Tv3 = ViewBindings.findChildViewById(rootView, id);
      if (Tv3 == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all six lookups succeed.
      return new StoreNewDialogPkgCoverageBinding((FrameLayout) rootView, LlyContentList,
          LlyCoverageList, RcvData, Tv1, Tv2, Tv3);
    }
    // Reached only after a break. It turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
