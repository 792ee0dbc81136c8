/*
 * Passes only info-level and more severe log calls to LogSink; a throwable logged at INFO or
 * ASSERT priority is dropped, and only the message is forwarded.
 */
package app.logging

import android.util.Log
import logging.Logger

/**
 * Drops verbose and debug logs; forwards the rest to [LogSink], together with
 * the throwable of warnings and errors.
 */
class ReleaseLogTree : Logger.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) return
        // A null tag becomes an empty string, so the sink always receives a non-null tag.
        LogSink.write(priority, tag.orEmpty(), message)
        t?.let {
            when (priority) {
                Log.ERROR -> LogSink.error(it)
                Log.WARN -> LogSink.warn(it)
                else -> Unit
            }
        }
    }
}
