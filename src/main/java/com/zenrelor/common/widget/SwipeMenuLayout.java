/*
 * Slides by scrolling the layout itself: children stay where onLayout put them, and scrollX, held
 * between 0 and maxScroll, shifts them left so the menu beyond the right edge comes into view.
 * onInterceptTouchEvent watches a gesture until a sideways drag is clear, then takes it over.
 * onTouchEvent turns each move into a scroll change, and on lift release picks the open or closed
 * end. smoothTo starts an OverScroller run that computeScroll replays frame by frame, and
 * resetAfterSlide carries a pending snap-back from release to the end of that run.
 */
package com.zenrelor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * Row that slides to the left under a horizontal drag. The first child is the content and fills the
 * row; any further children form a menu laid out to the right of it, uncovered by the drag. A row
 * without menu children is a swipe-to-delete row: dragged past a third of its width it slides out.
 * The listener hears the start of a drag and the end of one that opened the menu (or slid the row
 * out); a drag released early springs back without an end call.
 */
public class SwipeMenuLayout extends ViewGroup {

    public interface OnSwipeListener {
        void onSwipeStart(SwipeMenuLayout layout);

        void onSwipeEnd(SwipeMenuLayout layout);
    }

    private final OverScroller scroller;
    /**
     * Distance in pixels the finger must travel sideways before a drag begins, so taps and small
     * jitters still reach the children.
     */
    private final int touchSlop;
    private OnSwipeListener listener;
    private boolean swipeEnable = true;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /**
     * Set by release when a row without menu slides out; computeScroll snaps scrollX back to 0
     * once that slide has ended.
     */
    private boolean resetAfterSlide;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
        if (!enable) {
            closeMenu();
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    /** Slides the row back to its closed place. */
    public void closeMenu() {
        smoothTo(0);
    }

    /** Width the row may slide: the menu children's widths, or the whole row when there is no menu. */
    private int menuWidth() {
        int width = 0;
        // Starts at 1 to skip the content child; GONE children add nothing, and before the first
        // measure every width is 0.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    private boolean hasMenu() {
        return menuWidth() > 0;
    }

    private int maxScroll() {
        // Two visible 80 px buttons give 160; a 1080 px row with no menu gives 1080.
        return hasMenu() ? menuWidth() : getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Menu children take the content's height so the buttons fill the row; when that
            // height is 0 they get the row's own height spec.
            child.measure(childWidthSpec, height > 0 ? menuHeightSpec : heightMeasureSpec);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The content gets the whole inner width, so the menu starts just past the right edge:
            // a 1080 px row without padding puts the content at 0..1080 and an 80 px button at
            // 1080..1160.
            int w = i == 0 ? getMeasuredWidth() - getPaddingLeft() - getPaddingRight() : child.getMeasuredWidth();
            child.layout(left, top, left + w, top + child.getMeasuredHeight());
            left += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Also stops a running slide so a finger can catch the row mid-animation;
                // returning false lets the children see the down.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The move must pass the slop and be more sideways than vertical, so a parent
                // list's vertical scrolling is left alone; returning true takes the rest of the
                // gesture from the children.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(ev.getX());
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startDrag(float x) {
        dragging = true;
        // Resetting lastX makes the scroll start where the slop was crossed instead of jumping by
        // the slop.
        lastX = x;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        if (listener != null) listener.onSwipeStart(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (Math.abs(ev.getX() - downX) <= touchSlop) return true;
                    startDrag(ev.getX());
                }
                // A leftward move raises scrollX: at scrollX 100, lastX 500 and x 440 the result
                // is 160, and x 400 would give 200, clamped to a 160 px menu.
                int next = (int) (getScrollX() + (lastX - ev.getX()));
                scrollTo(Math.max(0, Math.min(maxScroll(), next)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap that never became a drag falls through to default handling, so clicks on
                // the row still fire.
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void release() {
        boolean menu = hasMenu();
        // A 160 px menu opens past 80 and a 1080 px row without menu slides out past 360; exactly
        // at the threshold it closes, and a zero threshold never opens.
        int threshold = menu ? menuWidth() / 2 : getWidth() / 3;
        if (getScrollX() > threshold && threshold > 0) {
            smoothTo(maxScroll());
            if (listener != null) listener.onSwipeEnd(this);
            if (!menu) {
                // A slid-out row is gone from the user's view; put it back for the next bind
                // once the slide has finished.
                resetAfterSlide = true;
            }
        } else {
            smoothTo(0);
        }
    }

    private void smoothTo(int x) {
        if (!scroller.isFinished()) scroller.abortAnimation();
        // Runs from the current position, so the distance is negative when closing;
        // postInvalidateOnAnimation makes the next frame call computeScroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Applies the scroller's position each frame until it ends; only then does a pending
        // resetAfterSlide jump the row back to 0 without animation.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        } else if (resetAfterSlide) {
            resetAfterSlide = false;
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        scroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
