/*
 * Process-wide Application and context, assigned by AppInitializer.initialize before any use.
 */
package app

import android.app.Application
import android.content.Context

object AppHolder {
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    lateinit var context: Context
}
