/*
 * A bottom-sheet behaviour that knows which inner scrolling view (usually a RecyclerView) the user
 * is touching. While that view can still scroll up, a drag that starts on it scrolls the list
 * instead of pulling the sheet down; once the list is at its top, the sheet drags as usual.
 */
package com.zenrelor.mogosdk.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

open class CustomBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    /** The callback type the sheet hosts register; the same events as the Material callback. */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    private var scrollableChild: WeakReference<View>? = null

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Marks the view whose own scrolling wins over dragging the sheet. */
    fun setScrollableChild(child: View?) {
        scrollableChild = child?.let { WeakReference(it) }
    }

    /** Called from a RecyclerView's touch interception: that list becomes the scrollable child. */
    fun handleRecyclerTouch(recyclerView: RecyclerView) {
        setScrollableChild(recyclerView)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        val scrolling = scrollableChild?.get()
        if (scrolling != null && scrolling.isShown && scrolling.canScrollVertically(-1) &&
            parent.isPointInChildBounds(scrolling, event.x.toInt(), event.y.toInt())
        ) {
            return false
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
