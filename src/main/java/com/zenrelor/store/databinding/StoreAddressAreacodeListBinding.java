/*
 * Gives typed access to the views of the store_address_areacode_list layout: a RecyclerView, an
 * IndexBar from the indexlib library, text and image views, and a Guideline. inflate creates the
 * tree and calls bind, which checks every required id in turn and builds an instance only if all
 * of them exist. Since the constructor is private and checks nothing, bind is the only gate that
 * keeps every field non-null.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public final class StoreAddressAreacodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CodeAreaTitle;

  @NonNull
  public final ImageView CodeBack;

  /**
   * Comes from the indexlib library, so the layout must declare that widget class under this id or
   * the typed lookup result will not fit.
   */
  @NonNull
  public final IndexBar CodeCountryIndexBar;

  @NonNull
  public final RecyclerView CodeCountryList;

  @NonNull
  public final TextView CodeCountryTip;

  /**
   * Guideline is a ConstraintLayout helper; it is still a required view here, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline CodeLine;

  @NonNull
  public final View CodeTopLine;

  private StoreAddressAreacodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CodeAreaTitle, @NonNull ImageView CodeBack,
      @NonNull IndexBar CodeCountryIndexBar, @NonNull RecyclerView CodeCountryList,
      @NonNull TextView CodeCountryTip, @NonNull Guideline CodeLine, @NonNull View CodeTopLine) {
    this.rootView = rootView;
    this.CodeAreaTitle = CodeAreaTitle;
    this.CodeBack = CodeBack;
    this.CodeCountryIndexBar = CodeCountryIndexBar;
    this.CodeCountryList = CodeCountryList;
    this.CodeCountryTip = CodeCountryTip;
    this.CodeLine = CodeLine;
    this.CodeTopLine = CodeTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreAddressAreacodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreAddressAreacodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs, instead of
    // parent; attachment is done manually below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.store_address_areacode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreAddressAreacodeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup means a break leaves it on the failing id. Example: if
      // CodeAreaTitle and CodeBack resolve but _code_country_index_bar does not, the exception
      // names that id and the four later ids go unchecked.
      id = R.id._code_area_title;
      TextView CodeAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (CodeAreaTitle == null) {
        break missingId;
      }

      id = R.id._code_back;
      ImageView CodeBack = ViewBindings.findChildViewById(rootView, id);
      if (CodeBack == null) {
        break missingId;
      }

      id = R.id._code_country_index_bar;
      IndexBar CodeCountryIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (CodeCountryIndexBar == null) {
        break missingId;
      }

      id = R.id._code_country_list;
      RecyclerView CodeCountryList = ViewBindings.findChildViewById(rootView, id);
      if (CodeCountryList == null) {
        break missingId;
      }

      id = R.id._code_country_tip;
      TextView CodeCountryTip = ViewBindings.findChildViewById(rootView, id);
      if (CodeCountryTip == null) {
        break missingId;
      }

      id = R.id._code_line;
      Guideline CodeLine = ViewBindings.findChildViewById(rootView, id);
      if (CodeLine == null) {
        break missingId;
      }

      id = R.id._code_top_line;
      View CodeTopLine = ViewBindings.findChildViewById(rootView, id);
      if (CodeTopLine == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new StoreAddressAreacodeListBinding((ConstraintLayout) rootView, CodeAreaTitle,
          CodeBack, CodeCountryIndexBar, CodeCountryList, CodeCountryTip, CodeLine, CodeTopLine);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
