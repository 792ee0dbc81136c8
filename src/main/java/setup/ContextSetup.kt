/*
 * Accepts a context and debug flag but performs no setup.
 */
package setup

import android.content.Context

object ContextSetup {
    fun setup(context: Context, debugMode: Boolean) {
        // Intentionally does nothing.
    }
}
