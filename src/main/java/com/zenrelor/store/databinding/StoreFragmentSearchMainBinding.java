/*
 * Holds typed references to the views of the store_fragment_search_main layout: a ConstraintLayout
 * root containing the search input, back and history-delete images, history and popular
 * FlowLayouts with their titles and Groups, an empty-result text and two FragmentContainerViews.
 * inflate builds the tree and hands it to bind. bind looks up every required child and either
 * returns a binding or fails with an exception naming the first absent ID. Fields are final and
 * assigned once, so a binding always reflects the tree it was bound to.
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
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.CommonSearchEditText;
import com.zenrelor.store.R;
import com.zenrelor.store.view.widget.FlowLayout;

public final class StoreFragmentSearchMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView searchActionContainer;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final TextView searchEmptyResult;

  @NonNull
  public final ImageView searchHistoryDelete;

  @NonNull
  public final FlowLayout searchHistoryFlow;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references and the
   * history widgets can be shown or hidden together.
   */
  @NonNull
  public final Group searchHistoryGroup;

  @NonNull
  public final TextView searchHistoryTitle;

  @NonNull
  public final CommonSearchEditText searchInput;

  @NonNull
  public final FlowLayout searchPopularFlow;

  @NonNull
  public final Group searchPopularGroup;

  @NonNull
  public final TextView searchPopularTitle;

  @NonNull
  public final FragmentContainerView searchResultContainer;

  private StoreFragmentSearchMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView searchActionContainer, @NonNull ImageView searchBack,
      @NonNull TextView searchEmptyResult, @NonNull ImageView searchHistoryDelete,
      @NonNull FlowLayout searchHistoryFlow, @NonNull Group searchHistoryGroup,
      @NonNull TextView searchHistoryTitle, @NonNull CommonSearchEditText searchInput,
      @NonNull FlowLayout searchPopularFlow, @NonNull Group searchPopularGroup,
      @NonNull TextView searchPopularTitle, @NonNull FragmentContainerView searchResultContainer) {
    this.rootView = rootView;
    this.searchActionContainer = searchActionContainer;
    this.searchBack = searchBack;
    this.searchEmptyResult = searchEmptyResult;
    this.searchHistoryDelete = searchHistoryDelete;
    this.searchHistoryFlow = searchHistoryFlow;
    this.searchHistoryGroup = searchHistoryGroup;
    this.searchHistoryTitle = searchHistoryTitle;
    this.searchInput = searchInput;
    this.searchPopularFlow = searchPopularFlow;
    this.searchPopularGroup = searchPopularGroup;
    this.searchPopularTitle = searchPopularTitle;
    this.searchResultContainer = searchResultContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while keeping attachToRoot false lets it build layout params
   * suited to parent without attaching. Attachment then happens only through addView, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static StoreFragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_fragment_search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentSearchMainBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it holds the ID of the view that was not
    // found.
    int id;
    // Each lookup leaves this labelled block at the first null and skips the constructor. Normal
    // completion always returns, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.searchActionContainer;
      // findChildViewById searches the root's descendants. The result is assigned to the declared
      // widget type, so a view with this ID but another class raises ClassCastException rather
      // than returning null.
      FragmentContainerView searchActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchActionContainer == null) {
        break missingId;
      }

      id = R.id.searchBack;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.searchEmptyResult;
      TextView searchEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyResult == null) {
        break missingId;
      }

      id = R.id.searchHistoryDelete;
      ImageView searchHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.searchHistoryFlow;
      FlowLayout searchHistoryFlow = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryFlow == null) {
        break missingId;
      }

      id = R.id.searchHistoryGroup;
      Group searchHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryGroup == null) {
        break missingId;
      }

      id = R.id.searchHistoryTitle;
      TextView searchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.searchInput;
      CommonSearchEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchPopularFlow;
      FlowLayout searchPopularFlow = ViewBindings.findChildViewById(rootView, id);
      if (searchPopularFlow == null) {
        break missingId;
      }

      id = R.id.searchPopularGroup;
      Group searchPopularGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchPopularGroup == null) {
        break missingId;
      }

      id = R.id.searchPopularTitle;
      TextView searchPopularTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchPopularTitle == null) {
        break missingId;
      }

      id = R.id.searchResultContainer;
      FragmentContainerView searchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new StoreFragmentSearchMainBinding((ConstraintLayout) rootView, searchActionContainer,
          searchBack, searchEmptyResult, searchHistoryDelete, searchHistoryFlow, searchHistoryGroup,
          searchHistoryTitle, searchInput, searchPopularFlow, searchPopularGroup, searchPopularTitle,
          searchResultContainer);
    }
    // getResourceName turns the numeric ID into its resource name for the message. When several
    // views are absent, only the first in lookup order is reported: if searchBack and searchInput
    // both have no match, the message names searchBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
