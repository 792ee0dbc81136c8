/*
 * Switches read by the sign-in landing page. isDeviceRestricted is true once risk control has
 * marked this device (stored under "device_restricted"); such a device may not log in or register.
 */
package com.zenrelor.common.utils

import android.content.Context
import app.appsettings.MmkvStore

object FeatureFlags {

    fun isDeviceRestricted(context: Context): Boolean {
        return MmkvStore.getBoolean("device_restricted", false)
    }
}
