/* Stand-in for SmartRefreshLayout 1.x (not served here): a layout that holds one content view with a
 * header above it and a footer below it (right of it when horizontal). Pulling the content past its
 * start or end, autoRefresh()/autoLoadMore() and reaching the end with auto load-more call the refresh
 * and load-more listeners; the finish* methods end that state and move the header or footer back. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Every offset change is applied at once as a translation, with no animation, and a drag moves the
 * spinner in a straight line at half the finger's distance, up to the max drag; the library runs
 * animators and eases the drag with a damping curve.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private enum State { None, PullDown, PullUp, Refreshing, Loading }

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    protected boolean mHorizontal;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollDrag = false;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mNoMoreData = false;
    private int mHeaderHeight;
    private int mFooterHeight;
    private float mHeaderMaxDragRate = 2.5f;
    private float mFooterMaxDragRate = 2.5f;
    private float mHeaderTriggerRate = 1f;
    private float mFooterTriggerRate = 1f;

    private State mState = State.None;
    private int mSpinner;
    private float mDownPos;
    private final int mTouchSlop;
    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp(100f);
        mFooterHeight = dp(60f);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) mRefreshHeader = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && mRefreshFooter == null) mRefreshFooter = (RefreshFooter) child;
            else if (mContent == null) mContent = child;
        }
        if (mRefreshFooter != null && !mManualLoadMore) mEnableLoadMore = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null && sHeaderCreator != null) setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        if (mRefreshFooter == null && sFooterCreator != null) {
            boolean enabled = mEnableLoadMore;
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
            mEnableLoadMore = enabled;
        }
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isEdge(child)) {
                    mContent = child;
                    break;
                }
            }
        }
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        super.onDetachedFromWindow();
    }

    private boolean isEdge(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    private void replaceEdge(RefreshInternal old, RefreshInternal edge) {
        if (old != null) removeView(old.getView());
        View view = edge.getView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        LayoutParams lp = view.getLayoutParams();
        if (lp == null) lp = mHorizontal ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, lp);
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        replaceEdge(mRefreshHeader, header);
        mRefreshHeader = header;
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        replaceEdge(mRefreshFooter, footer);
        mRefreshFooter = footer;
        if (!mManualLoadMore) mEnableLoadMore = true;
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    // ---- settings ----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        return this;
    }

    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        mHeaderHeight = dp(heightDp);
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setFooterHeight(float heightDp) {
        mFooterHeight = dp(heightDp);
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setFooterMaxDragRate(float rate) {
        mFooterMaxDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setHeaderTriggerRate(float rate) {
        mHeaderTriggerRate = rate;
        return this;
    }

    public SmartRefreshLayout setFooterTriggerRate(float rate) {
        mFooterTriggerRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore && listener != null) mEnableLoadMore = true;
        return this;
    }

    // ---- state changes ----

    @Override
    public boolean autoRefresh() {
        // The header jumps open and onRefresh runs before this returns; the library animates the
        // header open first.
        if (mState != State.None || !mEnableRefresh) return false;
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != State.None || !mEnableLoadMore || mNoMoreData) return false;
        startLoadMore();
        return true;
    }

    private void startRefresh() {
        mState = State.Refreshing;
        moveSpinner(mHeaderHeight, false);
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, mHeaderHeight, maxDrag(true));
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, maxDrag(true));
        }
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = State.Loading;
        moveSpinner(-mFooterHeight, false);
        if (mRefreshFooter != null) {
            mRefreshFooter.onReleased(this, mFooterHeight, maxDrag(false));
            mRefreshFooter.onStartAnimator(this, mFooterHeight, maxDrag(false));
        }
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Closes without waiting; the library's no-argument finishRefresh keeps the header open
        // until a short minimum time has passed since refreshing began.
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == State.Refreshing) {
            int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, success) : 0;
            mState = State.None;
            if (delay > 0) postDelayed(() -> { if (mState == State.None) moveSpinner(0, false); }, delay);
            else moveSpinner(0, false);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState == State.Loading) {
            // The delay returned by the footer's onFinish is ignored and the footer closes at
            // once, unlike finishRefresh here and unlike the library, which waits that long.
            if (mRefreshFooter != null) mRefreshFooter.onFinish(this, success);
            mState = State.None;
            moveSpinner(0, false);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    private void checkAutoLoadMore() {
        if (!mEnableAutoLoadMore || mState != State.None || mContent == null || mSpinner != 0) return;
        if (!mEnableLoadMore || mNoMoreData || mLoadMoreListener == null) return;
        if (canScrollForward(mContent) || !canScrollBackward(mContent)) return;
        startLoadMore();
    }

    // ---- dragging ----

    private int maxDrag(boolean header) {
        return header ? (int) (mHeaderHeight * mHeaderMaxDragRate) : (int) (mFooterHeight * mFooterMaxDragRate);
    }

    private boolean canScrollBackward(View v) {
        return mHorizontal ? v.canScrollHorizontally(-1) : v.canScrollVertically(-1) || appBarCanMove(v, -1);
    }

    private boolean canScrollForward(View v) {
        return mHorizontal ? v.canScrollHorizontally(1) : v.canScrollVertically(1) || appBarCanMove(v, 1);
    }

    /** As the library does for a CoordinatorLayout content: its app bar collapses before a pull-up and expands
     * before a pull-down, so the drag goes to the content while the app bar can still move that way. */
    private static boolean appBarCanMove(View v, int direction) {
        if (!(v instanceof CoordinatorLayout)) return false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c instanceof AppBarLayout && c.getVisibility() == VISIBLE
                    && (direction > 0 ? c.getTop() + ((AppBarLayout) c).getTotalScrollRange() > 0 : c.getTop() < 0)) return true;
        }
        return false;
    }

    private float pos(MotionEvent ev) {
        return mHorizontal ? ev.getX() : ev.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null || mState == State.Refreshing || mState == State.Loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos = pos(ev);
                mState = State.None;
                break;
            case MotionEvent.ACTION_MOVE:
                float d = pos(ev) - mDownPos;
                if (d > mTouchSlop && (mEnableRefresh || mEnableOverScrollDrag) && !canScrollBackward(mContent)) {
                    mState = State.PullDown;
                    mDownPos += mTouchSlop;
                    return true;
                }
                if (d < -mTouchSlop && ((mEnableLoadMore && !mNoMoreData) || mEnableOverScrollDrag) && !canScrollForward(mContent)) {
                    mState = State.PullUp;
                    mDownPos -= mTouchSlop;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != State.PullDown && mState != State.PullUp) return super.onTouchEvent(ev);
        boolean down = mState == State.PullDown;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float d = (pos(ev) - mDownPos) / 2f;
                int max = maxDrag(down);
                int offset = down ? (int) Math.max(0, Math.min(d, max)) : (int) Math.min(0, Math.max(d, -max));
                moveSpinner(offset, true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean canRefresh = down && mEnableRefresh && mSpinner >= mHeaderHeight * mHeaderTriggerRate;
                boolean canLoad = !down && mEnableLoadMore && !mNoMoreData && -mSpinner >= mFooterHeight * mFooterTriggerRate;
                mState = State.None;
                if (canRefresh) startRefresh();
                else if (canLoad) startLoadMore();
                else moveSpinner(0, false);
                return true;
            }
        }
        return true;
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (spinner >= 0 && mRefreshHeader != null) {
            mRefreshHeader.onMoving(dragging, mHeaderHeight == 0 ? 0 : spinner / (float) mHeaderHeight, spinner, mHeaderHeight, maxDrag(true));
        }
        if (spinner <= 0 && mRefreshFooter != null) {
            mRefreshFooter.onMoving(dragging, mFooterHeight == 0 ? 0 : -spinner / (float) mFooterHeight, -spinner, mFooterHeight, maxDrag(false));
        }
        // Header, footer and content always move by translation; the library also places headers
        // by their spinner style, such as scaled or fixed behind the content, which this stub's
        // RefreshInternal cannot report.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content always follows a pull-up; the library lets
            // setEnableFooterTranslationContent turn that off, a setter this stub lacks.
            boolean moveContent = child == mContent && (spinner < 0 || mEnableHeaderTranslationContent);
            if (moveContent || isEdge(child)) {
                if (mHorizontal) child.setTranslationX(spinner);
                else child.setTranslationY(spinner);
            }
        }
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentW = 0, contentH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (isEdge(child)) {
                boolean header = mRefreshHeader != null && child == mRefreshHeader.getView();
                int size = header ? mHeaderHeight : mFooterHeight;
                LayoutParams lp = child.getLayoutParams();
                if (mHorizontal) {
                    int ws = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                    child.measure(ws, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                } else {
                    int hs = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(Math.max(size, 0), MeasureSpec.AT_MOST);
                    child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), hs);
                }
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentW = Math.max(contentW, child.getMeasuredWidth());
                contentH = Math.max(contentH, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(contentW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                if (mHorizontal) child.layout(-cw, 0, 0, ch);
                else child.layout(0, -ch, cw, 0);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                if (mHorizontal) child.layout(w, 0, w + cw, ch);
                else child.layout(0, h, cw, h + ch);
            } else {
                int left = getPaddingLeft(), top = getPaddingTop();
                child.layout(left, top, left + cw, top + ch);
            }
        }
    }
}
