/*
 * Declares the binding for the im_activity_capture_photo layout: a final field for each view the
 * screen uses, plus two bindable values, the show type and the flashlight state. The setters for
 * those values are abstract; ImActivityCapturePhotoBindingImpl stores the value, marks it dirty
 * and asks for a rebind. The static inflate and bind methods pass the layout id to the
 * ViewDataBinding helpers, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenrelor.im.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenrelor.common.widget.camera.MyBigJZVideoPlayerStandard;
import com.zenrelor.im.R;
import com.zenrelor.im.widget.RecordButton;

public abstract class ImActivityCapturePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView IvFaceU;

  @NonNull
  public final ImageView IvFlashlight;

  @NonNull
  public final ImageView IvSelectAlbum;

  @NonNull
  public final ImageView IvTurnCamera;

  @NonNull
  public final LinearLayout LlyBottomPanel;

  @NonNull
  public final PhotoView PhotoView;

  @NonNull
  public final RecordButton RecordButton;

  @NonNull
  public final LinearLayout RlyActions;

  @NonNull
  public final TextureView TextureView;

  @NonNull
  public final Toolbar ToolbarCustom;

  @NonNull
  public final MyBigJZVideoPlayerStandard VideoPreview;

  @NonNull
  public final View fakeStatusbarView;

  @NonNull
  public final ImageView ivSendMsgCancel;

  @NonNull
  public final ImageView ivSendMsgOk;

  /**
   * Written only by setShowType in the subclass; getShowType returns null until it has been set
   * once.
   */
  @Bindable
  protected Integer mShowType;

  @Bindable
  protected Boolean mIsFlashLightOn;

  /**
   * The view arguments must come in this exact order, because the subclass passes them
   * positionally from its bindings array. _localFieldCount is handed straight to the superclass.
   */
  protected ImActivityCapturePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView IvFaceU, ImageView IvFlashlight, ImageView IvSelectAlbum, ImageView IvTurnCamera,
      LinearLayout LlyBottomPanel, PhotoView PhotoView, RecordButton RecordButton,
      LinearLayout RlyActions, TextureView TextureView, Toolbar ToolbarCustom,
      MyBigJZVideoPlayerStandard VideoPreview, View fakeStatusbarView, ImageView ivSendMsgCancel,
      ImageView ivSendMsgOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IvFaceU = IvFaceU;
    this.IvFlashlight = IvFlashlight;
    this.IvSelectAlbum = IvSelectAlbum;
    this.IvTurnCamera = IvTurnCamera;
    this.LlyBottomPanel = LlyBottomPanel;
    this.PhotoView = PhotoView;
    this.RecordButton = RecordButton;
    this.RlyActions = RlyActions;
    this.TextureView = TextureView;
    this.ToolbarCustom = ToolbarCustom;
    this.VideoPreview = VideoPreview;
    this.fakeStatusbarView = fakeStatusbarView;
    this.ivSendMsgCancel = ivSendMsgCancel;
    this.ivSendMsgOk = ivSendMsgOk;
  }

  /**
   * Implementations must store the value and schedule a rebind; the superclass does neither for
   * this value.
   */
  public abstract void setShowType(@Nullable Integer ShowType);

  @Nullable
  public Integer getShowType() {
    return mShowType;
  }

  /**
   * The subclass turns this value into the on or off icon for IvFlashlight the next time bindings
   * run.
   */
  public abstract void setIsFlashLightOn(@Nullable Boolean IsFlashLightOn);

  @Nullable
  public Boolean getIsFlashLightOn() {
    return mIsFlashLightOn;
  }

  /**
   * Inflates with the given parent and attach flag, using the default binding component.
   */
  @NonNull
  public static ImActivityCapturePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImActivityCapturePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always passes a null parent and false, so the new view is never attached to any parent here.
   */
  @NonNull
  @Deprecated
  public static ImActivityCapturePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImActivityCapturePhotoBinding>inflateInternal(inflater, R.layout.im_activity_capture_photo, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ImActivityCapturePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImActivityCapturePhotoBinding>inflateInternal(inflater, R.layout.im_activity_capture_photo, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view, which must come from im_activity_capture_photo, since that
   * layout id is passed and the result is cast to this type.
   */
  public static ImActivityCapturePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImActivityCapturePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImActivityCapturePhotoBinding)bind(component, view, R.layout.im_activity_capture_photo);
  }
}
