/*
 * Binds a layout whose root is a ConstraintLayout holding an indicator, a ViewPager and a toolbar
 * row. inflate builds the tree and optionally attaches it, then bind resolves the five required
 * children and passes them to the private constructor, so an instance exists only when all of them
 * are present.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenrelor.profile.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ProfileActivityMyFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator Indicator;

  @NonNull
  public final ViewPager Viewpager;

  @NonNull
  public final LinearLayout llyToolbarCommon;

  @NonNull
  public final Toolbar toolbarCustom;

  @NonNull
  public final TextView tvToolbarTitle;

  private ProfileActivityMyFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator Indicator, @NonNull ViewPager Viewpager,
      @NonNull LinearLayout llyToolbarCommon, @NonNull Toolbar toolbarCustom,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.Indicator = Indicator;
    this.Viewpager = Viewpager;
    this.llyToolbarCommon = llyToolbarCommon;
    this.toolbarCustom = toolbarCustom;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for LayoutParams; attaching is done by hand
    // below so the value handed to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.profile_activity_my_favorites, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityMyFavoritesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The ID is recorded before each search, so a break leaves it naming the first missing child;
    // for example, a tree lacking only tv_toolbar_title passes four lookups and reports that ID.
    missingId: {
      id = R.id._indicator;
      MagicIndicator Indicator = ViewBindings.findChildViewById(rootView, id);
      if (Indicator == null) {
        break missingId;
      }

      id = R.id._viewpager;
      ViewPager Viewpager = ViewBindings.findChildViewById(rootView, id);
      if (Viewpager == null) {
        break missingId;
      }

      id = R.id.lly_toolbar_common;
      LinearLayout llyToolbarCommon = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarCommon == null) {
        break missingId;
      }

      id = R.id.toolbar_custom;
      Toolbar toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ProfileActivityMyFavoritesBinding((ConstraintLayout) rootView, Indicator, Viewpager,
          llyToolbarCommon, toolbarCustom, tvToolbarTitle);
    }
    // Turns the numeric ID into its resource name so the exception message says which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
