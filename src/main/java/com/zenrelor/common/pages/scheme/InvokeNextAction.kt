/*
 * Invokes the optional next callback, and does nothing when it is null.
 */
package com.zenrelor.common.pages.scheme

internal class InvokeNextAction(private val next: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        next?.invoke()
    }
}
