/*
 * Binds the info input row layout to typed fields: a LinearLayout root, an
 * AutoClearContentEditText, a result LinearLayout, three TextViews and a divider View. inflate
 * creates the layout and passes its root to bind, or callers hand bind a root they already have.
 * bind looks up all six children in a fixed order and returns a binding only when every one is
 * found, so each field is non-null for the binding's life. The first missing ID stops the lookup
 * and becomes an exception naming that resource.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;
import com.zenrelor.common.widget.input.AutoClearContentEditText;

public final class ViewInfoInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 可动态清除文本内容的EditText
   */
  @NonNull
  public final AutoClearContentEditText etInputArea1;

  @NonNull
  public final LinearLayout llyInputResult;

  @NonNull
  public final TextView tvInputName;

  @NonNull
  public final TextView tvInputValue;

  @NonNull
  public final TextView tvNameUpper;

  /**
   * Typed as plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ViewInfoInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoClearContentEditText etInputArea1, @NonNull LinearLayout llyInputResult,
      @NonNull TextView tvInputName, @NonNull TextView tvInputValue, @NonNull TextView tvNameUpper,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etInputArea1 = etInputArea1;
    this.llyInputResult = llyInputResult;
    this.tvInputName = tvInputName;
    this.tvInputValue = tvInputValue;
    this.tvNameUpper = tvNameUpper;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns this layout's root; the manual addView then attaches it,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_info_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; the block's final return skips the throw, while any break
    // reaches it.
    missingId: {
      id = R.id.et_input_area1;
      // findChildViewById is generic, so if the view with this ID is not an
      // AutoClearContentEditText the assignment throws ClassCastException rather than giving null.
      AutoClearContentEditText etInputArea1 = ViewBindings.findChildViewById(rootView, id);
      if (etInputArea1 == null) {
        break missingId;
      }

      id = R.id.lly_input_result;
      LinearLayout llyInputResult = ViewBindings.findChildViewById(rootView, id);
      if (llyInputResult == null) {
        break missingId;
      }

      id = R.id.tv_input_name;
      TextView tvInputName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputName == null) {
        break missingId;
      }

      id = R.id.tv_input_value;
      TextView tvInputValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInputValue == null) {
        break missingId;
      }

      id = R.id.tv_name_upper;
      TextView tvNameUpper = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUpper == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after all lookups succeed.
      return new ViewInfoInputLayoutBinding((LinearLayout) rootView, etInputArea1, llyInputResult,
          tvInputName, tvInputValue, tvNameUpper, viewDivider);
    }
    // Turns the numeric id into its resource name for the message, which reads as the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
