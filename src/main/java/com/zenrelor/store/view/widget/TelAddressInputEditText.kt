/*
 * Builds a labelled-style form field that is either a free-text box, a phone box with a tappable
 * area-code prefix, an email box, or a read-only selection row with an arrow icon. The custom
 * inputType attribute picks the mode in the constructor, and only that mode's views are added. All
 * modes share one rounded border drawable, whose stroke colour shows the state: white when valid,
 * blue when focused, red on error. Losing focus runs validation, which may add a red error text
 * view below the field. Regaining focus, or setting a selection result, removes that text again.
 */
package com.zenrelor.store.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.store.R

import java.util.regex.Pattern

import app.appsettings.StringUtils
import app.appsettings.KeyboardUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.spToPxF

class TelAddressInputEditText @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Lazy, so in selection mode the EditText is only created if a caller such as getInputText or
     * showKeyboard touches it; it is then never attached.
     */
    private val editText: EditText by lazy { AppCompatEditText(context) }
    private val selectionTextView by lazy { TextView(context) }

    private val defaultTextSize = 14f.spToPxF()
    private val horizontalPadding = 16f.dpToPx()
    private val iconSize = 24f.dpToPx()
    /**
     * Default message for the error view; the warmTip attribute overrides it in init.
     */
    private var errorText = R.string.purchase_order_address_default_error.getString()
    private var hintText = ""
    private var hintTextColor = R.color.grey_C8D2E6.getColor()
    private var textColor = R.color.black_001E32.getColor()
    private val disabledColor = R.color.grey_EBF0F5.getColor()
    /**
     * Both the selection arrow and the phone-mode icon get this same id, so setSelectionItemEnable
     * tints whichever one exists.
     */
    private val rightImageViewId by lazy { generateViewId() }
    private val errorViewId by lazy { generateViewId() }
    /**
     * Can be replaced by the inputPattern attribute; it is only used by the plain-text filter.
     */
    private var editTextPattern = "^[A-Za-z0-9\\s]+$"
    private val selectionPattern =
        "^[A-Za-z0-9\\s\\u0100-\\u0204\\u00c0-\\u00ff()/\\-]+$" //数字，字幕，特殊字符，拉丁文
    private var isOptional = false // 是否非必填

    private var areaCodeClickListener: ClickCallback? = null
    private var areaCodeView: TextView? = null // 非定位手机号前缀

    private val isPhoneInput: Boolean //是否手机号输入
    private val isPatternInput: Boolean //是否邮箱输入
    /**
     * One drawable is shared as background and recoloured in place, so every setStroke call
     * changes the visible border at once; the initial -1 is opaque white as an ARGB int.
     */
    private val borderDrawable = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = 10f.spToPxF()
        setStroke(1f.dpToPx(), -1)
    }
    private var countryClickListener: ClickCallback? = null
    private var errorView: TextView? = null
    private var focusListener: FocusCallback? = null

    init {
        // All attributes are read before array.recycle() below; reading after recycling is not
        // allowed.
        val array = context.obtainStyledAttributes(
            attributeSet, R.styleable.TelAddressInputEditText, defStyleAttr, 0
        )

        val textSize = array.getDimension(
            R.styleable.TelAddressInputEditText_android_textSize, defaultTextSize
        )
        val imeOptions = array.getInteger(
            R.styleable.TelAddressInputEditText_imeOptions, EditorInfo.IME_ACTION_UNSPECIFIED
        )
        isOptional =
            array.getBoolean(R.styleable.TelAddressInputEditText_isOptions, isOptional)
        errorText = array.getString(R.styleable.TelAddressInputEditText_warmTip) ?: errorText
        hintTextColor = array.getColor(
            R.styleable.TelAddressInputEditText_hintTextColor,
            hintTextColor
        )
        textColor =
            array.getColor(R.styleable.TelAddressInputEditText_textColor, textColor)
        hintText = array.getString(R.styleable.TelAddressInputEditText_hintText) ?: hintText

        // 自定义 inputType：1 文本，2 手机号，3 选择项，4 邮箱
        val myInputType = array.getInteger(
            R.styleable.TelAddressInputEditText_inputType, InputType.TYPE_CLASS_TEXT
        )
        // These flags are vals set once here, so the mode cannot change after construction.
        isPhoneInput = myInputType == 2 //其实也是区域+手机号
        isPatternInput = myInputType == 4

        val clickEnable =
            array.getBoolean(R.styleable.TelAddressInputEditText_clickEnable, true)
        val inputPattern = array.getString(R.styleable.TelAddressInputEditText_inputPattern)
        // A null attribute keeps the letters, digits and whitespace default.
        editTextPattern = inputPattern ?: editTextPattern

        array.recycle()

        orientation = VERTICAL

        // 初始化输入框
        if (myInputType == 3) {
            initSelectionView(textSize, clickEnable)
        } else {
            initEditText(textSize, imeOptions, myInputType)
        }
    }

    /*
    * 左侧选择输入框
    * */
    private fun initSelectionView(textSize: Float, enable: Boolean) {
        val selectionView = selectionTextView
        val eTLp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50f.dpToPx())
        // 输入框配置
        selectionView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            setHintTextColor(hintTextColor)
            setTextColor(textColor)
            hint = hintText
            background = borderDrawable
            gravity = Gravity.CENTER_VERTICAL
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            // Tapping the text, or the arrow icon created below while the row is enabled, reports a
            // country click.
            clickWithTrigger { onCountryClick() }
            // clickEnable is only applied in this mode; text mode ignores it.
            isEnabled = enable
            if (!enable) {
                setHintTextColor(R.color.grey_EBF0F5.getColor())
            }
            // 设置筛选器，只允许字母、数字、空格、拉丁字母和部分符号
            filters = arrayOf(
                InputFilter { source, _, _, _, _, _ ->
                    val pattern = Pattern.compile(selectionPattern)
                    // The filter sees only the inserted chunk, so a paste such as "ab#c" is
                    // dropped whole rather than stripped of "#". Deletions pass an empty source,
                    // which fails the "+" pattern and returns "", so they still delete. TextView
                    // also runs filters in setText, so setSelectionItemResult keeps only the length
                    // filter while it sets a result.
                    if (!pattern.matcher(source.toString()).matches()) {
                        return@InputFilter ""
                    }
                    return@InputFilter null
                },
                InputFilter.LengthFilter(200)  // 设置最大长度为200个字符
            )
        }

        // 容器
        val myLayout = ConstraintLayout(context).apply {
            addView(selectionView, eTLp)
        }
        // 右侧图标
        val ivLp = ConstraintLayout.LayoutParams(iconSize, iconSize).apply {
            rightToRight = 0
            topToTop = 0
            bottomToBottom = 0
            rightMargin = 16f.dpToPx()
        }
        // A disabled row starts with the grey disabled tint; setSelectionItemEnable can retint it
        // later.
        val rightImage = createRightImage(if (enable) R.color.grey_8791AA.getColor() else disabledColor)
        rightImage.clickWithTrigger { if (selectionView.isEnabled) onCountryClick() }
        myLayout.addView(rightImage, ivLp)

        addView(myLayout, eTLp)
    }

    /*
    * 右侧图标
    * */
    private fun createRightImage(@ColorInt color: Int): ImageView {
        return ImageView(context).apply {
            id = rightImageViewId
            setImageResource(R.drawable.ic_around_fill_up)
            clickWithTrigger {
                onAreaCodeClick()
            }
            // Pivot at the icon centre (e.g. 24dp / 2 = 12dp) so the 90° rotation turns the icon
            // in place instead of swinging it off its slot.
            pivotX = (iconSize / 2).toFloat()
            pivotY = (iconSize / 2).toFloat()
            rotation = 90f

            // The tint is applied to a mutated wrapper, so recolouring this icon leaves other uses
            // of the same drawable resource unchanged.
            drawable?.let { tintedDrawable ->
                setImageDrawable(tintDrawable(tintedDrawable, color))
            }
        }
    }

    // 输入框
    @SuppressLint("ClickableViewAccessibility")
    private fun initEditText(textSize: Float, imeOptions: Int, myInputType: Int) {
        // 配置 EditText
        editText.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            setTextColor(textColor)
            setHintTextColor(hintTextColor)
            this.imeOptions = imeOptions
            background = borderDrawable
            isSingleLine = true
            hint = hintText
            gravity = Gravity.CENTER_VERTICAL
            // 根据标记决定键盘类型
            if (isPhoneInput) {
                // Phone mode takes digits only, capped at 20, with no pattern filter.
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(InputFilter.LengthFilter(20))
            } else if (!isPatternInput) {
                filters = arrayOf(
                    InputFilter { source, _, _, _, _, _ ->
                        val pattern = Pattern.compile(editTextPattern)
                        if (!pattern.matcher(source.toString()).matches()) {
                            return@InputFilter ""
                        }
                        return@InputFilter null
                    },
                    InputFilter.LengthFilter(200)  // 设置最大长度为200个字符
                )
            }
            // In phone mode the 100dp left inset clears the prefix: the area code spans 16dp to
            // 76dp and the icon 68dp to 92dp.
            setPadding(
                if (isPhoneInput) 100f.dpToPx() else horizontalPadding,
                0,
                horizontalPadding,
                0
            )
            // 失去焦点时校验输入内容
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setTextColor(textColor)
                    setHintTextColor(hintTextColor)
                    setBorderColor()
                    // Focus gain resets the red text colours and the border and removes any error
                    // view before notifying the listener.
                    focusListener?.onFocus(this@TelAddressInputEditText)
                } else {
                    // Checks run in order and the first match wins: required-but-blank, then
                    // non-blank phone, then non-blank email, then valid. A blank optional phone
                    // field skips the phone branch and ends valid.
                    if (text.toString().trim().isBlank() && !isOptional) { // 为空且必填
                        markError()
                        showErrorView()
                    } else if (isPhoneInput && text.toString().trim().isNotBlank()) { // 手机号校验
                        val areaCode = areaCodeView?.text?.toString()?.trim() ?: ""
                        val number = text.toString().trim()
                        // Only the number's length is checked here; the area code is not counted.
                        if (number.length < 4) { //手机号长度小于4位
                            markError()
                            showErrorView()
                        } else {
                            // Concatenates the prefix text as shown, e.g. "+ 852" + "91234567",
                            // and writes the formatter's result back into the field, where the
                            // 20-character length filter applies to it.
                            val formatted = PhoneNumberUtils.formatNumberWithDefaultRegion(
                                areaCode + number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                            )
                            setText(formatted)
                            // Success paths only reset the stroke; red text set by an earlier
                            // markError stays until the field regains focus.
                            borderDrawable.setStroke(1f.dpToPx(), Color.WHITE)
                        }
                    } else if (isPatternInput && text.toString().trim().isNotBlank()) {
                        val email = text.toString().trim()
                        if (StringUtils.isEmail(email)) {
                            borderDrawable.setStroke(1f.dpToPx(), Color.WHITE)
                        } else {
                            markError()
                            showErrorView()
                        }
                    } else {
                        borderDrawable.setStroke(1f.dpToPx(), Color.WHITE)
                    }
                }
            }

            // 点击输入框时回调焦点监听
            var isClick = false
            // A down followed by an up with no cancel in between notifies focusListener, so a tap
            // on an already focused field still reports focus.
            setOnTouchListener { _, event ->
                when (event.action) {
                    // 按下事件，标记为开始点击
                    MotionEvent.ACTION_DOWN -> {
                        isClick = true
                    }
                    // 抬起事件，如果不是滑动事件，处理点击事件
                    MotionEvent.ACTION_UP -> {
                        if (isClick) {
                            isClick = false // 重置点击标记
                            focusListener?.onFocus(this@TelAddressInputEditText)
                        }
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        // 当触摸中断时，取消点击
                        isClick = false
                    }
                }
                super.onTouchEvent(event)
            }
        }

        if (isPatternInput) {
            // Set after the apply block so email mode gets the email keyboard; other text modes
            // keep the EditText's default input type.
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        val eTLp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50f.dpToPx())

        // Phone mode stacks the EditText and the prefix views in a FrameLayout so the prefix
        // overlays the field's left padding.
        if (isPhoneInput) {
            // 添加输入框和区号联动控件
            val layout = FrameLayout(context)
            layout.addView(editText)
            addAreaCodeView(layout)
            addView(layout, eTLp)
        } else {
            addView(editText, eTLp)
        }
    }


    // 设置边框颜色：错误提示框+输入框边框
    private fun setBorderColor(color: Int = R.color.blue_C8DBFF.getColor()) {
        // Removing the error view here is what clears validation messages. errorView keeps the old
        // reference, but showErrorView looks the view up by id, so a new one can still be added.
        if (errorView != null) {
            removeView(errorView)
        }
        borderDrawable.setStroke(1f.dpToPx(), color)
    }

    // 非定位手机号前缀
    private fun addAreaCodeView(frameLayout: FrameLayout) {
        // 左侧图标
        val ivLp = FrameLayout.LayoutParams(iconSize, iconSize).apply {
            // Places the icon just after the 60dp area-code text that starts at 16dp.
            leftMargin = 68f.dpToPx()
            gravity = Gravity.CENTER_VERTICAL
        }
        frameLayout.addView(createRightImage(R.color.grey_8791AA.getColor()), ivLp)
        //区号
        val areaCodeView = TextView(context).apply {
            setTextColor(R.color.black_001E32.getColor())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.textSize)
            // Initial prefix; setSelectPhoneAreaCodeResult rewrites it in the same "+ code" form
            // that getPhoneAreaCode parses.
            text = "+ 852"
            setPadding(4f.dpToPx(), 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            clickWithTrigger { onAreaCodeClick() }
        }
        this.areaCodeView = areaCodeView
        val codeLp = FrameLayout.LayoutParams(60f.dpToPx(), ViewGroup.LayoutParams.MATCH_PARENT).apply {
            leftMargin = 16f.dpToPx()
            gravity = Gravity.CENTER_VERTICAL
        }
        frameLayout.addView(areaCodeView, codeLp)
    }

    // Tint drawable based on the color value
    private fun tintDrawable(drawable: Drawable, color: Int): Drawable {
        val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

    /**
     * With a TextView (the selection row) only its hint turns red; without one, the EditText's
     * hint and text both turn red.
     */
    private fun markError(textView: TextView? = null) {
        borderDrawable.setStroke(1f.dpToPx(), R.color.red_FF4B55.getColor())
        if (textView != null) {
            textView.setHintTextColor(R.color.red_FF4B55.getColor())
        } else {
            editText.setHintTextColor(R.color.red_FF4B55.getColor())
            editText.setTextColor(R.color.red_FF4B55.getColor())
        }
    }

    private fun showErrorView() {
        val oldErrorView = findViewById<View>(errorViewId)
        // Looking the view up by id means repeated errors add at most one message under the field.
        if (oldErrorView != null) return
        val errorTextView =
            TextView(context).apply {
                id = errorViewId
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(R.color.red_FF4B55.getColor())
                text = errorText
            }
        errorView = errorTextView
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = 16f.dpToPx()
            topMargin = 8f.dpToPx()
        }
        // Appended last in this vertical layout, so the message sits below the input row.
        addView(errorTextView, lp)
    }

    /**
     * Selection-mode counterpart of showInvalidHint: it reddens the selection hint instead of the
     * EditText.
     */
    fun showErrorState() {
        markError(selectionTextView)
        showErrorView()
    }

    // 选项框能否选择
    fun setSelectionItemEnable(enable: Boolean) {
        val rightImageView = findViewById<ImageView>(rightImageViewId)
        val imgColor = if (enable) {
            R.color.grey_8791AA.getColor()
        } else {
            disabledColor
        }
        // Does nothing if no icon with that id exists.
        rightImageView?.drawable?.let { drawable ->
            rightImageView.setImageDrawable(tintDrawable(drawable, imgColor))
        }
        val selectionTextColor = if (enable) {
            textColor
        } else {
            disabledColor
        }
        val selectionView = selectionTextView
        selectionView.setTextColor(selectionTextColor)
        selectionView.isEnabled = enable
    }

    fun setSelectionItemResult(result: String) {
        val selectionFilters = selectionTextView.filters
        selectionTextView.filters =
            selectionFilters.filterIsInstance<InputFilter.LengthFilter>().toTypedArray<InputFilter>()
        selectionTextView.text = result
        selectionTextView.filters = selectionFilters
        // A chosen value is treated as valid: the border goes white and any error message is
        // removed.
        setBorderColor(Color.WHITE)
    }

    // 获取输入框的内容
    fun getInputText(isSelection: Boolean = false): String {
        // The caller must pick the view matching the field's mode; asking the other one returns ""
        // from its empty, unattached view.
        return if (isSelection) {
            selectionTextView.text.toString().trim()
        } else {
            editText.text.toString().trim()
        }
    }

    fun showInvalidHint() {
        markError()
        showErrorView()
    }

    private fun onAreaCodeClick() {
        areaCodeClickListener?.onClick()
    }

    private fun onCountryClick() {
        countryClickListener?.onClick()
    }

    fun getPhoneAreaCode(): String {
        // "+ 852" loses the leading '+' and then the space, giving "852". Outside phone mode there
        // is no prefix view, so the result is "".
        return areaCodeView?.text?.toString()?.trim('+')?.trim() ?: ""
    }

    // region 回调设置

    fun setNormalInputText(content: String?) {
        // Replaces the text directly without running validation, since no focus change happens.
        editText.setText(content)
    }

    fun setOnAreaCodeClickListener(listener: ClickCallback) {
        areaCodeClickListener = listener
    }

    fun setOnCountryClickListener(listener: ClickCallback) {
        countryClickListener = listener
    }

    fun setOnFocusListener(listener: FocusCallback) {
        focusListener = listener
    }


    fun setSelectPhoneAreaCodeResult(result: String) {
        // A result of "86" becomes "+ 86"; it is ignored when the field is not in phone mode.
        areaCodeView?.text = "+ $result"
    }

    fun showKeyboard() {
        // Acts on the EditText even in selection mode, where it is never attached.
        KeyboardUtils.showKeyboard(editText)
    }

    fun dismissKeyboard() {
        KeyboardUtils.hideKeyboard(editText)
    }

    // 点击回调接口
    fun interface ClickCallback {
        fun onClick()
    }

    // 焦点回调
    interface FocusCallback {
        fun onFocus(view: View)
    }
    // endregion
}
