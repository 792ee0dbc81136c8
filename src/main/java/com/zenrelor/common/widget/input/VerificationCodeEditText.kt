/*
 * Draws a row of rounded boxes over an edit field and shows one typed character centred in each,
 * for entering a fixed-length code. The init block reads size and colour attributes, sets up the
 * paints, then caps input at boxNum characters and registers the view as its own TextWatcher. Each
 * draw recomputes the filled-box border colour from hasError and picks each box's paint from the
 * current text length. afterTextChanged fires the completion listener when the length reaches
 * boxNum, and IME send or done actions fire the send listener. A touch focuses the field, moves
 * the cursor to the end and raises the keyboard.
 */
package com.zenrelor.common.widget.input

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.zenrelor.common.R
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.spToPxF

/**
 * @desc 验证码输入View
 */
class VerificationCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), TextWatcher {

    /**
     * Also the length cap given to the input filter, set in initInput and again by setBoxNum.
     */
    private var boxNum = 4//验证码长度
    private var boxWidth = 50f.dpToPxF()//每个框宽度
    private var boxHeight = 50f.dpToPxF()//每个框高度
    /**
     * Applied on both the left and right of every box, so neighbouring boxes sit 2 * boxHMargin
     * apart.
     */
    private var boxHMargin = 8f.dpToPxF()//每个框左右间距
    private var boxVMargin = 8f.dpToPxF()//每个框上下间距
    private var focusColor = R.color.theme_color.getColor()
    private var normalColor = R.color.grey_8791AA.getColor()
    private var strokeColor = R.color.black_001E32.getColor()//框边线颜色
    private var textColor = R.color.black_000000.getColor()//文字颜色
    private var textSize = 16f.spToPxF()//文字大小
    private var strokeWidth = 1f.dpToPxF()//框边线宽度
    private var cornerRadius = 10f.dpToPxF()//框圆角

    /**
     * All three box paints draw outlines only: normalPaint for empty boxes past the cursor,
     * focusPaint for the box at the cursor, filledPaint for boxes holding a character.
     */
    private val normalPaint = Paint()
    private val focusPaint = Paint()
    private val filledPaint = Paint()
    private val textPaint = TextPaint()
    /**
     * Refreshed at the start of each onDraw and used only to choose each box's paint.
     */
    private var textLength: Int = 0

    var onCompleteListener: OnCompleteListener? = null
    private var onSendClickListener: OnSendClickListener? = null

    /**
     * 设置为true时，输入框变为错误样式
     */
    private var hasError = false

    interface OnCompleteListener {
        fun onComplete(content: String)
    }

    interface OnSendClickListener {
        fun onSendClick()
    }

    /**
     * The transparent background hides the default EditText background, so only the drawn boxes
     * show. Attributes are read before initPaints and initInput because both use the resulting
     * colours and boxNum.
     */
    init {
        setBackgroundColor(android.R.color.transparent.getColor())
        attrs?.let {
            // Each getter falls back to the field's current value, so attributes missing from the
            // XML keep the defaults above.
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeEditText)
            boxNum = typeArray.getInt(R.styleable.VerificationCodeEditText_boxNum, boxNum)
            boxWidth = typeArray.getDimension(R.styleable.VerificationCodeEditText_boxWidth, boxWidth)
            boxHeight = typeArray.getDimension(R.styleable.VerificationCodeEditText_boxHeight, boxHeight)
            boxHMargin = typeArray.getDimension(R.styleable.VerificationCodeEditText_boxHMargin, boxHMargin)
            boxVMargin = typeArray.getDimension(R.styleable.VerificationCodeEditText_boxVMargin, boxVMargin)
            focusColor = typeArray.getColor(R.styleable.VerificationCodeEditText_focusColor, focusColor)
            normalColor = typeArray.getColor(R.styleable.VerificationCodeEditText_normalColor, normalColor)
            typeArray.recycle()
        }
        initPaints()
        initInput()
    }

    private fun initInput() {
        // LengthFilter rejects anything beyond boxNum characters, so the text length stays within
        // 0..boxNum and onDraw never has more characters than boxes.
        this.filters = arrayOf(InputFilter.LengthFilter(boxNum))
        this.isSingleLine = true
        this.maxLines = 1
        // The view is its own watcher, which lets afterTextChanged detect when the code is
        // complete.
        super.addTextChangedListener(this)
    }

    private fun initPaints() {
        focusPaint.isAntiAlias = true
        normalPaint.isAntiAlias = true
        textPaint.isAntiAlias = true
        filledPaint.isAntiAlias = true

        textPaint.color = textColor
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER

        normalPaint.style = Paint.Style.STROKE
        normalPaint.strokeWidth = strokeWidth
        normalPaint.color = normalColor

        focusPaint.style = Paint.Style.STROKE
        focusPaint.strokeWidth = strokeWidth
        focusPaint.color = focusColor

        filledPaint.style = Paint.Style.STROKE
        filledPaint.strokeWidth = strokeWidth
        filledPaint.color = strokeColor
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Fires on every edit that leaves exactly boxNum characters, so deleting and retyping the
        // last character reports the code again. A null s never matches.
        if (s?.length == boxNum) {
            onCompleteListener?.onComplete(s.toString())
        }
    }

    /**
     *  设置是否错误状态
     */
    fun setError(error: Boolean) {
        // Only stored here; onDraw reads it on the next redraw and switches filled-box borders to
        // the error colour.
        this.hasError = error
    }

    /**
     * 弹出键盘
     */
    private fun showKeyboard(context: Context) {
        val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED asks the input method to show the keyboard for this view.
        im.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 每个框边线
     */
    val r1 = RectF()

    override fun onDraw(canvas: Canvas) {
        // Recomputed on every draw so that a change to hasError appears on the next redraw. Only
        // filledPaint takes this colour; empty and focused boxes keep theirs.
        strokeColor = if (hasError) {
            R.color.red_FF4B55.getColor()
        } else {
            R.color.black_001E32.getColor()
        }
        filledPaint.color = strokeColor
        textLength = text?.length ?: 0
        //画框
        for (i in 0 until boxNum) {
            canvas.save()
            // Each box takes a slot of boxWidth + 2 * boxHMargin. With the defaults (50dp, 8dp),
            // box 1 spans 8 + 66 = 74dp to 124dp.
            r1.left = boxHMargin + (boxHMargin * 2 + boxWidth) * i
            r1.top = boxVMargin
            r1.right = boxHMargin + boxWidth + (boxHMargin * 2 + boxWidth) * i
            r1.bottom = r1.top + boxHeight
            // With 2 characters in 4 boxes, boxes 0 and 1 use filledPaint, box 2 uses focusPaint
            // and box 3 uses normalPaint. Once every box is full, none uses focusPaint.
            canvas.drawRoundRect(r1, cornerRadius, cornerRadius, when {
                i < textLength -> filledPaint
                i == textLength -> focusPaint
                else -> normalPaint
            })
            canvas.restore()
        }
        //写文字
        val content = text?.toString() ?: ""
        if (content.isNotEmpty()) {
            for (i in content.indices) {
                canvas.save()
                // x is the slot centre, 8 + 25 + 66 * i dp by default, which matches the
                // centre-aligned textPaint. The baseline sits sp(7f) below the box's vertical
                // centre.
                canvas.drawText(
                    content[i].toString(), boxHMargin + boxWidth / 2 + (boxWidth + boxHMargin * 2) * i,
                    boxVMargin + boxHeight / 2 + 7f.spToPxF(), textPaint
                )
                canvas.restore()
            }
        }
    }

    override fun onEditorAction(actionCode: Int) {
        super.onEditorAction(actionCode)
        // The superclass handles the action first; both send and done then trigger the same
        // callback.
        if (actionCode == EditorInfo.IME_ACTION_SEND || actionCode == EditorInfo.IME_ACTION_DONE) {
            onSendClickListener?.onSendClick()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Size comes only from box geometry and ignores the parent's specs. The defaults give 66dp
        // * 4 = 264dp wide and 66dp tall.
        setMeasuredDimension(
            ((boxWidth + boxHMargin * 2) * boxNum).toInt(), (boxHeight + boxVMargin * 2).toInt()
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    requestFocus()
                    // Keeps the cursor at the end, so typing always fills the next empty box.
                    setSelection(text!!.length)
                    showKeyboard(context)
                    // Returning false on a down event skips the superclass handling, and the rest
                    // of that gesture is not delivered to this view.
                    return false
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnSendClickListener(listener: OnSendClickListener) {
        this.onSendClickListener = listener
    }

    fun setBoxNum(num: Int) {
        this.boxNum = num
        // The length cap and the measured width follow the new count, then postInvalidate
        // schedules the redraw of the boxes.
        this.filters = arrayOf(InputFilter.LengthFilter(boxNum))
        requestLayout()
        postInvalidate()
    }
}
