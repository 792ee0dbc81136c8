/*
 * Binds the bind-scan layout, a RelativeLayout root, to twenty-three typed views. These include a
 * QRCodeView, a MagicIndicator, a NestedScrollView and a Toolbar. inflate creates the tree and
 * passes its root to bind. bind walks a fixed list of ids and builds the binding only if every
 * lookup succeeds; the first missing id ends the walk with an exception. One field, RlContainer,
 * is not searched for at all. It is the root itself, so RlContainer and getRoot return the same
 * object.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;
import com.zenrelor.qrcode.QRCodeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DeviceActivityBindScanBinding implements ViewBinding {
  /**
   * The inflated root; the constructor gets it twice, here and as RlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnBind;

  @NonNull
  public final EditText EtBindEdit;

  @NonNull
  public final ImageView IvDeleteBindEdit;

  @NonNull
  public final ImageView IvMogos;

  @NonNull
  public final ImageView IvMogos1;

  @NonNull
  public final ImageView IvScan;

  @NonNull
  public final ImageView IvToolbarFun;

  @NonNull
  public final MagicIndicator LayoutTabs;

  @NonNull
  public final LinearLayout LlBindEdit;

  @NonNull
  public final LinearLayout LlyRelateSubCard;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final QRCodeView QrcodeView;

  /**
   * Same object as rootView. bind gets it by casting the root rather than by an id search, so it
   * can never be reported missing.
   */
  @NonNull
  public final RelativeLayout RlContainer;

  @NonNull
  public final RelativeLayout RlSubSim;

  @NonNull
  public final TextView TvBindTips;

  @NonNull
  public final TextView TvEditBindTips;

  @NonNull
  public final TextView TvHasMainSim;

  @NonNull
  public final TextView TvWhatSubSim;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View ViewPlaceholder;

  /**
   * bind finds this field and the three below through ids without the leading underscore the other
   * ids carry.
   */
  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llyToolbarCommon;

  @NonNull
  public final Toolbar toolbarCustom;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private DeviceActivityBindScanBinding(@NonNull RelativeLayout rootView,
      @NonNull Button BtnBind, @NonNull EditText EtBindEdit, @NonNull ImageView IvDeleteBindEdit,
      @NonNull ImageView IvMogos, @NonNull ImageView IvMogos1, @NonNull ImageView IvScan,
      @NonNull ImageView IvToolbarFun, @NonNull MagicIndicator LayoutTabs,
      @NonNull LinearLayout LlBindEdit, @NonNull LinearLayout LlyRelateSubCard,
      @NonNull NestedScrollView NsvContent, @NonNull QRCodeView QrcodeView,
      @NonNull RelativeLayout RlContainer, @NonNull RelativeLayout RlSubSim,
      @NonNull TextView TvBindTips, @NonNull TextView TvEditBindTips,
      @NonNull TextView TvHasMainSim, @NonNull TextView TvWhatSubSim,
      @NonNull View ViewPlaceholder, @NonNull ImageView ivWarning,
      @NonNull LinearLayout llyToolbarCommon, @NonNull Toolbar toolbarCustom,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.BtnBind = BtnBind;
    this.EtBindEdit = EtBindEdit;
    this.IvDeleteBindEdit = IvDeleteBindEdit;
    this.IvMogos = IvMogos;
    this.IvMogos1 = IvMogos1;
    this.IvScan = IvScan;
    this.IvToolbarFun = IvToolbarFun;
    this.LayoutTabs = LayoutTabs;
    this.LlBindEdit = LlBindEdit;
    this.LlyRelateSubCard = LlyRelateSubCard;
    this.NsvContent = NsvContent;
    this.QrcodeView = QrcodeView;
    this.RlContainer = RlContainer;
    this.RlSubSim = RlSubSim;
    this.TvBindTips = TvBindTips;
    this.TvEditBindTips = TvEditBindTips;
    this.TvHasMainSim = TvHasMainSim;
    this.TvWhatSubSim = TvWhatSubSim;
    this.ViewPlaceholder = ViewPlaceholder;
    this.ivWarning = ivWarning;
    this.llyToolbarCommon = llyToolbarCommon;
    this.toolbarCustom = toolbarCustom;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityBindScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityBindScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent still supplies layout
    // params, but attaching here would make LayoutInflater return the parent, and bind needs the
    // inflated root.
    View root = inflater.inflate(R.layout.device_activity_bind_scan, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since the root is attached
      // here by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityBindScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block is a single exit for failures. Any null lookup breaks out past the return,
    // and id still holds the value set just before that lookup.
    missingId: {
      id = R.id._btn_bind;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. A view of another class under the id throws ClassCastException at the assignment
      // instead of taking the break.
      Button BtnBind = ViewBindings.findChildViewById(rootView, id);
      if (BtnBind == null) {
        break missingId;
      }

      id = R.id._et_bind_edit;
      EditText EtBindEdit = ViewBindings.findChildViewById(rootView, id);
      if (EtBindEdit == null) {
        break missingId;
      }

      id = R.id._iv_delete_bind_edit;
      ImageView IvDeleteBindEdit = ViewBindings.findChildViewById(rootView, id);
      if (IvDeleteBindEdit == null) {
        break missingId;
      }

      id = R.id._iv_mogos;
      ImageView IvMogos = ViewBindings.findChildViewById(rootView, id);
      if (IvMogos == null) {
        break missingId;
      }

      id = R.id._iv_mogos1;
      ImageView IvMogos1 = ViewBindings.findChildViewById(rootView, id);
      if (IvMogos1 == null) {
        break missingId;
      }

      id = R.id._iv_scan;
      ImageView IvScan = ViewBindings.findChildViewById(rootView, id);
      if (IvScan == null) {
        break missingId;
      }

      id = R.id._iv_toolbar_fun;
      ImageView IvToolbarFun = ViewBindings.findChildViewById(rootView, id);
      if (IvToolbarFun == null) {
        break missingId;
      }

      id = R.id._layout_tabs;
      // MagicIndicator is a custom view class. It is found by id like the stock widgets, and its
      // type is enforced only through the assignment cast.
      MagicIndicator LayoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTabs == null) {
        break missingId;
      }

      id = R.id._ll_bind_edit;
      LinearLayout LlBindEdit = ViewBindings.findChildViewById(rootView, id);
      if (LlBindEdit == null) {
        break missingId;
      }

      id = R.id._lly_relate_sub_card;
      LinearLayout LlyRelateSubCard = ViewBindings.findChildViewById(rootView, id);
      if (LlyRelateSubCard == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._qrcode_view;
      // The QRCodeView is found the same way; bind does nothing to configure it.
      QRCodeView QrcodeView = ViewBindings.findChildViewById(rootView, id);
      if (QrcodeView == null) {
        break missingId;
      }

      // The root serves as the container, so this step cannot break out. A non-RelativeLayout root
      // throws ClassCastException here, and id keeps its old value until the next lookup sets it.
      RelativeLayout RlContainer = (RelativeLayout) rootView;

      id = R.id._rl_sub_sim;
      RelativeLayout RlSubSim = ViewBindings.findChildViewById(rootView, id);
      if (RlSubSim == null) {
        break missingId;
      }

      id = R.id._tv_bind_tips;
      TextView TvBindTips = ViewBindings.findChildViewById(rootView, id);
      if (TvBindTips == null) {
        break missingId;
      }

      id = R.id._tv_edit_bind_tips;
      TextView TvEditBindTips = ViewBindings.findChildViewById(rootView, id);
      if (TvEditBindTips == null) {
        break missingId;
      }

      id = R.id._tv_has_main_sim;
      TextView TvHasMainSim = ViewBindings.findChildViewById(rootView, id);
      if (TvHasMainSim == null) {
        break missingId;
      }

      id = R.id._tv_what_sub_sim;
      TextView TvWhatSubSim = ViewBindings.findChildViewById(rootView, id);
      if (TvWhatSubSim == null) {
        break missingId;
      }

      id = R.id._view_placeholder;
      View ViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.lly_toolbar_common;
      LinearLayout llyToolbarCommon = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarCommon == null) {
        break missingId;
      }

      id = R.id.toolbar_custom;
      Toolbar toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two id lookups succeeded. The root is passed twice, as
      // rootView and as RlContainer.
      return new DeviceActivityBindScanBinding((RelativeLayout) rootView, BtnBind, EtBindEdit,
          IvDeleteBindEdit, IvMogos, IvMogos1, IvScan, IvToolbarFun, LayoutTabs, LlBindEdit,
          LlyRelateSubCard, NsvContent, QrcodeView, RlContainer, RlSubSim, TvBindTips,
          TvEditBindTips, TvHasMainSim, TvWhatSubSim, ViewPlaceholder, ivWarning, llyToolbarCommon,
          toolbarCustom, tvToolbarTitle);
    }
    // Example: on a layout missing only _tv_has_main_sim, every earlier lookup succeeds and the
    // break leaves id at that entry. The message then ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
