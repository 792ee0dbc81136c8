/*
 * Binds the device_dialog_autobuy_unsubscribe layout, rooted in a LinearLayout, to nineteen typed
 * views. These are eight check boxes, the LinearLayout CbxGroup, an EditText, a ScrollView, an
 * ImageView and seven text views. Creation always flows from inflate to bind to the private
 * constructor. bind looks up each child by id in the same order as the fields and throws at the
 * first one absent, so a returned instance never has a null field. The binding keeps only these
 * references, and getRoot exposes the root LinearLayout for display.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceDialogAutobuyUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox CbxCover;

  @NonNull
  public final CheckBox CbxDeduction;

  @NonNull
  public final CheckBox CbxExperience;

  @NonNull
  public final CheckBox CbxFlux;

  /**
   * Typed as LinearLayout, unlike the other Cbx fields, which are all CheckBox; code treating it
   * as a CheckBox would not compile.
   */
  @NonNull
  public final LinearLayout CbxGroup;

  @NonNull
  public final CheckBox CbxOthers;

  @NonNull
  public final CheckBox CbxPath;

  @NonNull
  public final CheckBox CbxPrice;

  @NonNull
  public final CheckBox CbxTime;

  @NonNull
  public final EditText EtOtherReason;

  @NonNull
  public final ScrollView Scrollview;

  @NonNull
  public final ImageView TopBar;

  @NonNull
  public final TextView TvCover;

  @NonNull
  public final TextView TvDeduction;

  @NonNull
  public final TextView TvExperience;

  @NonNull
  public final TextView TvPath;

  @NonNull
  public final TextView TvPrice;

  @NonNull
  public final TextView TvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the argument order must match the call in bind exactly. Eight CheckBox and seven
   * TextView parameters share types, so a swap among them would still compile but store the wrong
   * views.
   */
  private DeviceDialogAutobuyUnsubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox CbxCover, @NonNull CheckBox CbxDeduction, @NonNull CheckBox CbxExperience,
      @NonNull CheckBox CbxFlux, @NonNull LinearLayout CbxGroup, @NonNull CheckBox CbxOthers,
      @NonNull CheckBox CbxPath, @NonNull CheckBox CbxPrice, @NonNull CheckBox CbxTime,
      @NonNull EditText EtOtherReason, @NonNull ScrollView Scrollview, @NonNull ImageView TopBar,
      @NonNull TextView TvCover, @NonNull TextView TvDeduction, @NonNull TextView TvExperience,
      @NonNull TextView TvPath, @NonNull TextView TvPrice, @NonNull TextView TvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.CbxCover = CbxCover;
    this.CbxDeduction = CbxDeduction;
    this.CbxExperience = CbxExperience;
    this.CbxFlux = CbxFlux;
    this.CbxGroup = CbxGroup;
    this.CbxOthers = CbxOthers;
    this.CbxPath = CbxPath;
    this.CbxPrice = CbxPrice;
    this.CbxTime = CbxTime;
    this.EtOtherReason = EtOtherReason;
    this.Scrollview = Scrollview;
    this.TopBar = TopBar;
    this.TvCover = TvCover;
    this.TvDeduction = TvDeduction;
    this.TvExperience = TvExperience;
    this.TvPath = TvPath;
    this.TvPrice = TvPrice;
    this.TvSubmit = TvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogAutobuyUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no container to apply to until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogAutobuyUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the LinearLayout root itself is returned, not parent, and bind
    // can cast it.
    View root = inflater.inflate(R.layout.device_dialog_autobuy_unsubscribe, parent, false);
    if (attachToParent) {
      // Precondition: a non-null parent is required whenever attachToParent is true, or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogAutobuyUnsubscribeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id._cbx_cover;
      CheckBox CbxCover = ViewBindings.findChildViewById(rootView, id);
      if (CbxCover == null) {
        break missingId;
      }

      id = R.id._cbx_deduction;
      CheckBox CbxDeduction = ViewBindings.findChildViewById(rootView, id);
      if (CbxDeduction == null) {
        break missingId;
      }

      id = R.id._cbx_experience;
      CheckBox CbxExperience = ViewBindings.findChildViewById(rootView, id);
      if (CbxExperience == null) {
        break missingId;
      }

      id = R.id._cbx_flux;
      CheckBox CbxFlux = ViewBindings.findChildViewById(rootView, id);
      if (CbxFlux == null) {
        break missingId;
      }

      id = R.id._cbx_group;
      // The assigned type decides the cast on the generic lookup, so this id must name a
      // LinearLayout in the layout, or ClassCastException is thrown here.
      LinearLayout CbxGroup = ViewBindings.findChildViewById(rootView, id);
      if (CbxGroup == null) {
        break missingId;
      }

      id = R.id._cbx_others;
      CheckBox CbxOthers = ViewBindings.findChildViewById(rootView, id);
      if (CbxOthers == null) {
        break missingId;
      }

      id = R.id._cbx_path;
      CheckBox CbxPath = ViewBindings.findChildViewById(rootView, id);
      if (CbxPath == null) {
        break missingId;
      }

      id = R.id._cbx_price;
      CheckBox CbxPrice = ViewBindings.findChildViewById(rootView, id);
      if (CbxPrice == null) {
        break missingId;
      }

      id = R.id._cbx_time;
      CheckBox CbxTime = ViewBindings.findChildViewById(rootView, id);
      if (CbxTime == null) {
        break missingId;
      }

      id = R.id._et_other_reason;
      // Like every other lookup here, a missing EditText aborts the bind; no field is optional.
      EditText EtOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (EtOtherReason == null) {
        break missingId;
      }

      id = R.id._scrollview;
      ScrollView Scrollview = ViewBindings.findChildViewById(rootView, id);
      if (Scrollview == null) {
        break missingId;
      }

      id = R.id._top_bar;
      ImageView TopBar = ViewBindings.findChildViewById(rootView, id);
      if (TopBar == null) {
        break missingId;
      }

      id = R.id._tv_cover;
      TextView TvCover = ViewBindings.findChildViewById(rootView, id);
      if (TvCover == null) {
        break missingId;
      }

      id = R.id._tv_deduction;
      TextView TvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (TvDeduction == null) {
        break missingId;
      }

      id = R.id._tv_experience;
      TextView TvExperience = ViewBindings.findChildViewById(rootView, id);
      if (TvExperience == null) {
        break missingId;
      }

      id = R.id._tv_path;
      TextView TvPath = ViewBindings.findChildViewById(rootView, id);
      if (TvPath == null) {
        break missingId;
      }

      id = R.id._tv_price;
      TextView TvPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvPrice == null) {
        break missingId;
      }

      id = R.id._tv_submit;
      TextView TvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (TvSubmit == null) {
        break missingId;
      }

      // Uses tv_title, the one id in this bind without the leading underscore.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The root cast assumes the layout's
      // top element is a LinearLayout and throws ClassCastException otherwise.
      return new DeviceDialogAutobuyUnsubscribeBinding((LinearLayout) rootView, CbxCover,
          CbxDeduction, CbxExperience, CbxFlux, CbxGroup, CbxOthers, CbxPath, CbxPrice, CbxTime,
          EtOtherReason, Scrollview, TopBar, TvCover, TvDeduction, TvExperience, TvPath, TvPrice,
          TvSubmit, tvTitle);
    }
    // Example: if _et_other_reason is absent, the nine lookups before it succeed, id is
    // R.id._et_other_reason at the break, and the message names it as package:id/_et_other_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
