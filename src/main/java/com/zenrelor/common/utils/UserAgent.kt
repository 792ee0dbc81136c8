/*
 * Builds the user agent as semicolon-separated fields: app name, version name, version code,
 * Android/ with the OS version, manufacturer/model, store channel and current network type.
 */
package com.zenrelor.common.utils

import app.AppHolder
import app.screen.DeviceInfo
import app.screen.PackageChecker
import com.zenrelor.mogosdk.util.app.NetworkUtil

object UserAgent {
    /**
     * String用于 UserAgent
     */
    fun getUserAgent(): String {
        return "${PackageChecker.appName(AppHolder.context)};${PackageChecker.getVersionName(AppHolder.context)};${PackageChecker.getVersionCode(AppHolder.context)};${"Android/"}${DeviceInfo.getSystemVersion()};${DeviceInfo.getManufacturer()}/${DeviceInfo.getModel()};${store()};${NetworkUtil.getNetworkType(AppHolder.context)}"
    }

    /**
     * Store channel reported in the user agent
     */
    fun store(): String {
        // This always reports the same channel, whatever store installed the app.
        return "Google"
    }
}
