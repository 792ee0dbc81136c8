/*
 * Binds the store_activity_purchase_success layout, whose RelativeLayout root holds a nested
 * binding for an included section, a RecyclerView, a TextView and a toolbar view. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves each id in order and
 * throws on the first one it does not find.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreActivityPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view: bind wraps the view found at the include's id with
   * StoreHeaderIvoiceBeginnerTutorialBinding.bind, so that section's children are reached through
   * this field.
   */
  @NonNull
  public final StoreHeaderIvoiceBeginnerTutorialBinding IncludeBeginnerTutorial;

  @NonNull
  public final RecyclerView RlPurchaseOrder;

  @NonNull
  public final TextView TvGotoIvoice;

  /**
   * Kept as a plain View, unlike the tutorial include, so no nested binding is built for it.
   */
  @NonNull
  public final View includeToolbar;

  private StoreActivityPurchaseSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull StoreHeaderIvoiceBeginnerTutorialBinding IncludeBeginnerTutorial,
      @NonNull RecyclerView RlPurchaseOrder, @NonNull TextView TvGotoIvoice,
      @NonNull View includeToolbar) {
    this.rootView = rootView;
    this.IncludeBeginnerTutorial = IncludeBeginnerTutorial;
    this.RlPurchaseOrder = RlPurchaseOrder;
    this.TvGotoIvoice = TvGotoIvoice;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout root, not the parent, is returned.
    // Attaching happens on the next lines, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.store_activity_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityPurchaseSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id._include_beginner_tutorial;
      View IncludeBeginnerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (IncludeBeginnerTutorial == null) {
        break missingId;
      }
      // Runs only after the include's view was found. If the nested bind fails, its own exception
      // propagates uncaught, so the message names an id inside the included layout, and the
      // remaining lookups below never run.
      StoreHeaderIvoiceBeginnerTutorialBinding binding_IncludeBeginnerTutorial = StoreHeaderIvoiceBeginnerTutorialBinding.bind(IncludeBeginnerTutorial);

      id = R.id._rl_purchase_order;
      RecyclerView RlPurchaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (RlPurchaseOrder == null) {
        break missingId;
      }

      id = R.id._tv_goto_ivoice;
      TextView TvGotoIvoice = ViewBindings.findChildViewById(rootView, id);
      if (TvGotoIvoice == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      return new StoreActivityPurchaseSuccessBinding((RelativeLayout) rootView,
          binding_IncludeBeginnerTutorial, RlPurchaseOrder, TvGotoIvoice, includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
