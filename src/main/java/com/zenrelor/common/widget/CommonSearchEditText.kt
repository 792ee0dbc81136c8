/*
 * Builds a rounded, white, bordered search field entirely in code, made of a tinted search icon, a
 * weighted single-line AppCompatEditText and a clear icon that shows only while there is text.
 * Styled attributes are read before the children are styled, and text changes, editor actions and
 * touches are relayed to the public lambda properties. The view forces its measured height to
 * 44dp. Once setOnTouchListener is called, the whole container takes touches ahead of its
 * children.
 */
package com.zenrelor.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.zenrelor.common.R
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.drawable
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.tint

/**
 * 全局输入框
 */
class CommonSearchEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val editTextView: AppCompatEditText
    private val clearIcon: ImageView
    private val hintColor: Int
    private val borderColor: Int
    /**
     * Once setOnTouchListener sets this to true, nothing here resets it, and from then on
     * dispatchTouchEvent reports every touch as unhandled.
     */
    private var touchListenerSet = false
    private var touchListener: (() -> Unit)? = null

    // 监听事件集
    private var onEditorActionListener: ((v: TextView, actionId: Int, event: KeyEvent?) -> Unit)? = null
    fun setOnEditorActionListener(listener: (v: TextView, actionId: Int, event: KeyEvent?) -> Unit) { onEditorActionListener = listener }

    // 键盘跳转事件
    private var doneClickListener: (() -> Unit)? = null
    fun setDoneClickListener(listener: () -> Unit) { doneClickListener = listener }

    // 输入内容变化监听
    private var onAfterTextChangedListener: ((text: String) -> Unit)? = null
    fun setOnAfterTextChangedListener(listener: (text: String) -> Unit) { onAfterTextChangedListener = listener }

    init {
        editTextView = AppCompatEditText(context)
        clearIcon = ImageView(context)

        // Both colors are resolved before applyAttributes and the drawable setup because the
        // border, the hint and the search icon tint all use them.
        hintColor = R.color.grey_C8D2E6.getColor()
        borderColor = R.color.grey_EBF0F5.getColor()

        // This runs before editTextView is styled below; the later styling never touches hint,
        // filters, inputType or cursor, so the XML values survive.
        applyAttributes(attrs)

        // 外部边框容器（对 editTextView 套一个 stroke）
        val border = GradientDrawable().apply {
            setStroke(1f.dpToPx(), borderColor)
            setColor(Color.WHITE)
            cornerRadius = 10f.dpToPxF()
        }
        background = border

        // 基础样式
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(16f.dpToPx(), 0, 16f.dpToPx(), 0)

        // 内部输入框
        editTextView.apply {
            setSingleLine()
            maxLines = 1
            background = null
            isFocusableInTouchMode = true
            setHintTextColor(hintColor)  // 提示字体颜色
            setTextColor(R.color.black_001E32.getColor())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        // 清空按钮：先占位但不可见
        clearIcon.apply {
            setImageResource(R.drawable.ic_input_delete)
            // INVISIBLE rather than GONE keeps the 24dp slot, so the text field's width doesn't
            // jump when the icon appears.
            visibility = View.INVISIBLE
            clickWithTrigger { editTextView.setText("") }
        }

        // 监听输入并控制 clearIcon 的显隐
        editTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH)

        // The text handed to this callback decides the icon's visibility: an empty string hides
        // clearIcon and anything else shows it. The same text is then forwarded to
        // onAfterTextChangedListener.
        editTextView.afterTextChanged {
            clearIcon.visibility = if (TextUtils.isEmpty(it)) View.INVISIBLE else View.VISIBLE
            // 主动触发
            onAfterTextChangedListener?.invoke(it)
        }

        // 键盘事件拦截
        editTextView.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            onEditorActionListener?.invoke(v, actionId, event)
            //当actionId == XX_SEND 或者 XX_DONE时都触发
            //或者event.getKeyCode == ENTER 且 event.getAction == ACTION_DOWN时也触发
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
                            && event.action == KeyEvent.ACTION_DOWN)
            ) doneClickListener?.invoke()
            // Returning true consumes every editor action, including ones that match none of the
            // cases above, so the keyboard's default handling is not applied;
            // onEditorActionListener still hears about each one first.
            true
        }

        // 前面搜索图标
        val searchIcon = ImageView(context)
        val search = R.drawable.vector_ic_search_grey.drawable()
        // The icon gets an image only if the drawable resolves, and that image is set from the
        // callback passed to tintDrawable with hintColor.
        if (search != null)
            search.tint(hintColor) {
                searchIcon.setImageDrawable(search)
            }

        searchIcon.transitionName = "CommonSearchIcon"
        // 布局中效果
        addView(searchIcon, LayoutParams(24f.dpToPx(), 24f.dpToPx()))
        // Width 0 with weight 1 lets the field take whatever space the two 24dp icons, the 8dp
        // margin and the 16dp side paddings leave.
        addView(editTextView, LayoutParams(0, 44f.dpToPx()).apply {
            leftMargin = 8f.dpToPx()
            weight = 1f
        })
        addView(clearIcon, LayoutParams(24f.dpToPx(), 24f.dpToPx()))
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // The TypedArray from obtainStyledAttributes is recycled at the end of this method once
        // every value has been read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonSearchEditText)

        // hint
        editTextView.hint = ta.getString(R.styleable.CommonSearchEditText_cse_hint) ?: ""

        // maxLength
        val maxLength = ta.getInt(R.styleable.CommonSearchEditText_cse_maxLength, -1)
        // -1 is the default meaning the attribute is absent, so the field keeps its default
        // filters; inputType below uses the same convention.
        if (maxLength != -1) {
            editTextView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

        // inputType
        val inputType = ta.getInt(R.styleable.CommonSearchEditText_cse_inputType, -1)
        if (inputType != -1) {
            editTextView.inputType = inputType
        }

        // showCursor
        val showCursor = ta.getBoolean(R.styleable.CommonSearchEditText_cse_showCursor, true)
        // The cursor stays visible by default, and only an explicit false hides it.
        if (!showCursor) {
            editTextView.isCursorVisible = false
        }

        ta.recycle()
    }

    /**
     * 暴露给外部获取内部 EditText
     */
    val editText: EditText get() {
        return editTextView
    }

    /**
     * 设置点击事件 优先级更高
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (touchListenerSet) touchListener?.invoke()
        // Without a touch listener this returns the children's result. With one, the listener runs
        // on every event passed in (down, move and up alike), and the method always returns false,
        // so the rest of a gesture is not delivered here after ACTION_DOWN.
        return super.dispatchTouchEvent(ev) && !touchListenerSet
    }

    /**
     * 使容器wrap_content时也保持固定高度
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Whatever the parent allows, the measured height is set to exactly 44dp, matching the
        // inner field's height.
        val fixedHeightSpec = MeasureSpec.makeMeasureSpec(44f.dpToPx(), MeasureSpec.EXACTLY)
        setMeasuredDimension(measuredWidth, MeasureSpec.getSize(fixedHeightSpec))
    }

    /**
     * 添加点击事件
     */
    fun setOnTouchListener(listener: () -> Unit) {
        this.touchListenerSet = true
        this.touchListener = listener
    }

    /**
     * 获取输入框的hint
     */
    val hint: String get() {
        // The hint is returned trimmed, so it can differ from the string that setHint stored.
        return editTextView.hint.toString().trim()
    }

    /**
     * 设置输入框的hint
     */
    fun setHint(content: String) {
        editTextView.hint = content
    }

    /**
     * 获取输入框的文字
     */
    val text: String get() {
        // The text is trimmed, so input made only of spaces comes back as an empty string.
        return editTextView.text.toString().trim()
    }

    /**
     * 设置输入框的文字
     */
    fun setText(content: String) {
        editTextView.setText(content)
    }

}
