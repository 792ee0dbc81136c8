/*
 * Holds one content view and swaps it with a loading indicator. The indicator is added first, in
 * the constructor, and the content child added after it starts hidden until hideLoading runs.
 */
package com.zenrelor.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenrelor.common.widget.loadingview.CommonLoadingView

class LoadingViewGroup : FrameLayout {

    private val loadingView = CommonLoadingView(context)
    private var childView: View? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        addView(loadingView)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // The indicator is counted too, so adding a second content view makes three children and
        // throws.
        if (childCount > 2) {
            throw RuntimeException("该布局容器只能添加一个子布局")
        }
        childView = child
        // When the indicator is added, childCount is 1 and nothing happens. The content child
        // arrives at 2 and starts hidden.
        if (childCount != 1) {
            showLoading()
        }
    }

    fun showLoading() {
        if (!loadingView.isLoading()) {
            loadingView.showLoading()
        }
        // Only a VISIBLE child is set to GONE, and hideLoading only restores from GONE, so an
        // INVISIBLE child is left alone.
        if (childView?.visibility == View.VISIBLE) {
            childView?.visibility = View.GONE
        }
    }

     fun hideLoading() {
        if (loadingView.isLoading()) {
            loadingView.hideWithAnimation()
        }
        if (childView?.visibility == View.GONE) {
            childView?.visibility = View.VISIBLE
        }
    }
}
