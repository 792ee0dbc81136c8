/*
 * Makes an EditText whose right-hand icon shows only while there is text and empties the field
 * when a press lands near it. A text watcher shows or hides the icon through its alpha, so its
 * space stays reserved, and onTouchEvent tests the press against the right edge in screen
 * coordinates.
 */
package com.zenrelor.common.widget.input

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

import com.zenrelor.common.R
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.setDrawableRight

/**
 * 自动清空按钮的Edittext
 */
class AutoClearContentEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var clearDrawable: Drawable? = null

    init {
        // Index 2 is the right compound drawable, and the default delete icon is applied only when
        // that slot is empty.
        if (compoundDrawables[2] == null) {
            setDrawableRight(R.drawable.ic_input_delete)
        }
        clearDrawable = compoundDrawables[2]
        // Alpha 0 hides the icon but keeps its space, so the text area does not shift when it
        // appears.
        clearDrawable!!.alpha = 0
        if (gravity == Gravity.NO_GRAVITY) {
            gravity = Gravity.CENTER_VERTICAL
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (clearDrawable != null) {
                    // 0 when empty and 255 otherwise.
                    clearDrawable!!.alpha = if (TextUtils.isEmpty(s)) 0 else 0xFF
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * A down press in the icon zone clears the text and returns false, so the rest of that gesture
     * is not delivered to this view; that press performs the click itself, as the base handler
     * never sees its release. Any other press clicks through the base handler on release. The zone
     * is tested even while the icon is hidden.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                clearDrawable ?: return super.onTouchEvent(event)
                val bounds = clearDrawable!!.bounds
                // rawX is a screen coordinate, e.g. left 0, width 300px, icon 24px and 12dp = 36px
                // at density 3 give a threshold of 240px.
                val x = event.rawX
                // Touch on the right-hand drawable area clears the text
                if (x.toInt() >= viewLocationInWindow[0] + measuredWidth - bounds.width() - 12f.dpToPx()) {
                    performClick()
                    setText("")
                    return false
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Returns a new array each time, holding the screen position that is compared with rawX.
     */
    private val viewLocationInWindow: IntArray
        get() {
            val locate = IntArray(2)
            getLocationOnScreen(locate)
            return locate
        }

}
