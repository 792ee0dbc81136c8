/* Stand-in for the Highlight guide library 1.x (zhy.com.highlight, not served here): a guide overlay. Views added with
 * addHighLight are cut out of a dark mask laid over the anchor, each with a tip layout placed by its
 * OnPosCallback; with enableNext() the steps show one at a time and next() moves on. */
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.view.HightLightView;

public class HighLight {
    /** Where a tip sits, as distances from the overlay's edges. */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    /** One highlighted view: its rectangle in the overlay, its tip layout and where the tip goes. */
    public static class ViewPosInfo {
        public int layoutId = -1;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public OnPosCallback onPosCallback;
        public LightShape lightShape;
    }

    /** Places a tip: rightMargin/bottomMargin are the distances from the view to the overlay's right and bottom. */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** Cuts the highlighted shape out of the mask bitmap. */
    public interface LightShape {
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }

    private final Context mContext;
    private View mAnchor;
    private final List<ViewPosInfo> mViewRects = new ArrayList<>();
    private boolean mIntercept = true;
    private boolean mAutoRemove = true;
    private boolean mNext = false;
    private boolean mShowing = false;
    private int mMaskColor = 0xCC000000;
    private HightLightView mHightLightView;
    private HighLightInterface.OnShowCallback mOnShowCallback;
    private HighLightInterface.OnRemoveCallback mOnRemoveCallback;
    private HighLightInterface.OnNextCallback mOnNextCallback;
    private android.view.ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    public HighLight(Context context) {
        mContext = context;
        if (context instanceof Activity) mAnchor = ((Activity) context).findViewById(android.R.id.content);
    }

    public HighLight anchor(View anchor) {
        mAnchor = anchor;
        return this;
    }

    public View getAnchor() {
        return mAnchor;
    }

    public HighLight intercept(boolean intercept) {
        mIntercept = intercept;
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        mAutoRemove = autoRemove;
        return this;
    }

    public HighLight enableNext() {
        mNext = true;
        return this;
    }

    public boolean isNext() {
        return mNext;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public HightLightView getHightLightView() {
        return mHightLightView;
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        ViewPosInfo info = new ViewPosInfo();
        info.view = view;
        info.layoutId = decorLayoutId;
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        mViewRects.add(info);
        return this;
    }

    public HighLight setOnShowCallback(HighLightInterface.OnShowCallback callback) {
        mOnShowCallback = callback;
        return this;
    }

    public HighLight setOnRemoveCallback(HighLightInterface.OnRemoveCallback callback) {
        mOnRemoveCallback = callback;
        return this;
    }

    public HighLight setOnNextCallback(HighLightInterface.OnNextCallback callback) {
        mOnNextCallback = callback;
        return this;
    }

    private ViewGroup container() {
        if (mAnchor instanceof FrameLayout) return (ViewGroup) mAnchor;
        View root = mAnchor != null ? mAnchor.getRootView() : null;
        if (root != null) {
            View content = root.findViewById(android.R.id.content);
            if (content instanceof ViewGroup) return (ViewGroup) content;
            if (root instanceof ViewGroup) return (ViewGroup) root;
        }
        return mAnchor instanceof ViewGroup ? (ViewGroup) mAnchor : null;
    }

    /** Works out each view's rectangle in the overlay and lets its callback place the tip. */
    private void updateInfo(ViewGroup parent) {
        int[] parentLoc = new int[2];
        parent.getLocationInWindow(parentLoc);
        int[] loc = new int[2];
        for (ViewPosInfo info : mViewRects) {
            if (info.view == null) continue;
            info.view.getLocationInWindow(loc);
            float left = loc[0] - parentLoc[0], top = loc[1] - parentLoc[1];
            info.rectF = new RectF(left, top, left + info.view.getWidth(), top + info.view.getHeight());
            info.marginInfo = new MarginInfo();
            if (info.onPosCallback != null) {
                info.onPosCallback.getPos(parent.getWidth() - info.rectF.right, parent.getHeight() - info.rectF.bottom,
                        info.rectF, info.marginInfo);
            }
        }
    }

    public HighLight show() {
        if (mShowing) return this;
        ViewGroup parent = container();
        if (parent == null || mViewRects.isEmpty()) return this;
        updateInfo(parent);
        mHightLightView = new HightLightView(mContext, this, mMaskColor, mViewRects, mNext);
        mHightLightView.setId(View.generateViewId());
        mHightLightView.setClickable(mIntercept);
        mHightLightView.setOnClickListener(v -> {
            if (mAutoRemove) remove();
        });
        parent.addView(mHightLightView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // As the library does, the tips follow the page's layout: worked out again each time it is laid out (a view shown
        // just before the guide, a pager that moves to the guide's page after it was asked for).
        mLayoutListener = () -> {
            if (mHightLightView == null) return;
            updateInfo(parent);
            mHightLightView.relayoutTips();
        };
        parent.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        mShowing = true;
        if (mOnShowCallback != null) mOnShowCallback.onShow(mHightLightView);
        if (mNext) notifyNext();
        return this;
    }

    /** In step mode, moves to the next highlighted view, or removes the guide after the last one. */
    public HighLight next() {
        if (mHightLightView == null) return this;
        if (!mHightLightView.addViewForTip()) {
            remove();
            return this;
        }
        notifyNext();
        return this;
    }

    private void notifyNext() {
        ViewPosInfo current = mHightLightView.getCurrentViewPosInfo();
        if (mOnNextCallback != null && current != null) {
            mOnNextCallback.onNext(mHightLightView, current.view, mHightLightView.getCurrentTipView());
        }
    }

    public HighLight remove() {
        if (mHightLightView == null) return this;
        ViewGroup parent = (ViewGroup) mHightLightView.getParent();
        if (parent != null) {
            parent.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            parent.removeView(mHightLightView);
        }
        mHightLightView = null;
        mShowing = false;
        if (mOnRemoveCallback != null) mOnRemoveCallback.onRemove();
        return this;
    }
}
