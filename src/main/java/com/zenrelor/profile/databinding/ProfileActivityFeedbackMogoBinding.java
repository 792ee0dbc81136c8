/*
 * Binds the views of the feedback layout to typed final fields, found once by resource id. Both
 * inflate overloads inflate the layout resource and hand the root to bind. bind looks up nine
 * children in a fixed order and constructs the binding only if none is missing, so no field is
 * ever null. A missing view makes it throw with that view's resource name. The root must be a
 * LinearLayout, since bind casts it before constructing.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.profile.R;

public final class ProfileActivityFeedbackMogoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnCommit;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RecyclerView RvCategory;

  @NonNull
  public final RecyclerView RvPicture;

  @NonNull
  public final TextView TvTips;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvDescSize;

  @NonNull
  public final TextView tvPhotoSize;

  /**
   * Private, so bind is the only way in, and it has already null-checked every argument.
   */
  private ProfileActivityFeedbackMogoBinding(@NonNull LinearLayout rootView,
      @NonNull Button BtnCommit, @NonNull CommonLoadingView LoadingView,
      @NonNull NestedScrollView NsvContent, @NonNull RecyclerView RvCategory,
      @NonNull RecyclerView RvPicture, @NonNull TextView TvTips, @NonNull EditText etContent,
      @NonNull TextView tvDescSize, @NonNull TextView tvPhotoSize) {
    this.rootView = rootView;
    this.BtnCommit = BtnCommit;
    this.LoadingView = LoadingView;
    this.NsvContent = NsvContent;
    this.RvCategory = RvCategory;
    this.RvPicture = RvPicture;
    this.TvTips = TvTips;
    this.etContent = etContent;
    this.tvDescSize = tvDescSize;
    this.tvPhotoSize = tvPhotoSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityFeedbackMogoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached, without layout params built from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityFeedbackMogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to LayoutInflater, so the returned root is always the layout's
    // own root and never the parent.
    View root = inflater.inflate(R.layout.profile_activity_feedback_mogo, parent, false);
    // Calls addView directly, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing view throws only after the root has been attached.
    return bind(root);
  }

  @NonNull
  public static ProfileActivityFeedbackMogoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // The first null lookup in this order is the one reported. For example, with both _rv_category
    // and et_content absent, the message names _rv_category.
    missingId: {
      id = R.id._btn_commit;
      Button BtnCommit = ViewBindings.findChildViewById(rootView, id);
      if (BtnCommit == null) {
        break missingId;
      }

      id = R.id._loading_view;
      // If the found view is not a CommonLoadingView, this assignment throws ClassCastException
      // instead of taking the null branch.
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._rv_category;
      RecyclerView RvCategory = ViewBindings.findChildViewById(rootView, id);
      if (RvCategory == null) {
        break missingId;
      }

      id = R.id._rv_picture;
      RecyclerView RvPicture = ViewBindings.findChildViewById(rootView, id);
      if (RvPicture == null) {
        break missingId;
      }

      id = R.id._tv_tips;
      TextView TvTips = ViewBindings.findChildViewById(rootView, id);
      if (TvTips == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_desc_size;
      TextView tvDescSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSize == null) {
        break missingId;
      }

      id = R.id.tv_photo_size;
      TextView tvPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ProfileActivityFeedbackMogoBinding((LinearLayout) rootView, BtnCommit, LoadingView,
          NsvContent, RvCategory, RvPicture, TvTips, etContent, tvDescSize, tvPhotoSize);
    }
    // getResourceName gives the full "package:type/entry" name of the failing id, so the exception
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
