/*
 * Adds an extension that returns the receiving Context unchanged.
 */
package app.context

import android.content.Context

/**
 * 返回当前上下文
 */
fun Context.asContext(): Context {
    return this
}
