/*
 * Marks the end of the release logging path: whatever ReleaseLogTree forwards stops here.
 */
package app.logging

/** Sink for [ReleaseLogTree]; every method is a no-op. */
object LogSink {
    fun write(priority: Int, tag: String?, message: String) {}
    fun error(throwable: Throwable) {}
    fun warn(throwable: Throwable) {}
}
