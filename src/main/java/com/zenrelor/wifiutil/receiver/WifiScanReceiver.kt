/*
 * Passes the first scan-results broadcast on to the callback and unregisters at once, so each
 * registration reports at most one scan.
 */
package com.zenrelor.wifiutil.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.wifi.ReceiverRegistrar
import wifi.action.WifiScanCallback

internal class WifiScanReceiver(private val wifiScanCallback: WifiScanCallback?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        wifiScanCallback?.onScanResult()
        ReceiverRegistrar.unregister(context, this)
    }
}
