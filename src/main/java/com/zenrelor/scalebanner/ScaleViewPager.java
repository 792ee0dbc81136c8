/*
 * The ViewPager inside ScaleBannerLayout. It can refuse user drags (setAllowUserScrollable), makes
 * every programmatic page change take setPageChangeDuration milliseconds, and on the release of a
 * drag hands the horizontal velocity (px/s) to its AutoPlayDelegate, which picks the page to
 * settle on through scrollToItem. scrollToItem also settles back onto the current page.
 */
package com.zenrelor.scalebanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ScaleViewPager extends ViewPager {

    public interface AutoPlayDelegate {
        void onFling(float xVelocity);
    }

    private boolean allowUserScrollable = true;
    private AutoPlayDelegate autoPlayDelegate;
    private VelocityTracker velocityTracker;
    private FixedDurationScroller scroller;

    public ScaleViewPager(Context context) {
        this(context, null);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowUserScrollable(boolean allow) {
        allowUserScrollable = allow;
    }

    public void setAutoPlayDelegate(AutoPlayDelegate delegate) {
        autoPlayDelegate = delegate;
    }

    /** Every page change started in code or by the delegate lasts duration milliseconds. */
    public void setPageChangeDuration(int duration) {
        try {
            if (scroller == null) {
                scroller = new FixedDurationScroller(getContext(), SETTLE_INTERPOLATOR);
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                field.set(this, scroller);
            }
            scroller.duration = duration;
        } catch (Exception ignored) {
            // The stock settle time stays.
        }
    }

    /** Moves to item even when it is the current one (then the pager settles back onto it). */
    public void scrollToItem(int item, boolean smoothScroll) {
        try {
            Method method = ViewPager.class.getDeclaredMethod("setCurrentItemInternal", int.class, boolean.class, boolean.class);
            method.setAccessible(true);
            method.invoke(this, item, smoothScroll, true);
        } catch (Exception e) {
            setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowUserScrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!allowUserScrollable) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            velocityTracker.computeCurrentVelocity(1000);
            float xVelocity = velocityTracker.getXVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
            if (autoPlayDelegate != null) {
                autoPlayDelegate.onFling(xVelocity);
            }
        }
        return handled;
    }

    private static final Interpolator SETTLE_INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    private static class FixedDurationScroller extends Scroller {
        int duration = 1000;

        FixedDurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
