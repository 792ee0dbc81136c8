/*
 * Draws a row of page-indicator dots as plain Views inside a horizontal, centered LinearLayout,
 * with the selected dot wider and using its own drawable. setData stores the count and starting
 * selection and rebuilds every child. setSelectedIndex then restyles only the old and new children
 * in place, so it relies on the children that rebuildDots created matching dotCount.
 */
package com.zenrelor.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.zenrelor.common.R
import com.zenrelor.mogosdk.ext.dpToPx

class BannerIndicator @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @DrawableRes
    private var selectedRes: Int = R.drawable.bg_btn_yellow_circle

    @DrawableRes
    private var normalRes: Int = R.drawable.bg_btn_grey_circle

    private var dotHeight: Int = 6f.dpToPx()      //圆点高度
    private var normalWidth: Int = 6f.dpToPx()    //普通圆点宽度
    private var selectedWidth: Int = 12f.dpToPx() //选中圆点宽度
    private var dotMargin: Int = 4f.dpToPx()      //圆点之间距离

    /**
     * -1 marks that setData has not run yet, and setSelectedIndex ignores every call until it has.
     */
    private var dotCount = -1
    private var selectedIndex = -1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setData(count: Int, selectIndex: Int = 0) {
        if (count < 0) return
        this.dotCount = count
        // An out-of-range selection falls back to 0, so setData(5, 7) selects dot 0 because 7 > 4.
        val index = if (selectIndex < 0 || selectIndex > count - 1) 0 else selectIndex
        this.selectedIndex = index
        rebuildDots()
    }

    /**
     * Only the selected drawable changes before the redraw; before setData the count is -1, so the
     * loop adds no dots.
     */
    fun setBlackStyle() {
        selectedRes = R.drawable.bg_btn_black_circle
        normalRes = R.drawable.bg_btn_grey_circle
        rebuildDots()
    }

    private fun rebuildDots() {
        // Old dots are removed first so repeated setData calls replace the row instead of
        // appending to it.
        removeAllViews()
        for (index in 0 until dotCount) {
            if (index == selectedIndex) {
                addDot(selectedWidth, dotHeight, selectedRes)
            } else {
                addDot(normalWidth, dotHeight, normalRes)
            }
        }
    }

    private fun addDot(w: Int, h: Int, @DrawableRes bgResId: Int) {
        val dot = View(context)
        dot.setBackgroundResource(bgResId)
        addView(dot, w, h)
        // addView(view, w, h) has wrapped the size in this LinearLayout's LayoutParams, so the
        // cast holds; both sides get a margin, so adjacent dots sit 8dp apart.
        val layoutParams = dot.layoutParams as LayoutParams
        layoutParams.leftMargin = dotMargin
        layoutParams.rightMargin = dotMargin
        dot.layoutParams = layoutParams
    }

    fun setSelectedIndex(selectIndex: Int) {
        if (dotCount == -1) return
        if (selectIndex >= dotCount || selectIndex < 0) return
        // The previous dot is reset before the index moves; with dotCount 0 every index is
        // rejected above, so getChildAt is never reached on an empty row.
        applyNormal(selectedIndex)
        selectedIndex = selectIndex
        applySelected(selectedIndex)
    }

    private fun applyNormal(index: Int) {
        val dot = getChildAt(index)
        dot.setBackgroundResource(normalRes)
        val layoutParams = dot.layoutParams as LayoutParams
        layoutParams.width = normalWidth
        layoutParams.height = dotHeight
        // Reassigning layoutParams requests a new layout so that the width change actually takes
        // effect.
        dot.layoutParams = layoutParams
    }

    private fun applySelected(index: Int) {
        val dot = getChildAt(index)
        dot.setBackgroundResource(selectedRes)
        val layoutParams = dot.layoutParams as LayoutParams
        layoutParams.width = selectedWidth
        layoutParams.height = dotHeight
        dot.layoutParams = layoutParams
    }
}
