/*
 * Binds the fragment_guidepage layout, a FrameLayout root holding four ViewStub placeholders for
 * card, home, im and ivoice content. inflate builds the tree and delegates to bind, which finds
 * the four stubs in order and throws NullPointerException naming the first one missing. Callers
 * keep the binding to reach each stub later and inflate only the content they need.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.mogo.R;

public final class FragmentGuidepageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ViewStub removes itself from its parent when inflated, so after that this field still points
   * at the detached stub; use the View returned by its inflate call instead.
   */
  @NonNull
  public final ViewStub GuidePageCard;

  @NonNull
  public final ViewStub GuidePageHome;

  @NonNull
  public final ViewStub GuidePageIm;

  @NonNull
  public final ViewStub GuidePageIvoice;

  private FragmentGuidepageBinding(@NonNull FrameLayout rootView, @NonNull ViewStub GuidePageCard,
      @NonNull ViewStub GuidePageHome, @NonNull ViewStub GuidePageIm,
      @NonNull ViewStub GuidePageIvoice) {
    this.rootView = rootView;
    this.GuidePageCard = GuidePageCard;
    this.GuidePageHome = GuidePageHome;
    this.GuidePageIm = GuidePageIm;
    this.GuidePageIvoice = GuidePageIvoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidepageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the separate addView below keeps root as the layout's own
    // FrameLayout for bind.
    View root = inflater.inflate(R.layout.fragment_guidepage, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidepageBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its resource name.
    int id;
    // bind must see the stubs before any is inflated; once a stub has replaced itself, a later
    // lookup of its id finds no ViewStub there.
    missingId: {
      id = R.id._guide_page_card;
      ViewStub GuidePageCard = ViewBindings.findChildViewById(rootView, id);
      if (GuidePageCard == null) {
        break missingId;
      }

      id = R.id._guide_page_home;
      ViewStub GuidePageHome = ViewBindings.findChildViewById(rootView, id);
      if (GuidePageHome == null) {
        break missingId;
      }

      id = R.id._guide_page_im;
      ViewStub GuidePageIm = ViewBindings.findChildViewById(rootView, id);
      if (GuidePageIm == null) {
        break missingId;
      }

      id = R.id._guide_page_ivoice;
      ViewStub GuidePageIvoice = ViewBindings.findChildViewById(rootView, id);
      if (GuidePageIvoice == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new FragmentGuidepageBinding((FrameLayout) rootView, GuidePageCard, GuidePageHome,
          GuidePageIm, GuidePageIvoice);
    }
    // The resource name of the failed stub id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
