/*
 * Receives tip text as a CharSequence for the implementer to display.
 */
package com.zenrelor.im.ui.chat.common

interface TipTextSink {
    fun showTipText(text: CharSequence)
}
