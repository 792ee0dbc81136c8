/*
 * Wraps the editor's input connection so that a soft keyboard's one-character backward deletion
 * becomes a DEL key press, and reports every DEL press to an optional listener along with the
 * current text. onCreateInputConnection wraps the base connection in KeyInputConnection. Its
 * deleteSurroundingText reroutes through sendKeyEvent, which notifies the listener and then
 * forwards the event.
 */
package com.zenrelor.common.widget.input

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText
import logging.Logger

class KeyListenerEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Receives DEL presses; when null, presses are only logged and forwarded.
     */
    private var eventListener: OnEventListener? = null

    fun setOnEventListener(eventListener: OnEventListener?) {
        this.eventListener = eventListener
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val connection = super.onCreateInputConnection(outAttrs)!!
        return KeyInputConnection(connection, true)
    }

    interface OnEventListener {
        fun onEvent(editable: Editable?, event: KeyEvent)
    }

    /**
     * Declared inner so it can read the outer view's text and eventListener.
     */
    inner class KeyInputConnection(target: InputConnection, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            var result: Boolean
            // Only one character before the cursor and none after is rerouted; for example (2, 0)
            // or (1, 1) go straight to the base deletion.
            if (beforeLength == 1 && afterLength == 0) {
                // 如果删除了一个字符，则转为发送删除键的按下和抬起事件
                result =
                    this.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) // 删除字符
                // Because && short-circuits, the up event is sent only if the down event returned
                // true, and the result is true only when both succeed.
                result =
                    result && this.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)) // 删除字符
                return result
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent?): Boolean {
            // 判断是否按下键盘删除键
            if (event?.action == KeyEvent.ACTION_DOWN) {
                // Only the down half is reported, so one press gives one onEvent call rather than
                // two.
                if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                    Logger.d("KeyListenerEditText 按下了删除键")
                    // The listener runs before super.sendKeyEvent, so it sees the text as it
                    // stands before this key is handled.
                    eventListener?.onEvent(text, event)
                }
            }
            return super.sendKeyEvent(event)
        }
    }

}
