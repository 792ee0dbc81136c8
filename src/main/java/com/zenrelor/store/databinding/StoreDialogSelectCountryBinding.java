/*
 * Holds direct references to the views of the store_dialog_select_country layout, so callers reach
 * them without repeated lookups. A caller either uses an inflate overload, which inflates the
 * layout and hands the new tree to bind, or calls bind on a tree it already inflated. bind looks
 * up each of the twenty-eight required views by id in a fixed order, and it builds the object only
 * once every one is found. After that the instance does not change: every field is final, the
 * private constructor sets each one once, and getRoot returns the ConstraintLayout at the top of
 * the tree.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

/**
 * 选择国家弹窗
 */
public final class StoreDialogSelectCountryBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to ConstraintLayout only after
   * all lookups succeed, so a root of another type fails there with ClassCastException rather than
   * with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView CountryBack;

  /**
   * A Barrier is a ConstraintLayout helper with no drawing of its own. It is still bound like any
   * other view, so its id must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier CountrySelectBarrier;

  @NonNull
  public final ImageView CountrySelectErrorGpsIcon;

  @NonNull
  public final TextView CountrySelectErrorGpsOpen;

  @NonNull
  public final TextView CountrySelectErrorGpsTip;

  @NonNull
  public final ImageView CountrySelectErrorIcon;

  @NonNull
  public final TextView CountrySelectErrorOpen;

  @NonNull
  public final TextView CountrySelectErrorTip;

  /**
   * Two separate IndexBar instances are bound, this one from _country_select_index_bar and the
   * next from _country_select_index_bar_city. Both are required, so removing either id from the
   * layout makes bind throw.
   */
  @NonNull
  public final IndexBar CountrySelectIndexBar;

  @NonNull
  public final IndexBar CountrySelectIndexBarCity;

  /**
   * bind attaches no adapter to this RecyclerView, so code using the binding has to set one before
   * any rows can appear.
   */
  @NonNull
  public final RecyclerView CountrySelectList;

  @NonNull
  public final CommonLoadingView CountrySelectLoading;

  @NonNull
  public final ImageView CountrySelectLoadingIcon;

  @NonNull
  public final TextView CountrySelectLoadingTip;

  /**
   * Each _country_select_location_* container is bound as its own ConstraintLayout, so a caller
   * can change the visibility of a whole group through one reference. Their icons and texts are
   * also bound separately as fields of their own.
   */
  @NonNull
  public final ConstraintLayout CountrySelectLocationErrorGps;

  @NonNull
  public final ConstraintLayout CountrySelectLocationErrorPermission;

  @NonNull
  public final ConstraintLayout CountrySelectLocationLoading;

  @NonNull
  public final ConstraintLayout CountrySelectLocationNotSupport;

  @NonNull
  public final ImageView CountrySelectLocationNotSupportIcon;

  @NonNull
  public final TextView CountrySelectLocationNotSupportInfo;

  @NonNull
  public final TextView CountrySelectLocationNotSupportTip;

  @NonNull
  public final ConstraintLayout CountrySelectLocationSupport;

  @NonNull
  public final ImageView CountrySelectLocationSupportIcon;

  @NonNull
  public final TextView CountrySelectLocationSupportInfo;

  /**
   * bind registers no text listener on this EditText, so any reaction to typing has to be wired up
   * by the code that owns the binding.
   */
  @NonNull
  public final EditText CountrySelectSearch;

  @NonNull
  public final TextView CountrySelectSearchNoResult;

  @NonNull
  public final TextView CountrySelectTitle;

  /**
   * Bound as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View CountryTopLine;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. Many
   * parameters share a type, such as the TextViews and ImageViews, so swapping two of them would
   * still compile but store the wrong views. The call in bind must keep this order.
   */
  private StoreDialogSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView CountryBack, @NonNull Barrier CountrySelectBarrier,
      @NonNull ImageView CountrySelectErrorGpsIcon, @NonNull TextView CountrySelectErrorGpsOpen,
      @NonNull TextView CountrySelectErrorGpsTip, @NonNull ImageView CountrySelectErrorIcon,
      @NonNull TextView CountrySelectErrorOpen, @NonNull TextView CountrySelectErrorTip,
      @NonNull IndexBar CountrySelectIndexBar, @NonNull IndexBar CountrySelectIndexBarCity,
      @NonNull RecyclerView CountrySelectList, @NonNull CommonLoadingView CountrySelectLoading,
      @NonNull ImageView CountrySelectLoadingIcon, @NonNull TextView CountrySelectLoadingTip,
      @NonNull ConstraintLayout CountrySelectLocationErrorGps,
      @NonNull ConstraintLayout CountrySelectLocationErrorPermission,
      @NonNull ConstraintLayout CountrySelectLocationLoading,
      @NonNull ConstraintLayout CountrySelectLocationNotSupport,
      @NonNull ImageView CountrySelectLocationNotSupportIcon,
      @NonNull TextView CountrySelectLocationNotSupportInfo,
      @NonNull TextView CountrySelectLocationNotSupportTip,
      @NonNull ConstraintLayout CountrySelectLocationSupport,
      @NonNull ImageView CountrySelectLocationSupportIcon,
      @NonNull TextView CountrySelectLocationSupportInfo, @NonNull EditText CountrySelectSearch,
      @NonNull TextView CountrySelectSearchNoResult, @NonNull TextView CountrySelectTitle,
      @NonNull View CountryTopLine) {
    this.rootView = rootView;
    this.CountryBack = CountryBack;
    this.CountrySelectBarrier = CountrySelectBarrier;
    this.CountrySelectErrorGpsIcon = CountrySelectErrorGpsIcon;
    this.CountrySelectErrorGpsOpen = CountrySelectErrorGpsOpen;
    this.CountrySelectErrorGpsTip = CountrySelectErrorGpsTip;
    this.CountrySelectErrorIcon = CountrySelectErrorIcon;
    this.CountrySelectErrorOpen = CountrySelectErrorOpen;
    this.CountrySelectErrorTip = CountrySelectErrorTip;
    this.CountrySelectIndexBar = CountrySelectIndexBar;
    this.CountrySelectIndexBarCity = CountrySelectIndexBarCity;
    this.CountrySelectList = CountrySelectList;
    this.CountrySelectLoading = CountrySelectLoading;
    this.CountrySelectLoadingIcon = CountrySelectLoadingIcon;
    this.CountrySelectLoadingTip = CountrySelectLoadingTip;
    this.CountrySelectLocationErrorGps = CountrySelectLocationErrorGps;
    this.CountrySelectLocationErrorPermission = CountrySelectLocationErrorPermission;
    this.CountrySelectLocationLoading = CountrySelectLocationLoading;
    this.CountrySelectLocationNotSupport = CountrySelectLocationNotSupport;
    this.CountrySelectLocationNotSupportIcon = CountrySelectLocationNotSupportIcon;
    this.CountrySelectLocationNotSupportInfo = CountrySelectLocationNotSupportInfo;
    this.CountrySelectLocationNotSupportTip = CountrySelectLocationNotSupportTip;
    this.CountrySelectLocationSupport = CountrySelectLocationSupport;
    this.CountrySelectLocationSupportIcon = CountrySelectLocationSupportIcon;
    this.CountrySelectLocationSupportInfo = CountrySelectLocationSupportInfo;
    this.CountrySelectSearch = CountrySelectSearch;
    this.CountrySelectSearchNoResult = CountrySelectSearchNoResult;
    this.CountrySelectTitle = CountrySelectTitle;
    this.CountryTopLine = CountryTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so the root tag's
   * layout_width and layout_height take effect only once the view is added to a container.
   */
  @NonNull
  public static StoreDialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build the root's LayoutParams. Attaching is done
   * here with addView when attachToParent is true, and in that case parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static StoreDialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than the parent.
    // With true it would return the parent, and bind would cast and search the wrong tree.
    View root = inflater.inflate(R.layout.store_dialog_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere. Ids are looked up
   * beneath rootView in declaration order, and the first failed lookup jumps out of the labeled
   * block. For example, if _country_select_list is absent, lookups stop right after the two
   * IndexBars and the exception names that id.
   */
  @NonNull
  public static StoreDialogSelectCountryBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it holds exactly the id that was missing.
    int id;
    // Leaving this block by break is the only path to the exception below; the success path
    // returns from inside it.
    missingId: {
      id = R.id._country_back;
      // ViewBindings.findChildViewById returns null rather than throwing when no match exists, and
      // every check that follows depends on that.
      ImageView CountryBack = ViewBindings.findChildViewById(rootView, id);
      if (CountryBack == null) {
        break missingId;
      }

      id = R.id._country_select_barrier;
      Barrier CountrySelectBarrier = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectBarrier == null) {
        break missingId;
      }

      id = R.id._country_select_error_gps_icon;
      ImageView CountrySelectErrorGpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectErrorGpsIcon == null) {
        break missingId;
      }

      id = R.id._country_select_error_gps_open;
      TextView CountrySelectErrorGpsOpen = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectErrorGpsOpen == null) {
        break missingId;
      }

      id = R.id._country_select_error_gps_tip;
      TextView CountrySelectErrorGpsTip = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectErrorGpsTip == null) {
        break missingId;
      }

      id = R.id._country_select_error_icon;
      ImageView CountrySelectErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectErrorIcon == null) {
        break missingId;
      }

      id = R.id._country_select_error_open;
      TextView CountrySelectErrorOpen = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectErrorOpen == null) {
        break missingId;
      }

      id = R.id._country_select_error_tip;
      TextView CountrySelectErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectErrorTip == null) {
        break missingId;
      }

      id = R.id._country_select_index_bar;
      IndexBar CountrySelectIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectIndexBar == null) {
        break missingId;
      }

      id = R.id._country_select_index_bar_city;
      IndexBar CountrySelectIndexBarCity = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectIndexBarCity == null) {
        break missingId;
      }

      id = R.id._country_select_list;
      RecyclerView CountrySelectList = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectList == null) {
        break missingId;
      }

      id = R.id._country_select_loading;
      CommonLoadingView CountrySelectLoading = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLoading == null) {
        break missingId;
      }

      id = R.id._country_select_loading_icon;
      ImageView CountrySelectLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLoadingIcon == null) {
        break missingId;
      }

      id = R.id._country_select_loading_tip;
      TextView CountrySelectLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLoadingTip == null) {
        break missingId;
      }

      id = R.id._country_select_location_error_gps;
      ConstraintLayout CountrySelectLocationErrorGps = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLocationErrorGps == null) {
        break missingId;
      }

      id = R.id._country_select_location_error_permission;
      ConstraintLayout CountrySelectLocationErrorPermission = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLocationErrorPermission == null) {
        break missingId;
      }

      id = R.id._country_select_location_loading;
      ConstraintLayout CountrySelectLocationLoading = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLocationLoading == null) {
        break missingId;
      }

      id = R.id._country_select_location_not_support;
      ConstraintLayout CountrySelectLocationNotSupport = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLocationNotSupport == null) {
        break missingId;
      }

      id = R.id._country_select_location_not_support_icon;
      ImageView CountrySelectLocationNotSupportIcon = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLocationNotSupportIcon == null) {
        break missingId;
      }

      id = R.id._country_select_location_not_support_info;
      TextView CountrySelectLocationNotSupportInfo = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLocationNotSupportInfo == null) {
        break missingId;
      }

      id = R.id._country_select_location_not_support_tip;
      TextView CountrySelectLocationNotSupportTip = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLocationNotSupportTip == null) {
        break missingId;
      }

      id = R.id._country_select_location_support;
      ConstraintLayout CountrySelectLocationSupport = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLocationSupport == null) {
        break missingId;
      }

      id = R.id._country_select_location_support_icon;
      ImageView CountrySelectLocationSupportIcon = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLocationSupportIcon == null) {
        break missingId;
      }

      id = R.id._country_select_location_support_info;
      TextView CountrySelectLocationSupportInfo = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectLocationSupportInfo == null) {
        break missingId;
      }

      id = R.id._country_select_search;
      EditText CountrySelectSearch = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectSearch == null) {
        break missingId;
      }

      id = R.id._country_select_search_no_result;
      TextView CountrySelectSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectSearchNoResult == null) {
        break missingId;
      }

      id = R.id._country_select_title;
      TextView CountrySelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (CountrySelectTitle == null) {
        break missingId;
      }

      id = R.id._country_top_line;
      View CountryTopLine = ViewBindings.findChildViewById(rootView, id);
      if (CountryTopLine == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned non-null. The arguments must follow
      // the constructor's parameter order exactly.
      return new StoreDialogSelectCountryBinding((ConstraintLayout) rootView, CountryBack,
          CountrySelectBarrier, CountrySelectErrorGpsIcon, CountrySelectErrorGpsOpen,
          CountrySelectErrorGpsTip, CountrySelectErrorIcon, CountrySelectErrorOpen,
          CountrySelectErrorTip, CountrySelectIndexBar, CountrySelectIndexBarCity,
          CountrySelectList, CountrySelectLoading, CountrySelectLoadingIcon,
          CountrySelectLoadingTip, CountrySelectLocationErrorGps,
          CountrySelectLocationErrorPermission, CountrySelectLocationLoading,
          CountrySelectLocationNotSupport, CountrySelectLocationNotSupportIcon,
          CountrySelectLocationNotSupportInfo, CountrySelectLocationNotSupportTip,
          CountrySelectLocationSupport, CountrySelectLocationSupportIcon,
          CountrySelectLocationSupportInfo, CountrySelectSearch, CountrySelectSearchNoResult,
          CountrySelectTitle, CountryTopLine);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that no longer matches this class fail as soon as it is bound,
    // instead of later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
