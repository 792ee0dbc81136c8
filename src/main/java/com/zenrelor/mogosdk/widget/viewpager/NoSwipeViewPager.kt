/*
 * ViewPager whose touch handling is gated by swipeEnabled: while it is false, both overrides
 * return false without calling super. The pager then neither intercepts nor consumes touches, so
 * swiping between pages is disabled.
 */
package com.zenrelor.mogosdk.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * 禁止左右滑动的ViewPager
 */
class NoSwipeViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : androidx.viewpager.widget.ViewPager(context, attributeSet) {

    /** 是否允许滚动 */
    private var swipeEnabled = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // && short-circuits, so super's drag tracking never runs while swipeEnabled is false.
        return swipeEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return swipeEnabled && super.onTouchEvent(event)
    }

}
