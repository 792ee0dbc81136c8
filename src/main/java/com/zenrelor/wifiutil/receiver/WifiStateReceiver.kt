/*
 * Waits for Wi-Fi to reach the state the caller is listening for, enabled when isListenOpen is
 * true and disabled otherwise, then reports it through onWifiEnabled and unregisters. Transitional
 * states and the opposite final state are only logged, and the receiver stays registered.
 */
package com.zenrelor.wifiutil.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import app.wifi.ReceiverRegistrar
import wifi.action.WifiStateCallback
import wifi.log.Logger

internal class WifiStateReceiver(private val isListenOpen: Boolean, private val wifiStateCallback: WifiStateCallback?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as 0, the value of WIFI_STATE_DISABLING, so it only logs.
        val state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
        when (state) {
            WifiManager.WIFI_STATE_DISABLING -> Logger.log("WiFi state is DISABLING")
            WifiManager.WIFI_STATE_DISABLED -> {
                // Disabled counts as the result only when the caller is waiting for Wi-Fi to turn
                // off.
                if (!isListenOpen) {
                    Logger.log("WiFi state is DISABLED")
                    wifiStateCallback?.onWifiEnabled(false)
                    ReceiverRegistrar.unregister(context, this)
                } else
                    Logger.log("WiFi state is DISABLED, But !!!, Outside is listening open")
            }
            WifiManager.WIFI_STATE_ENABLING -> Logger.log("WiFi state is ENABLING")
            WifiManager.WIFI_STATE_ENABLED -> {
                if (isListenOpen) {
                    Logger.log("WiFi state is ENABLED")
                    wifiStateCallback?.onWifiEnabled(true)
                    ReceiverRegistrar.unregister(context, this)
                } else
                    Logger.log("WiFi state is ENABLED, But !!!, Outside is listening close")
            }
        }
    }
}
