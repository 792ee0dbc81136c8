/*
 * The app's one logger: log calls go to every planted Tree (AppInitializer plants DebugTree in
 * debug builds and app.logging.ReleaseLogTree otherwise); with no tree planted a call does nothing.
 */
package logging

import android.util.Log

object Logger {
    private val trees = mutableListOf<Tree>()
    private val explicitTag = ThreadLocal<String?>()

    /** A log destination; [log] receives every call with its priority, tag, message and throwable. */
    abstract class Tree {
        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    /** Writes to logcat under the tag set with [tag], or the name of the calling class. */
    open class DebugTree : Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val text = if (t == null) message else message + "\n" + Log.getStackTraceString(t)
            Log.println(priority, tag ?: "Logger", text)
        }
    }

    @JvmStatic
    fun addTree(tree: Tree) {
        synchronized(trees) { trees.add(tree) }
    }

    /** Sets the tag of the next call made on this thread. */
    @JvmStatic
    fun tag(tag: String): Logger {
        explicitTag.set(tag)
        return this
    }

    @JvmStatic
    fun d(message: String?) = dispatch(Log.DEBUG, message, null)

    @JvmStatic
    fun i(message: String?) = dispatch(Log.INFO, message, null)

    @JvmStatic
    fun w(message: String?) = dispatch(Log.WARN, message, null)

    @JvmStatic
    fun w(t: Throwable?) = dispatch(Log.WARN, null, t)

    @JvmStatic
    fun e(message: String?) = dispatch(Log.ERROR, message, null)

    @JvmStatic
    fun e(t: Throwable?) = dispatch(Log.ERROR, null, t)

    @JvmStatic
    fun e(t: Throwable?, message: String?) = dispatch(Log.ERROR, message, t)

    private fun dispatch(priority: Int, message: String?, t: Throwable?) {
        val tag = explicitTag.get() ?: callerTag()
        explicitTag.remove()
        val text = message ?: t?.toString() ?: "null"
        val planted = synchronized(trees) { trees.toList() }
        for (tree in planted) tree.log(priority, tag, text, t)
    }

    // Simple name of the first stack frame outside this file.
    private fun callerTag(): String? {
        val frame = Throwable().stackTrace.firstOrNull { it.className.substringBefore('$') != Logger::class.java.name }
        return frame?.className?.substringAfterLast('.')?.substringBefore('$')
    }
}
