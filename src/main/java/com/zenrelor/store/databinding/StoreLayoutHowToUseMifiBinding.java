/*
 * Binds a layout whose LinearLayout root holds three ImageViews, ivCourse1 to ivCourse3, and three
 * LinearLayouts, llMogosPackageCourse1 to llMogosPackageCourse3. inflate creates
 * store_layout_how_to_use_mifi and calls bind. bind resolves all six children by id, images first
 * and then layouts. The first one not found aborts binding with an exception naming its resource.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreLayoutHowToUseMifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourse1;

  @NonNull
  public final ImageView ivCourse2;

  @NonNull
  public final ImageView ivCourse3;

  /**
   * The number in each name matches an ImageView only by naming; bind never checks which container
   * an image sits in.
   */
  @NonNull
  public final LinearLayout llMogosPackageCourse1;

  @NonNull
  public final LinearLayout llMogosPackageCourse2;

  @NonNull
  public final LinearLayout llMogosPackageCourse3;

  private StoreLayoutHowToUseMifiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCourse1, @NonNull ImageView ivCourse2, @NonNull ImageView ivCourse3,
      @NonNull LinearLayout llMogosPackageCourse1, @NonNull LinearLayout llMogosPackageCourse2,
      @NonNull LinearLayout llMogosPackageCourse3) {
    this.rootView = rootView;
    this.ivCourse1 = ivCourse1;
    this.ivCourse2 = ivCourse2;
    this.ivCourse3 = ivCourse3;
    this.llMogosPackageCourse1 = llMogosPackageCourse1;
    this.llMogosPackageCourse2 = llMogosPackageCourse2;
    this.llMogosPackageCourse3 = llMogosPackageCourse3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutHowToUseMifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutHowToUseMifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root matching layout params while keeping the
    // inflated view as the result.
    View root = inflater.inflate(R.layout.store_layout_how_to_use_mifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutHowToUseMifiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Images are checked before layouts, so with iv_course_3 and ll_mogos_package_course_1 both
      // missing, "id" holds iv_course_3 at the break and only that id appears in the message.
      id = R.id.iv_course_1;
      ImageView ivCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse1 == null) {
        break missingId;
      }

      id = R.id.iv_course_2;
      ImageView ivCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse2 == null) {
        break missingId;
      }

      id = R.id.iv_course_3;
      ImageView ivCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse3 == null) {
        break missingId;
      }

      // Each layout is searched for from the root, not inside the image lookups above, so nesting
      // order in the layout file does not affect the result.
      id = R.id.ll_mogos_package_course_1;
      LinearLayout llMogosPackageCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (llMogosPackageCourse1 == null) {
        break missingId;
      }

      id = R.id.ll_mogos_package_course_2;
      LinearLayout llMogosPackageCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (llMogosPackageCourse2 == null) {
        break missingId;
      }

      id = R.id.ll_mogos_package_course_3;
      LinearLayout llMogosPackageCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (llMogosPackageCourse3 == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the cast requires the inflated root to be a
      // LinearLayout.
      return new StoreLayoutHowToUseMifiBinding((LinearLayout) rootView, ivCourse1, ivCourse2,
          ivCourse3, llMogosPackageCourse1, llMogosPackageCourse2, llMogosPackageCourse3);
    }
    // getResourceName maps the failing int id back to its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
