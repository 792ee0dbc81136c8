/*
 * Wraps the Material bottom sheet behavior so that one flag decides whether the sheet reacts to
 * the user at all. Every touch and nested-scroll callback checks locked first and forwards to
 * BottomSheetBehavior only when it is false; otherwise it reports no interest and does no work.
 * With the flag at its initial true, the sheet cannot be dragged, flung or moved by a scrolling
 * child.
 */
package com.zenrelor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior <V extends View> extends BottomSheetBehavior<V> {

    // While locked, the sheet ignores touches and nested scrolling.
    private boolean locked = true;

    public LockableBottomSheetBehavior() {
    }

    /**
     * Used when the behavior is named in a layout, so the base class reads its XML attributes from
     * attrs.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // The && short-circuits: when locked, the base is never called and false is returned, so
        // the sheet never claims the gesture.
        return !locked && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        // Returning false while locked leaves the fling to the scrolling child instead of letting
        // the sheet settle from it.
        return !locked && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        // Skipping super leaves consumed untouched, so with dy = 30 the scrolling child keeps all
        // 30 pixels and the sheet stays where it is.
        if (!locked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    /**
     * The typed overloads need the same guard, or a caller using them would still move the sheet.
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (!locked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed,type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Declining here means CoordinatorLayout does not route that gesture's later nested
        // callbacks to this behavior.
        return !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes,int type) {
        if (!locked) {
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes,type);
        }
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        // Stop is skipped too, so the base never settles the sheet after a scroll it did not
        // follow.
        if (!locked) {
            super.onStopNestedScroll(coordinatorLayout, child, target);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,int type) {
        if (!locked) {
            super.onStopNestedScroll(coordinatorLayout, child, target,type);
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return !locked && super.onTouchEvent(parent, child, event);
    }

}
