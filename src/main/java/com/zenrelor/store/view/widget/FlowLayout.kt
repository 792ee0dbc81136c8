/*
 * Wraps child views into left-aligned rows and caps them by maxLines and maxItemCount. onMeasure
 * rebuilds the row lists and row heights, and onLayout then places children from those lists
 * alone, so layout always follows a measure pass. setDataList and setViewList replace all children
 * with margin-bearing params and forward clicks to the listener as text. Both measure and layout
 * cast child params to MarginLayoutParams. generateLayoutParams supplies that type for children
 * inflated from XML.
 */
package com.zenrelor.store.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenrelor.store.R
import com.zenrelor.store.view.search.OnTextItemClickListener
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attributeSet, defStyleAttr) {
    /**
     * Children grouped by row. Filled in onMeasure and read in onLayout, with one entry in
     * lineHeights per row.
     */
    private val lines: MutableList<MutableList<View>> = ArrayList()
    private val lineHeights: MutableList<Int> = ArrayList()
    private var lineSpacing = 0
    /**
     * -1 means no limit, for both maxLines and maxItemCount.
     */
    private var maxLines = -1
    private var maxItemCount = -1
    private var listener: OnTextItemClickListener? = null

    init {
        // Attributes left unset keep the field defaults.
        val array = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.FlowLayout,
            defStyleAttr,
            0
        )
        lineSpacing = array.getDimension(R.styleable.FlowLayout_lineSpacing, lineSpacing.toFloat())
            .toInt()
        maxLines = array.getInt(R.styleable.FlowLayout_maxLines, maxLines)
        maxItemCount = array.getInt(R.styleable.FlowLayout_maxItemCount, maxItemCount)
        array.recycle()
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var curL = paddingLeft
        var curT = paddingTop
        // When maxLines is -1, every measured row is laid out. Otherwise the count is the smaller
        // of maxLines and the row count, so maxLines 3 with 2 rows lays out 2.
        val lineCount = maxLines.let {
            if (it == -1) {
                lines.size
            } else {
                it
            }
        }.let {
            if (this.maxLines > this.lines.size) {
                this.lines.size
            } else {
                it
            }
        }
        for (i in 0 until lineCount) {
            val lineHeight = lineHeights[i]
            val viewList = lines[i]
            val viewListSize = viewList.size
            for (j in 0 until viewListSize) {
                val child = viewList[j]
                val childLayoutParams = child.layoutParams as MarginLayoutParams
                // Left and top margins offset the child, and the full margin width advances x.
                // Each new row restarts at paddingLeft and moves down by its height plus
                // lineSpacing.
                val left = curL + childLayoutParams.leftMargin
                val top = curT + childLayoutParams.topMargin
                val right = left + child.measuredWidth
                val bottom = top + child.measuredHeight
                child.layout(left, top, right, bottom)
                curL += child.measuredWidth + childLayoutParams.leftMargin + childLayoutParams.rightMargin
            }
            curL = paddingLeft
            curT += lineHeight + lineSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Rows are rebuilt from scratch on every measure.
        lines.clear()
        lineHeights.clear()
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var width2 = 0 // 记录当前行的宽度
        var height2 = paddingTop + paddingBottom // 高度 需要循环累加各行高度
        // When both specs are EXACTLY, the spec sizes are kept but the rows are still recorded.
        run {
            var lineViews: MutableList<View> =
                ArrayList() // 保存一行中的所有view

            val cCount = getChildCount()
            var lineHeight = 0 //行高
            // 宽度取最宽的一行为准
            var maxChildWidth = 0
            for (i in 0 until cCount) {
                // The row limit is checked before each child. Children after the last allowed row
                // are never measured or grouped.
                if (maxLines != -1 && lines.size >= maxLines) { //最大行数
                    break
                }
                if (maxItemCount != -1) { //最大子项数
                    // On reaching the item cap, the row in progress is closed and counted in the
                    // height before stopping.
                    if (i == maxItemCount) {
                        maxChildWidth = maxOf(width2, width)
                        height2 += lineHeight
                        lineHeights.add(lineHeight)
                        lines.add(lineViews)
                        break
                    }
                }
                val child = getChildAt(i)
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val childLayoutParam = child.layoutParams as MarginLayoutParams
                var childWidth = child.measuredWidth + childLayoutParam.leftMargin + childLayoutParam.rightMargin
                val childHeight = child.measuredHeight + childLayoutParam.topMargin + childLayoutParam.bottomMargin

                // 子 view 比容器宽时，限制其宽度后重新测量
                if (childWidth > width) {
                    // The child is re-measured to the container width minus twice its left margin
                    // and counted as exactly the container width. It therefore fills a row by
                    // itself.
                    val newWidthSpec = View.MeasureSpec.makeMeasureSpec(width - childLayoutParam.leftMargin * 2, View.MeasureSpec.EXACTLY)
                    this.measureChild(child, newWidthSpec, heightMeasureSpec)
                    childWidth = width
                }
                //如果加载view宽度超过容器宽度,则需换行
                if (width2 + childWidth <= width) {
                    lineHeight = maxOf(childHeight, lineHeight) // 记录当前行的高度
                    width2 += childWidth
                    lineViews.add(child)
                } else {
                    //新起一行
                    maxChildWidth = maxOf(width2, width)
                    // 换行了之后累计的高度
                    height2 += lineHeight + (if (maxLines - 1 == lines.size) 0 else lineSpacing)
                    width2 = childWidth

                    //回存上一行的最大高度
                    lineHeights.add(lineHeight)
                    lines.add(lineViews)
                    lineViews = ArrayList()
                    lineViews.add(child)
                    lineHeight = childHeight
                }

                // 如果是最后一个子 view
                if (i == childCount - 1) {
                    lines.add(lineViews)
                    maxChildWidth = maxOf(width2, maxChildWidth)
                    height2 += lineHeight
                    lineHeights.add(lineHeight)
                }
            }
            // The measured width is the widest row, but never less than the spec width once a row
            // has wrapped or the cap was hit.
            if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
                width = maxChildWidth
                height = height2
            }
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Each string becomes a single-line, ellipsized TextView chip 24dp tall with a 16dp left
     * margin and 16dp side padding. A click reports the chip's text.
     */
    fun setDataList(datas: List<String>) {
        removeAllViews()
        for (i in datas) {
            val text = i
            val textView = TextView(context)
            textView.text = text
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            textView.setBackgroundResource(R.drawable.store_shape_round_10_color_f0f6ff)
            textView.isSingleLine = true
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.gravity = Gravity.CENTER
            textView.setTextColor(R.color.black_001E32.getColor())
            val layoutParams = MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 24f.dpToPx()
            )
            layoutParams.leftMargin = 16f.dpToPx()
            textView.setPadding(
                16f.dpToPx(),
                0,
                16f.dpToPx(),
                0
            )
            this.addView(textView, layoutParams)

            textView.clickWithTrigger { listener?.onItemClick(textView.text.toString()) }
        }
        this.requestLayout()
        this.invalidate()
    }

    fun setViewList(datas: List<View>?, contents: List<String?>?, marginLeft: Int) {
        // Both lists must have the same size, and two nulls count as equal; otherwise a
        // RuntimeException is thrown before any views are removed.
        if ((datas?.size != contents?.size)) {
            throw RuntimeException("控件数量与文字内容数量大小不匹配")
        }
        removeAllViews()
        if (datas != null) {
            for (i in datas.withIndex()) {
                val view: View = i.value
                val layoutParams = MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.leftMargin = marginLeft
                this.addView(view, layoutParams)

                // A click reports the text at the view's own index, or an empty string when
                // contents is null.
                view.clickWithTrigger { listener?.onItemClick(contents?.get(i.index) ?: "") }
            }
        }
        this.requestLayout()
        this.invalidate()
    }

    /**
     * The MarginLayoutParams casts in onMeasure and onLayout rely on this for children inflated
     * from XML.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    fun setOnItemClickListener(clickListener: OnTextItemClickListener) {
        this.listener = clickListener
    }
}
