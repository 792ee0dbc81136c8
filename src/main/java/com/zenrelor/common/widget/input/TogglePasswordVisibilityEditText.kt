/*
 * An EditText with a trailing eye icon that switches between masked and plain text when its right
 * edge is touched, and can record an analytics event on each switch. The starting state comes from
 * a styled attribute. Setting passwordVisibility defers the visual change with post. showPassword
 * and hidePassword swap the right drawable, keep it for hit testing in onTouchEvent, and change
 * the transformation method.
 */
package com.zenrelor.common.widget.input

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.zenrelor.common.R
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.setDrawableRight

class TogglePasswordVisibilityEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Event name passed to trackEvent on each toggle; null or blank names are not tracked.
     */
    var tcEventName: String? = null

    /**
     * The field updates at once, but the icon and masking change only when the posted runnable
     * runs on a later UI pass.
     */
    var passwordVisibility: Boolean = false
        set(value) {
            field = value
            post {
                applyPasswordVisibility(this)
            }
        }

    /**
     * Right compound drawable from the last apply; while null, touches fall through to default
     * handling.
     */
    private var visibilityDrawable: Drawable? = null

    private val showIconRes = R.drawable.profile_ic_password_show
    private val hideIconRes = R.drawable.profile_ic_password_hide

    init {
        // Stays masked when there are no attrs or the attribute is absent.
        var showPassword = false
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.TogglePasswordVisibilityEditText
            )
            //设置直接显示
            showPassword = a.getBoolean(
                R.styleable.TogglePasswordVisibilityEditText_passwordVisibility,
                false
            )
            a.recycle()
        }

        // A gravity of 0 is treated as unspecified and replaced with vertical centering.
        if (gravity == 0) {
            // Gravity was not specified
            gravity = Gravity.CENTER_VERTICAL
        }
        typeface = Typeface.DEFAULT

        //初始化设置是否显示密码
        passwordVisibility = showPassword
    }

    private fun showPassword() {
        setDrawableRight(showIconRes)
        // Index 2 of compoundDrawables is the right drawable; its bounds size the hit area.
        visibilityDrawable = compoundDrawables[2]
        this.transformationMethod = HideReturnsTransformationMethod.getInstance()
        // Places the cursor after the last character, for example at 6 for six characters.
        setSelection(text.toString().length)
    }

    private fun hidePassword() {
        setDrawableRight(hideIconRes)
        visibilityDrawable = compoundDrawables[2]
        this.transformationMethod = PasswordTransformationMethod.getInstance()
        setSelection(text.toString().length)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Runs on every down, before the hit test.
            performClick()
            visibilityDrawable ?: return super.onTouchEvent(event)
            val visibilityDrawableWidth = visibilityDrawable!!.bounds.width()
            //右侧切换区域的宽度是图标的 width + 12dp
            val clearClickPadding = visibilityDrawableWidth + 12f.dpToPx()
            // rawX is in screen coordinates, so it is compared with the view's screen left plus
            // its width. With left 100, width 600 and strip 48, a toggle needs rawX >= 652.
            if (event.rawX.toInt() >= getViewLocationInWindow()[0] + measuredWidth - clearClickPadding) {
                this.passwordVisibility = !passwordVisibility
                tcEventName?.run {
                    if (isNotBlank()) {
                        trackEvent(this)
                    }
                }
                // Returning false on a down means the rest of this gesture is not delivered to the
                // view, so no text-editing touch handling follows.
                return false
            }
        }
        return super.onTouchEvent(event)
    }

    private fun getViewLocationInWindow(): IntArray {
        val location = IntArray(2)
        // Screen coordinates, matching the rawX used in onTouchEvent.
        this.getLocationOnScreen(location)
        return location
    }

    /**
     * Called with this from the passwordVisibility setter.
     */
    private fun applyPasswordVisibility(view: TogglePasswordVisibilityEditText) {
        if (view.passwordVisibility) {
            view.showPassword()
        } else {
            view.hidePassword()
        }
    }
}
