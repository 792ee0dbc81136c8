/*
 * Wraps EditText listener setup in lambdas for keyboard submit, text after a change, and moving
 * the cursor.
 */
package com.zenrelor.mogosdk.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

fun EditText.onEditorAction(listener: () -> Unit) {
    // Fires on the Send or Done IME action, or on the down press of a hardware Enter key, so the
    // up event does not give a second call.
    setOnEditorActionListener { _: TextView, actionId: Int, event: KeyEvent? ->
        if (actionId == EditorInfo.IME_ACTION_SEND
            || actionId == EditorInfo.IME_ACTION_DONE
            || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)) {
            listener()
        }
        // Returning false leaves the event unconsumed, so the default editor action handling still
        // runs.
        false
    }
}

fun EditText.afterTextChanged(afterTextChanged: (text: String) -> Unit) {
    // Each call adds another watcher instead of replacing one, so repeated calls stack callbacks.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null Editable is passed on as an empty string.
            afterTextChanged.invoke(editable?.toString() ?: "")
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}
