/*
 * Wraps its first EditText child in a titled field with an underline and an optional wrapped error
 * message, all drawn by this layout around the child. Top padding reserves the title band and
 * bottom padding reserves the error band, so the child sits in the 40dp input band between them.
 * onFinishInflate styles the child and hooks its focus and text events: focus changes trigger a
 * redraw, and typing clears the error. showError lays out the message at the current width, then
 * grows the padding and the explicit height, and clearError undoes both. dispatchDraw paints the
 * decorations over the children, picking colors by error first, then focus, then default.
 */
package com.zenrelor.common.widget.input

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

import com.zenrelor.common.R

import logging.Logger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.spToPxF

class AppInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by showError with non-blank text and reset by clearError; it outranks focus when
     * colors are chosen.
     */
    private var hasError = false

    /**
     * Mirrors the EditText's focus through the listener set in onFinishInflate.
     */
    private var focused = false


    /**
     * 错误提示颜色
     */
    private var errorColor = R.color.red_F44321.getColor()

    /**
     * 错误提示文字大小
     */
    private var errorTextSize = 12f

    /**
     * 标题文字大小
     */
    private var titleTextSize = 12f

    /**
     * 输入框文字大小
     */
    private var inputTextSize = 16f

    /**
     * 获取焦点时颜色
     */
    private var focusColor = R.color.theme_color.getColor()

    /**
     * 非获取焦点时颜色
     */
    private var lineColor = R.color.grey_C8D2E6.getColor()

    /**
     * 标题字体颜色
     */
    private var titleColor = R.color.grey_8791AA.getColor()

    /**
     * 输入区域字体颜色
     */
    private var inputTextColor = R.color.black_001E32.getColor()

    /**
     * 输入框提示文字颜色
     */
    private var hintColor = R.color.grey_C8D2E6.getColor()

    /**
     * 内容区
     */
    private var editText: EditText? = null

    /**
     * 错误提示内容
     */
    private var errorText = ""

    /**
     * 错误提示文字高度
     */
    private var errorHeight: Float = 0f

    /**
     * 错误提示区域布局书写
     */
    private var errorLayout: StaticLayout? = null


    /**
     * 静态标题
     */
    private var title = ""

    private var linePaint = Paint()

    private var errorPaint = TextPaint()

    private var titlePaint = TextPaint()

    /**
     * 标题高度
     */
    private var titleHeight: Float = 0f

    /**
     * 输入框高度
     */
    private var inputHeight: Float = 0f

    init {
        if (attrs != null) {
            val typed = context.obtainStyledAttributes(attrs, R.styleable.AppInputLayout)
            var titleTemp = typed.getString(R.styleable.AppInputLayout_inputTitle)
            if (titleTemp.isNullOrBlank()) {
                titleTemp = ""
            }
            title = titleTemp
            typed.recycle()
        }
        // The title band is 18dp only when a title exists, otherwise 0, so with a title the top
        // padding becomes 18dp + 4dp = 22dp, and without one only 4dp.
        titleHeight = 18f.dpToPxF().takeIf { title.isNotEmpty() } ?: 0f
        inputHeight = 40f.dpToPxF()
        linePaint.color = titleColor
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = 1f.dpToPxF()
        linePaint.isAntiAlias = true
        errorPaint.color = errorColor
        errorPaint.style = Paint.Style.FILL
        errorPaint.textSize = errorTextSize.toFloat().spToPxF()
        errorPaint.isAntiAlias = true
        titlePaint.isAntiAlias = true
        titlePaint.color = titleColor
        titlePaint.style = Paint.Style.FILL
        titlePaint.textSize = titleTextSize.toFloat().spToPxF()
        // errorHeight is still 0 here, so the minimum is title plus input, e.g. 18dp + 40dp =
        // 58dp.
        minimumHeight = (titleHeight + inputHeight + errorHeight).toInt()
        setPadding(
            paddingLeft, titleHeight.toInt() + 4f.dpToPx(), paddingRight, errorHeight.toInt()
        )
    }

    private fun drawTitle(canvas: Canvas?) {
        canvas ?: return
        // Priority is error over focus over the default title color.
        if (hasError) titlePaint.color = errorColor
        else if (focused) titlePaint.color = focusColor
        else titlePaint.color = titleColor
        // The baseline sits at titleHeight + 1dp, e.g. 19dp, just under the bottom edge of the
        // title band.
        canvas.drawText(
            title, paddingLeft.toFloat(), titleHeight + 1f.dpToPx(), titlePaint
        )
    }

    private fun drawError(canvas: Canvas?) {
        canvas ?: return
        if (!hasError) return
        if (errorText.isNotEmpty() && errorLayout != null) {
            canvas.save()
            // The error text starts exactly where the bottom padding begins, right below the input
            // band.
            canvas.translate(paddingLeft.toFloat(), titleHeight + inputHeight)
            errorLayout?.draw(canvas)
            canvas.restore()
        }
    }

    private fun drawLine(canvas: Canvas?) {
        canvas ?: return
        if (hasError) linePaint.color = errorColor
        else if (focused) linePaint.color = focusColor
        else linePaint.color = lineColor

        // The underline is drawn 1dp above the bottom of the input band, across the inner width.
        canvas.drawLine(
            paddingLeft.toFloat(),
            titleHeight + inputHeight - 1f.dpToPx(),
            width.toFloat() - paddingRight,
            titleHeight + inputHeight - 1f.dpToPx(),
            linePaint
        )
    }

    /**
     * The decorations are drawn after super so they paint over the children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        Logger.d("dispatchDraw")
        super.dispatchDraw(canvas)
        drawLine(canvas)
        drawTitle(canvas)
        drawError(canvas)
    }

    override fun onFinishInflate() {
        // Only the first EditText child is adopted, and the null check keeps the setup from
        // running twice.
        if (editText == null && childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is EditText) {
                    editText = child
                    break
                }
            }
            editText?.setTextColor(if (hasError) errorColor else inputTextColor)
            editText?.setLines(1)
            editText?.setSingleLine()
            editText?.setTextSize(inputTextSize)
            editText?.setHintTextColor(hintColor)
            // Storing the focus and posting a redraw lets the line and title switch to the focus
            // color.
            editText?.setOnFocusChangeListener { _, hasFocus ->
                focused = hasFocus
                postInvalidate()
            }
            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Any edit while an error is shown dismisses it.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (hasError) {
                        clearError()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // The child's own background is dropped, and the underline drawn by this layout takes
            // its place.
            editText?.setBackground(null)
        }

        super.onFinishInflate()
    }

    /**
     * Does nothing without an error; otherwise it restores the text color, the bottom padding and
     * the height title + input. errorLayout is kept but no longer drawn because drawError checks
     * hasError.
     */
    fun clearError() {
        if (hasError) {
            hasError = false
            editText?.setTextColor(inputTextColor)
            errorHeight = 0f
            setPadding(
                paddingLeft, titleHeight.toInt() + 4f.dpToPx(), paddingRight, errorHeight.toInt()
            )
            // Needs layout params from a parent, because the height is set explicitly.
            val params = layoutParams
            params.height = (titleHeight + inputHeight + errorHeight).toInt()
            layoutParams = params
        }
    }

    fun showError(error: String?) {
        try {
            // A null or blank message is ignored and any current error stays.
            if (error == null || error.isBlank()) return
            hasError = true
            errorText = error
            // Wraps at the content width, so it needs a measured width, e.g. 300px wide with 16px
            // padding on each side wraps at 268px.
            errorLayout = StaticLayout.Builder.obtain(
                errorText, 0, errorText.length, errorPaint, width - paddingLeft - paddingRight
            ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1f)
                .setIncludePad(true)
                .build()
            // The reserved error band equals the laid-out text height, so a two-line message gets
            // two lines of room.
            errorHeight = errorLayout?.height?.toFloat() ?: 0f
            setPadding(
                paddingLeft, titleHeight.toInt() + 4f.dpToPx(), paddingRight, errorHeight.toInt()
            )
            // hasError is always true at this point, so the text takes the error color.
            editText?.setTextColor(if (hasError) errorColor else inputTextColor)
            val params = layoutParams
            // The explicit height becomes title + input + error, e.g. 18dp + 40dp + the layout
            // height.
            params.height = (titleHeight + inputHeight + errorHeight).toInt()
            layoutParams = params
        } catch (e: Exception) {
            Logger.e(e)
            hasError = false
            editText?.setTextColor(inputTextColor)
            errorHeight = 0f
            setPadding(
                paddingLeft, titleHeight.toInt() + 4f.dpToPx(), paddingRight, errorHeight.toInt()
            )
        }
    }
}
