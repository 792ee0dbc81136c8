/*
 * Binds the capture screen's views to its two variables using a bit set of dirty flags: 0x1 for
 * show type, 0x2 for flashlight, and 0x4 for everything. Setters set their bit and request a
 * rebind. executeBindings takes and clears the flags, then works out each view's visibility and
 * the flashlight icon. Show type 0 shows the action row and toolbar, 1 shows the photo view, and 2
 * shows the video preview. Types 1 and 2 also show the bottom panel and its two wrapper layouts.
 */
package com.zenrelor.im.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.zenrelor.im.R;

import binding.BR;

public class ImActivityCapturePhotoBindingImpl extends ImActivityCapturePhotoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array.
     * Slots 0 to 8 are the expression-bound views; these ids fill slots 9 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id._texture_view, 9);
        sViewsWithIds.put(R.id.iv_send_msg_cancel, 10);
        sViewsWithIds.put(R.id._iv_select_album, 11);
        sViewsWithIds.put(R.id._record_button, 12);
        sViewsWithIds.put(R.id.fake_statusbar_view, 13);
        sViewsWithIds.put(R.id._iv_face_u, 14);
        sViewsWithIds.put(R.id._iv_turn_camera, 15);
        sViewsWithIds.put(R.id.iv_send_msg_ok, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the tree under root into 17 slots, one more than the highest slot used.
     */
    public ImActivityCapturePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must match the base-class parameter it is cast into; for example slot 14
     * becomes IvFaceU and slot 9 becomes TextureView.
     */
    private ImActivityCapturePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            , (com.zenrelor.im.widget.RecordButton) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.TextureView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.zenrelor.common.widget.camera.MyBigJZVideoPlayerStandard) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            );
        // The expression-bound views are found by tag during mapping, so their tags are cleared
        // here; setRootTag then links the root to this binding.
        this.IvFlashlight.setTag(null);
        this.LlyBottomPanel.setTag(null);
        this.PhotoView.setTag(null);
        this.RlyActions.setTag(null);
        this.ToolbarCustom.setTag(null);
        this.VideoPreview.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Makes sure the first executeBindings applies both the visibilities and the flashlight
        // icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the all-ones start value; bit 0x4 lies inside
                // both the 0x5 and 0x6 masks, so both sections run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showType == variableId) {
            setShowType((Integer) variable);
        }
        else if (BR.isFlashLightOn == variableId) {
            setIsFlashLightOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowType(@Nullable Integer ShowType) {
        this.mShowType = ShowType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showType);
        super.requestRebind();
    }
    @Override
    public void setIsFlashLightOn(@Nullable Boolean IsFlashLightOn) {
        this.mIsFlashLightOn = IsFlashLightOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFlashLightOn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer showType = mShowType;
        java.lang.Boolean isFlashLightOn = mIsFlashLightOn;
        boolean showTypeIs1 = false;
        boolean showTypeIs2 = false;
        int bottomPanelVisibility = 0;
        int photoViewVisibility = 0;
        int actionsVisibility = 0;
        int videoPreviewVisibility = 0;
        Drawable flashlightDrawable = null;

        // show type changed
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into 0, so an unset show type behaves like type 0: the action
            // row and toolbar are visible.
            int showTypeValue = safeUnbox(showType);
            showTypeIs1 = showTypeValue == 1;
            boolean showTypeIs0 = showTypeValue == 0;
            showTypeIs2 = showTypeValue == 2;
            if((dirtyFlags & 0x5L) != 0) {
                if(showTypeIs1) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(showTypeIs0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(showTypeIs2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE; for show type 2 the photo view and actions are
            // GONE and the video preview is VISIBLE.
            photoViewVisibility = ((showTypeIs1)?(0):(8));
            actionsVisibility = ((showTypeIs0)?(0):(8));
            videoPreviewVisibility = ((showTypeIs2)?(0):(8));
        }
        // flash light state changed
        if ((dirtyFlags & 0x6L) != 0) {
            // A null flashlight state unboxes to false, which selects the off icon.
            boolean flashLightOn = safeUnbox(isFlashLightOn);
            if((dirtyFlags & 0x6L) != 0) {
                if(flashLightOn) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            flashlightDrawable = AppCompatResources.getDrawable(IvFlashlight.getContext(),
                    flashLightOn ? R.drawable.ic_im_photo_flashlight_on : R.drawable.ic_im_photo_flashlight_off);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // bottom panel is shown for show type 1 or 2
            boolean showBottomPanel = showTypeIs1 || showTypeIs2;
            if((dirtyFlags & 0x5L) != 0) {
                if(showBottomPanel) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Any other show type, such as 3, leaves the bottom panel, photo view, actions and
            // video preview all GONE.
            bottomPanelVisibility = ((showBottomPanel)?(0):(8));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only when the flashlight bit or the all bit is set, so a change of show type
            // alone leaves the icon as it is.
            ImageViewBindingAdapter.setImageDrawable(this.IvFlashlight, flashlightDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.LlyBottomPanel.setVisibility(bottomPanelVisibility);
            this.PhotoView.setVisibility(photoViewVisibility);
            this.RlyActions.setVisibility(actionsVisibility);
            // The toolbar shares the action row's visibility, so both appear only for show type 0.
            this.ToolbarCustom.setVisibility(actionsVisibility);
            this.VideoPreview.setVisibility(videoPreviewVisibility);
            // The two wrapper layouts in slots 1 and 8 follow the bottom panel, visible only for
            // types 1 and 2.
            this.mboundView1.setVisibility(bottomPanelVisibility);
            this.mboundView8.setVisibility(bottomPanelVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
