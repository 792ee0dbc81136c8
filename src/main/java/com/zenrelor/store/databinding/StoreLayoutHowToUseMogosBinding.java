/*
 * Holds typed references to the four course images and four course rows of the
 * store_layout_how_to_use_mogos layout, whose root must be a LinearLayout. Either inflate overload
 * builds the view tree and hands it to bind, or bind can be called on a tree that is already
 * inflated. bind looks up every child by id in a fixed order, then either returns a fully
 * populated instance or throws, so no field is null once an instance exists.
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

public final class StoreLayoutHowToUseMogosBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; it is the same object bind received, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The images and rows are numbered one to four, and all eight must be present in the tree for
   * bind to succeed.
   */
  @NonNull
  public final ImageView ivCourse1;

  @NonNull
  public final ImageView ivCourse2;

  @NonNull
  public final ImageView ivCourse3;

  @NonNull
  public final ImageView ivCourse4;

  @NonNull
  public final LinearLayout llMogosPackageCourse1;

  @NonNull
  public final LinearLayout llMogosPackageCourse2;

  @NonNull
  public final LinearLayout llMogosPackageCourse3;

  @NonNull
  public final LinearLayout llMogosPackageCourse4;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private StoreLayoutHowToUseMogosBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCourse1,
      @NonNull ImageView ivCourse2, @NonNull ImageView ivCourse3, @NonNull ImageView ivCourse4,
      @NonNull LinearLayout llMogosPackageCourse1, @NonNull LinearLayout llMogosPackageCourse2,
      @NonNull LinearLayout llMogosPackageCourse3, @NonNull LinearLayout llMogosPackageCourse4) {
    this.rootView = rootView;
    this.ivCourse1 = ivCourse1;
    this.ivCourse2 = ivCourse2;
    this.ivCourse3 = ivCourse3;
    this.ivCourse4 = ivCourse4;
    this.llMogosPackageCourse1 = llMogosPackageCourse1;
    this.llMogosPackageCourse2 = llMogosPackageCourse2;
    this.llMogosPackageCourse3 = llMogosPackageCourse3;
    this.llMogosPackageCourse4 = llMogosPackageCourse4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutHowToUseMogosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutHowToUseMogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with attach set to false, so parent supplies only the root's
    // layout params and the next step does the adding; parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.store_layout_how_to_use_mogos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutHowToUseMogosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id first, so a break leaves id naming exactly the absent view; for
    // example, if iv_course_3 is missing, id holds R.id.iv_course_3 and the two images already
    // found are dropped.
    missingId: {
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

      id = R.id.iv_course_4;
      ImageView ivCourse4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse4 == null) {
        break missingId;
      }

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

      id = R.id.ll_mogos_package_course_4;
      LinearLayout llMogosPackageCourse4 = ViewBindings.findChildViewById(rootView, id);
      if (llMogosPackageCourse4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even after all
      // eight children were found.
      return new StoreLayoutHowToUseMogosBinding((LinearLayout) rootView, ivCourse1, ivCourse2,
          ivCourse3, ivCourse4, llMogosPackageCourse1, llMogosPackageCourse2, llMogosPackageCourse3,
          llMogosPackageCourse4);
    }
    // Reached only by a break; the resource name turns the numeric id into a readable entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
