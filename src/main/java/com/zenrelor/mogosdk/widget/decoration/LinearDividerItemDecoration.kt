/*
 * Draws a tinted divider after each RecyclerView item in a vertical or horizontal list. The
 * drawable comes from the theme's listDivider attribute. getItemOffsets reserves space after each
 * item and onDraw paints into that space. Both consult shouldDraw, so the last item gets no
 * divider unless needDrawLastDecoration is set. Vertical dividers span the parent's width minus
 * the side paddings. Horizontal lists can instead get plain gaps when isWhiteSpaceForHorizontal is
 * set. The constructor accepts only VERTICAL or HORIZONTAL as the orientation.
 */
package com.zenrelor.mogosdk.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrelor.mogosdk.R
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension

/**
 * 通用的列表分割线
 */
open class LinearDividerItemDecoration(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    private val paddingLeft: Int = 0,
    private val paddingRight: Int = 0,
    color: Int = R.color.grey_EBF0F5.getColor(),
    private val needDrawLastDecoration: Boolean = false,
    private val isWhiteSpaceForHorizontal: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable
    private var currentOrientation: Int = 0
    /**
     * Divider thickness, filled by dividerHeight(); zero means it has not been resolved yet.
     */
    private var cachedDividerHeight: Int = 0

    init {
        // Reads the theme's listDivider drawable; the !! throws if the theme defines none.
        val styledAttributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        divider = styledAttributes.getDrawable(0)!!
        styledAttributes.recycle()
        setOrientation(orientation)
        divider.setColorFilter(color, PorterDuff.Mode.DST_IN)
    }


    /**
     * Resolves the thickness in three steps: first the cached value, then the drawable's intrinsic
     * height, then the dp_1 dimension if that is also zero. The result is cached, so later calls
     * skip the lookups. For example, a drawable with intrinsic height 0 yields dp_1 converted to
     * int.
     */
    private fun dividerHeight(): Int {
        return cachedDividerHeight.let {
            if (it == 0) {
                divider.intrinsicHeight.also { cachedDividerHeight = it }
            } else {
                it
            }
        }.let {
            if (it == 0) {
                R.dimen.dp_1.getDimension().toInt().also { cachedDividerHeight = it }
            } else {
                it
            }
        }
    }

    protected open fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        // In white-space mode, the horizontal gaps come only from getItemOffsets, so nothing is
        // painted.
        if (isWhiteSpaceForHorizontal) return
        // The divider spans the parent's height inside its top and bottom padding.
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // Don't draw the last one if the last forbidden
            if (shouldDraw(parent, parent.getChildLayoutPosition(parent.getChildAt(i))).not()) {
                continue
            }

            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts after the child's right margin, in the space getItemOffsets
            // reserved.
            val left = child.right + params.rightMargin
            val right = if (isWhiteSpaceForHorizontal) {
                left + paddingRight
            } else {
                left + dividerHeight()
            }

            with(divider) {
                setBounds(left, top, right, bottom)
                draw(c)
            }
        }
    }

    protected open fun drawVertical(c: Canvas, parent: RecyclerView) {
        // The divider spans the width inside both the parent's padding and this decoration's
        // paddings. For example, width 1080, no parent padding and paddings of 16 and 16 give 16
        // to 1064.
        val left = parent.paddingLeft + paddingLeft
        val right = parent.width - parent.paddingRight - paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // Don't draw the last one if the last forbidden
            if (shouldDraw(parent, parent.getChildLayoutPosition(parent.getChildAt(i))).not()) {
                continue
            }

            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin, matching the bottom offset added
            // in getItemOffsets.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight()

            with(divider) {
                setBounds(left, top, right, bottom)
                draw(c)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The layout position is what shouldDraw compares with the adapter's last index.
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        // Don't insert the last one if the last forbidden
        if (shouldDraw(parent, position).not()) {
            return
        }

        // Vertical lists reserve dividerHeight below each item. Horizontal lists reserve either
        // white-space padding or the drawable's intrinsic width on the right.
        if (currentOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight())
        } else {
            if (isWhiteSpaceForHorizontal) {
                // With paddingLeft 16 and paddingRight 8, item 0 gets 16 on the left and 8 on the
                // right; every other item gets only 8 on the right.
                outRect.set(if (position == 0) paddingLeft else 0, 0, paddingRight, 0)
            } else {
                outRect.set(0, 0, divider.intrinsicWidth, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (currentOrientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    /**
     * Anything other than the two RecyclerView constants throws IllegalArgumentException. Because
     * init calls this, the constructor also rejects a bad orientation.
     */
    fun setOrientation(orientation: Int) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw IllegalArgumentException("invalid orientation")
        }
        currentOrientation = orientation
    }

    /**
     * 默认不绘制最后一个的分割线，有需要可复写此方法
     */
    protected open fun shouldDraw(parent: RecyclerView, position: Int): Boolean {
        // With itemCount 5, only position 4 is skipped. With no adapter, the last index is -1, so
        // every position draws.
        return position != (parent.adapter?.itemCount ?: 0) - 1 || needDrawLastDecoration
    }
}
