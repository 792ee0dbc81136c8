/*
 * Numeric field for digits and a decimal point that ignores long presses and empties itself on a
 * quick double delete, keeping the previous delete key-down time between events.
 */
package com.zenrelor.mogo.widget

import android.content.Context
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.zenrelor.mogo.R
import logging.Logger

class ExchangeRateEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * A value of -1 means no first delete press is pending.
     */
    private var lastDownTime: Long = -1

    init {
        setOnLongClickListener(View.OnLongClickListener { true })
        keyListener = DigitsKeyListener.getInstance(false, true)
        lastDownTime = -1
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // 双击删除按钮直接清空
        if (event != null && event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            // 两次删除键按下间隔小于120ms时视为双击
            if (lastDownTime != -1L && event.downTime - lastDownTime < 120) {
                // Reset so that presses at 1000, 1080 and 1150 ms clear the field once, and the
                // press at 1150 then starts a new pair.
                lastDownTime = -1
                try {
                    setText("")
                } catch (e: Exception) {
                    Logger.e(e)
                }
                // The event is consumed, so the usual one-character delete does not also run.
                return true
            } else {
                // A first or too-slow press is remembered here and then deletes one character
                // normally below.
                lastDownTime = event.downTime
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
