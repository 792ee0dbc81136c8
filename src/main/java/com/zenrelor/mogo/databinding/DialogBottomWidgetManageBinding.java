/*
 * Binds the dialog_bottom_widget_manage layout, whose FrameLayout root holds two RecyclerViews, a
 * TextView and a LinearLayout. The inflate overloads build that tree and pass its root to bind,
 * which resolves each child by id in a fixed order. If every child is found, bind returns an
 * instance whose public final fields stay valid for as long as the view tree exists; otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.mogo.R;

public final class DialogBottomWidgetManageBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView RcvCurrentUse;

  @NonNull
  public final RecyclerView RcvMoreWidget;

  @NonNull
  public final TextView tvBindDevice;

  /**
   * Despite its name this field is a LinearLayout, so text setters are not available on it
   * directly; listeners and children must be handled as a layout.
   */
  @NonNull
  public final LinearLayout tvConfirm;

  private DialogBottomWidgetManageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView RcvCurrentUse, @NonNull RecyclerView RcvMoreWidget,
      @NonNull TextView tvBindDevice, @NonNull LinearLayout tvConfirm) {
    this.rootView = rootView;
    this.RcvCurrentUse = RcvCurrentUse;
    this.RcvMoreWidget = RcvMoreWidget;
    this.tvBindDevice = tvBindDevice;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomWidgetManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomWidgetManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the layout's own element, which bind
    // needs for its FrameLayout cast.
    View root = inflater.inflate(R.layout.dialog_bottom_widget_manage, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomWidgetManageBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its resource name.
    int id;
    // The two RecyclerViews are checked before the text and confirm views, so a layout missing
    // both a list and tv_confirm reports only the list.
    missingId: {
      id = R.id._rcv_current_use;
      RecyclerView RcvCurrentUse = ViewBindings.findChildViewById(rootView, id);
      if (RcvCurrentUse == null) {
        break missingId;
      }

      id = R.id._rcv_more_widget;
      RecyclerView RcvMoreWidget = ViewBindings.findChildViewById(rootView, id);
      if (RcvMoreWidget == null) {
        break missingId;
      }

      id = R.id.tv_bind_device;
      TextView tvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      LinearLayout tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a FrameLayout.
      return new DialogBottomWidgetManageBinding((FrameLayout) rootView, RcvCurrentUse, RcvMoreWidget,
          tvBindDevice, tvConfirm);
    }
    // The resource name of the failed id makes the exception message identify which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
