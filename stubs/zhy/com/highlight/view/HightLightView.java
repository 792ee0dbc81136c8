/* Stand-in for the Highlight guide library 1.x (zhy.com.highlight, not served here): the overlay view: a mask with the highlighted
 * shapes cut out, and the tip layouts placed by their margins. */
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import zhy.com.highlight.HighLight;

public class HightLightView extends FrameLayout {
    private final HighLight mHighLight;
    private final int mMaskColor;
    private final List<HighLight.ViewPosInfo> mViewRects;
    private final boolean mNext;
    private int mPosition = -1;
    private View mCurrentTip;
    private Bitmap mMask;
    private final java.util.Map<View, HighLight.ViewPosInfo> mTips = new java.util.IdentityHashMap<>();

    public HightLightView(Context context, HighLight highLight, int maskColor, List<HighLight.ViewPosInfo> viewRects, boolean next) {
        super(context);
        mHighLight = highLight;
        mMaskColor = maskColor;
        mViewRects = viewRects;
        mNext = next;
        setWillNotDraw(false);
        if (next) addViewForTip();
        else for (HighLight.ViewPosInfo info : viewRects) addTip(info);
    }

    /** Shows the next step's tip; returns false when there is none left. */
    public boolean addViewForTip() {
        if (mPosition + 1 >= mViewRects.size()) return false;
        mPosition++;
        removeAllViews();
        mCurrentTip = addTip(mViewRects.get(mPosition));
        mMask = null;
        invalidate();
        return true;
    }

    public HighLight.ViewPosInfo getCurrentViewPosInfo() {
        return mPosition >= 0 && mPosition < mViewRects.size() ? mViewRects.get(mPosition) : null;
    }

    public View getCurrentTipView() {
        return mCurrentTip;
    }

    private View addTip(HighLight.ViewPosInfo info) {
        if (info.layoutId == -1 || info.layoutId == 0) return null;
        View tip = LayoutInflater.from(getContext()).inflate(info.layoutId, this, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(tip.getLayoutParams() != null ? tip.getLayoutParams().width : LayoutParams.WRAP_CONTENT,
                tip.getLayoutParams() != null ? tip.getLayoutParams().height : LayoutParams.WRAP_CONTENT);
        place(lp, info);
        mTips.put(tip, info);
        addView(tip, lp);
        return tip;
    }

    private static void place(FrameLayout.LayoutParams lp, HighLight.ViewPosInfo info) {
        HighLight.MarginInfo m = info.marginInfo != null ? info.marginInfo : new HighLight.MarginInfo();
        lp.leftMargin = (int) m.leftMargin;
        lp.topMargin = (int) m.topMargin;
        lp.rightMargin = (int) m.rightMargin;
        lp.bottomMargin = (int) m.bottomMargin;
        int horizontal = m.rightMargin != 0 && m.leftMargin == 0 ? Gravity.RIGHT : Gravity.LEFT;
        int vertical = m.bottomMargin != 0 && m.topMargin == 0 ? Gravity.BOTTOM : Gravity.TOP;
        lp.gravity = horizontal | vertical;
    }

    /** After the highlighted views have moved (worked out again by HighLight), puts the tips and the cut-outs where they now are. */
    public void relayoutTips() {
        boolean moved = false;
        for (java.util.Map.Entry<View, HighLight.ViewPosInfo> e : mTips.entrySet()) {
            if (e.getKey().getParent() != this) continue;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) e.getKey().getLayoutParams();
            FrameLayout.LayoutParams now = new FrameLayout.LayoutParams(lp.width, lp.height);
            place(now, e.getValue());
            if (now.leftMargin != lp.leftMargin || now.topMargin != lp.topMargin || now.rightMargin != lp.rightMargin
                    || now.bottomMargin != lp.bottomMargin || now.gravity != lp.gravity) {
                e.getKey().setLayoutParams(now);
                moved = true;
            }
        }
        if (moved) {
            mMask = null;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMask = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() <= 0 || getHeight() <= 0) return;
        if (mMask == null) {
            mMask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mMask.eraseColor(mMaskColor);
            if (mNext) {
                HighLight.ViewPosInfo info = getCurrentViewPosInfo();
                if (info != null) cut(info);
            } else {
                for (HighLight.ViewPosInfo info : mViewRects) cut(info);
            }
        }
        canvas.drawBitmap(mMask, 0, 0, null);
    }

    private void cut(HighLight.ViewPosInfo info) {
        if (info.lightShape == null || info.rectF == null) return;
        HighLight.ViewPosInfo copy = new HighLight.ViewPosInfo();
        copy.layoutId = info.layoutId;
        copy.rectF = new RectF(info.rectF);
        copy.marginInfo = info.marginInfo;
        copy.view = info.view;
        copy.onPosCallback = info.onPosCallback;
        copy.lightShape = info.lightShape;
        info.lightShape.shape(mMask, copy);
    }
}
