/*
 * Binds a layout whose ConstraintLayout root holds appCaptureCard, a nested ConstraintLayout,
 * along with three LinearLayouts and appCaptureImage. The views are stored in final fields.
 * inflate builds the tree and delegates to bind. bind checks the five ids in order and throws
 * NullPointerException naming the first one missing, so a returned binding has every field set.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.mogo.R;

public final class AppLayoutCaptureFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appCaptureButton;

  /**
   * appCaptureCard is a ConstraintLayout found among the root's descendants and is a different
   * object from the root. The root itself is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout appCaptureCard;

  @NonNull
  public final LinearLayout appCaptureFeedback;

  @NonNull
  public final ImageView appCaptureImage;

  @NonNull
  public final LinearLayout appCaptureService;

  private AppLayoutCaptureFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appCaptureButton, @NonNull ConstraintLayout appCaptureCard,
      @NonNull LinearLayout appCaptureFeedback, @NonNull ImageView appCaptureImage,
      @NonNull LinearLayout appCaptureService) {
    this.rootView = rootView;
    this.appCaptureButton = appCaptureButton;
    this.appCaptureCard = appCaptureCard;
    this.appCaptureFeedback = appCaptureFeedback;
    this.appCaptureImage = appCaptureImage;
    this.appCaptureService = appCaptureService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutCaptureFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root layout params built from parent, and any
   * attaching is done by hand. When attachToParent is true, parent must not be null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static AppLayoutCaptureFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_layout_capture_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutCaptureFeedbackBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId:
    {
      // Lookups run in field order. If app_capture_button and app_capture_card are found but
      // app_capture_feedback is not, id holds that id when the block is left, and the two later
      // lookups never run.
      id = R.id.app_capture_button;
      LinearLayout appCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (appCaptureButton == null) {
        break missingId;
      }

      id = R.id.app_capture_card;
      ConstraintLayout appCaptureCard = ViewBindings.findChildViewById(rootView, id);
      if (appCaptureCard == null) {
        break missingId;
      }

      id = R.id.app_capture_feedback;
      LinearLayout appCaptureFeedback = ViewBindings.findChildViewById(rootView, id);
      if (appCaptureFeedback == null) {
        break missingId;
      }

      id = R.id.app_capture_image;
      ImageView appCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (appCaptureImage == null) {
        break missingId;
      }

      id = R.id.app_capture_service;
      LinearLayout appCaptureService = ViewBindings.findChildViewById(rootView, id);
      if (appCaptureService == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AppLayoutCaptureFeedbackBinding((ConstraintLayout) rootView, appCaptureButton,
          appCaptureCard, appCaptureFeedback, appCaptureImage, appCaptureService);
    }
    // The numeric id is turned into its resource name so the error message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
