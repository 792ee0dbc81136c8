/*
 * A custom View that draws a vertical column of letters (A to Z unless replaced), each centred
 * horizontally in its own slot of height mItemHeight, and reports which letter the finger is over.
 * onMeasure sizes the view from the letter count, the item height and the width of a bold "W", and
 * stores mItemStartY, the top of the first slot. onDraw and dispatchTouchEvent both use
 * mItemStartY and mItemHeight, one to turn an index into a y position and the other to turn a y
 * position back into an index. Touches update selectedIndex, which onDraw reads to switch that
 * letter to the "choose" colour, size and bold setting, and the listener is told about selection
 * and touch state.
 */
package com.zenrelor.common.widget.sidebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat

class LetterSideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    @Suppress("PropertyName")
    private var mLetters: MutableList<String>? = null // 字母方块的内容

    fun getLetters(): MutableList<String>? = mLetters

    /**
     * Calls requestLayout as well as invalidate because the measured height and mItemStartY depend
     * on how many letters there are.
     */
    fun setLetters(letters: MutableList<String>?) {
        mLetters = letters
        requestLayout() //重新计算size,重新measure
        invalidate() // 重回界面,重新绘制
    }

    var mTextChooseMedium: Boolean = false
        set(value){
            field = value
            invalidate()
        }

    var mItemHeight: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var mTextColorChoose: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var mTextColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var mTextSize: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var mTextSizeChoose: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var mTextMedium: Boolean = false
        set(value){
            field = value
            invalidate()
        }

    var mItemStartY = 0f // 字母方块的起始Y坐标,按ItemHeight依次递增
    private var viewHeight = 0
    private var viewWidth = 0
    private val paint = Paint()
    private val rect: Rect by lazy { Rect() }
    /**
     * Reset to -1 on ACTION_UP, so a letter is highlighted only while the finger is down.
     */
    private var selectedIndex = -1 // 选中的索引 (-1 为未选中)
    var listener: LetterSideBarCallbacks.TouchListener? = null
        private set

    init {
        initAttrs(context, attrs)
    }

    /**
     * Defaults are set first, so any attribute missing from XML keeps its default. The chosen text
     * size falls back to the already parsed mTextSize, so setting only sidebarTextSize makes both
     * sizes equal.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        //init letters
        var letter = 'A'
        mLetters = ArrayList()
        for (i in 0 until 26) {
            mLetters!!.add(letter.toString())
            letter++
        }
        // set default
        mTextColor = ContextCompat.getColor(context, android.R.color.black)
        mTextColorChoose = ContextCompat.getColor(context, android.R.color.black)
        mTextSize = DensityHelper.sp2px(context, 12f).toFloat()
        mTextSizeChoose = mTextSize
        mItemHeight = DensityHelper.dp2px(context, 12f).toFloat()

        //parse attributes
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, com.zenrelor.common.R.styleable.LetterSideBar)
            mTextColor = ta.getColor(com.zenrelor.common.R.styleable.LetterSideBar_sidebarTextColor, mTextColor)
            mTextColorChoose = ta.getColor(com.zenrelor.common.R.styleable.LetterSideBar_sidebarTextColorChoose, mTextColorChoose)
            mTextSize = ta.getDimension(com.zenrelor.common.R.styleable.LetterSideBar_sidebarTextSize, mTextSize)
            mTextSizeChoose = ta.getDimension(com.zenrelor.common.R.styleable.LetterSideBar_sidebarTextSizeChoose, mTextSize)
            mItemHeight = ta.getDimension(com.zenrelor.common.R.styleable.LetterSideBar_sidebarItemHeight, mItemHeight)
            mTextMedium = ta.getBoolean(com.zenrelor.common.R.styleable.LetterSideBar_sidebarTextMedium, mTextMedium)
            mTextChooseMedium = ta.getBoolean(com.zenrelor.common.R.styleable.LetterSideBar_sidebarTextChooseMedium, mTextChooseMedium)
            ta.recycle() // 对应ta.obtainStyledAttributes();
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y // 点击y坐标
        val oldSelected = selectedIndex // 之前点击的位置
        // Truncates toward zero: with mItemStartY 10 and mItemHeight 24, y 60 gives 50/24 = 2.08,
        // index 2 ("C"); y 5 gives -0.2, which also truncates to index 0.
        val newSelected = ((y - mItemStartY) / mItemHeight).toInt() // 按下y坐标-paddingTop,然后按每个item的高度均分,得到第一次点击的位置
        when (action) {
            // Lifting the finger clears the highlight and reports that the touch ended, without a
            // letter callback.
            MotionEvent.ACTION_UP -> {
                selectedIndex = -1
                listener?.onTouchStateChanged(false)
                invalidate()
            }
            else -> {
                // Acts only when the slot changes, so moving inside one slot does not repeat the
                // callback. An index outside the list leaves selectedIndex as it was, but still
                // redraws.
                if (oldSelected != newSelected) {
                    if (newSelected >= 0 && newSelected < mLetters!!.size) {
                        selectedIndex = newSelected
                        val char = mLetters!![selectedIndex]
                        listener?.run {
                            val bound = Rect()
                            paint.textSize = mTextSizeChoose
                            paint.getTextBounds(char, 0, mLetters!![selectedIndex].length, bound)
                            // The offset is from the top of the view to the top of the glyph
                            // centred in its slot: with mItemHeight 24, bound height 10, index 2
                            // and mItemStartY 10, it is 7 + 48 + 10 = 65.
                            val letterY = ((mItemHeight - bound.height()) * 0.5).toInt().toFloat() + selectedIndex * mItemHeight + mItemStartY
                            onLetterSelected(mLetters!![newSelected], selectedIndex, letterY)
                        }

                    }
                    invalidate() // 重回界面,重新绘制
                }
                // ACTION_DOWN reports true only after the first selection has been handled; CANCEL
                // reports false and clears the highlight like UP.
                if (event.action == MotionEvent.ACTION_CANCEL) {
                    selectedIndex = -1
                    listener?.onTouchStateChanged(false)
                    invalidate()
                } else if (event.action == MotionEvent.ACTION_DOWN)
                    listener?.onTouchStateChanged(true)
            }
        }
        // Always consumes the event, so the view receives the rest of the gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val letters = mLetters ?: return
        //draw each letter
        for (i in letters.indices) {
            // Every property is set again on each pass because paint.reset at the end of the loop
            // clears them.
            paint.color = mTextColor
            paint.isFakeBoldText = mTextMedium
            paint.isAntiAlias = true
            paint.textSize = mTextSize
            if (i == selectedIndex) {
                paint.color = mTextColorChoose
                paint.isFakeBoldText = mTextChooseMedium
                paint.textSize = mTextSizeChoose
            }
            // x坐标等于中间-字符串宽度的一半.
            paint.getTextBounds(letters[i], 0, letters[i].length, rect)
            //获取画笔属性
            val fontMetrics: Paint.FontMetricsInt = paint.fontMetricsInt
            //计算文字基线偏移
            val fontHeight: Float = (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom
            // y坐标等于每个item的高度*序数 + paddingTop + item高度的一半 - 字符串Height的一半.
            val baseline = mItemHeight * i + mItemHeight / 2 + mItemStartY + fontHeight
            // The baseline adds to the slot centre half the font's top-to-bottom span minus its
            // bottom, which centres the text vertically. For example, top -14 and bottom 4 give 9
            // - 4 = 5. The x value centres the glyph's measured width in the view.
            val charX = (viewWidth - rect.width()) / 2
            canvas.drawText(letters[i], charX.toFloat(), baseline, paint) // 画布画出来
            paint.reset()// 重置画笔
        }
    }

    //测量自己的尺寸
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no letters, the size measured by super is kept.
        if (mLetters == null) {
            return
        }
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        //测量宽度
        viewHeight = measuredHeight
        viewWidth = measuredWidth

        // 获取字符字符串宽度
        paint.isFakeBoldText = true
        paint.isAntiAlias = true
        paint.textSize = mTextSize
        // A bold "W" at the normal text size sets the content width the view must fit.
        paint.getTextBounds("W", 0, 1, rect)
        //如果父容器没有给定大小的话,我根据我字体的大小去给自己测量一个
        if (measuredWidth < rect.width() || widthMode == MeasureSpec.AT_MOST) {
            // When the parent gives too little width or only an upper bound, the width becomes the
            // "W" width plus horizontal padding.
            viewWidth = rect.width() + paddingLeft + paddingRight
        }
        paint.reset()
        //测量高度
        mItemStartY = (viewHeight - mLetters!!.size * mItemHeight) / 2 //算出字母方块的起始坐标
        //如果父容器没有给定高度,我根据我字母的个数和每个字母的尺寸去测量自己
        if (measuredHeight < (mLetters!!.size * mItemHeight).toInt() || heightMode == MeasureSpec.AT_MOST) {
            // When wrapping or too short, the height fits exactly: 26 letters at 24 px plus
            // padding, and the column starts at paddingTop. Otherwise the column is centred, for
            // example (700 - 624) / 2 = 38.
            viewHeight = paddingTop + paddingBottom + (mLetters!!.size * mItemHeight).toInt()
            mItemStartY = paddingTop.toFloat()
        }
        //设置测量结果
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * The only public way to set the listener, since its setter is private.
     */
    fun setOnLetterSideBarTouchListener(listener: LetterSideBarCallbacks.TouchListener) {
        this.listener = listener
    }

    companion object DensityHelper{
        /**
         * sp转px
         */
        fun sp2px(context: Context, spValue: Float): Int {
            val fontScale = context.applicationContext.resources.displayMetrics.scaledDensity
            // Adding 0.5 before truncation rounds positive values to the nearest pixel: 12 sp at
            // scale 2.625 is 31.5, which becomes 32.
            return (spValue * fontScale + 0.5f).toInt()
        }

        /**
         * dp转px
         */
        fun dp2px(context: Context, dipValue: Float): Int {
            val scale = context.applicationContext.resources.displayMetrics.density
            return (dipValue * scale + 0.5f).toInt()
        }
    }
}
