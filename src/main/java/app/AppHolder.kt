/*
 * Process-wide Application and context, assigned by AppInitializer.initialize before any use.
 */
@file:JvmName("AppHolder")

package app

import android.app.Application
import android.content.Context

lateinit var mApplication: Application

lateinit var mAppContext: Context
