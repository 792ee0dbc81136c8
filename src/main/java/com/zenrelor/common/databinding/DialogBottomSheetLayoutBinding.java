/*
 * Binds R.layout.dialog_bottom_sheet_layout, a FrameLayout root with a title, a progress bar and
 * an inner FrameLayout content area. inflate delegates to bind, which looks up those three
 * children by id. It returns an instance only when all are present, and otherwise throws with the
 * missing resource name.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class DialogBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A second FrameLayout, distinct from the root; bind finds it by the id dialog_web_content among
   * the root's children rather than reusing rootView.
   */
  @NonNull
  public final FrameLayout dialogWebContent;

  @NonNull
  public final TextView dialogWebTitle;

  @NonNull
  public final ProgressBar webProgressbar;

  private DialogBottomSheetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogWebContent, @NonNull TextView dialogWebTitle,
      @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.dialogWebContent = dialogWebContent;
    this.dialogWebTitle = dialogWebTitle;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the caller attaches getRoot() wherever the sheet is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Lookup order is content, title, progress bar. Example: with only the progress bar absent, id
    // ends at R.id.web_progressbar and the message reports that name.
    missingId: {
      id = R.id.dialog_web_content;
      FrameLayout dialogWebContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebContent == null) {
        break missingId;
      }

      id = R.id.dialog_web_title;
      TextView dialogWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebTitle == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a FrameLayout.
      return new DialogBottomSheetLayoutBinding((FrameLayout) rootView, dialogWebContent,
          dialogWebTitle, webProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
