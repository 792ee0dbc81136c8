/*
 * Invokes the optional next callback, and does nothing when it is null.
 */
package com.zenrelor.common.pages.scheme

internal class HandleEventAction5(private val next: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        next?.invoke()
    }
}
