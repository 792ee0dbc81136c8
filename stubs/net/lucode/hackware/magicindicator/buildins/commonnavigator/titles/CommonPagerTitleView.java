/* Stand-in for MagicIndicator 1.x (net.lucode.hackware.magicindicator, not served here): a title that shows any content view and reports its selection changes to a listener. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    private OnPagerTitleChangeListener mListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView == null) return;
        // This stub first detaches a content view that already has a parent. MagicIndicator's
        // setContentView adds it straight away, so there a view that still has a parent makes
        // addView throw IllegalStateException.
        if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(contentView, lp);
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mListener != null) mListener.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mListener != null) mListener.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mListener != null) mListener.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mListener != null) mListener.onEnter(index, totalCount, enterPercent, leftToRight);
    }
}
