/*
 * Watches network-state and supplicant-state broadcasts after a connection attempt to ssid and
 * reports Connected, AuthFailed or Failed through the callback. Every final outcome calls release
 * to cancel pending handler work and then unregisters this receiver through ReceiverRegistrar. The
 * secondary constructor also starts a main-looper timeout that runs ConnectionCheckTask once the
 * delay passes and then releases. Disconnects without an authentication error trigger reconnects,
 * up to a limit, before giving up.
 */
package com.zenrelor.wifiutil.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import app.wifi.ReceiverRegistrar
import app.wifi.WifiSsidConnector
import wifi.state.WifiActionCallback
import wifi.state.WifiActionState
import wifi.callback.ConnectionCheckTask
import wifi.log.Logger

internal class WifiConnectionReceiver(
    private val manager: WifiManager,
    private val ssid: String?,
    private val wifiActionStateCallback: WifiActionCallback?
) : BroadcastReceiver() {

    /**
     * Stays null when the primary constructor is used, so no timeout is ever scheduled; release
     * also nulls it, which makes later release calls do nothing.
     */
    private var handler: Handler? = null
    private var connectionCheckTask: ConnectionCheckTask? = null
    // Runs the connection check once the delay has passed without a final result
    private val timeOutRunnable by lazy { Runnable {
        connectionCheckTask?.run()
        release()
    } }
    /**
     * Each non-auth disconnect retries while the count is at least 1: 2 leads to a reconnect, 1
     * leads to another reconnect, and the third disconnect, at 0, reports Failed.
     */
    private var retryCount = 2

    constructor(
        context: Context,
        manager: WifiManager,
        ssid: String?,
        wifiActionStateCallback: WifiActionCallback?,
        delay: Long
    ) : this(manager, ssid, wifiActionStateCallback) {
        handler = Handler(Looper.getMainLooper())
        connectionCheckTask =
            ConnectionCheckTask(context, manager, ssid, wifiActionStateCallback, this)
        // The timeout starts counting at construction, so the delay includes any wait before this
        // receiver is registered.
        handler?.postDelayed(timeOutRunnable, delay)
    }

    private fun release() {
        // Both runnables are removed so no check fires after a result has already been reported.
        connectionCheckTask?.let { handler?.removeCallbacks(it) }
        handler?.removeCallbacks(timeOutRunnable)
        handler = null
    }

    override fun onReceive(context: Context, intent: Intent?) {
        Logger.log("Connection Broadcast action: ${intent?.action}")

        when (intent?.action) {
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {

                // This broadcast arrives for many intermediate network states; nothing happens
                // until the device is actually on ssid, and the receiver then keeps waiting.
                val isAlreadyConnected = WifiSsidConnector.isCurrentNetwork(manager, ssid)
                Logger.log("WiFi is already connected : $isAlreadyConnected")

                if (isAlreadyConnected) {
                    wifiActionStateCallback?.onResult(WifiActionState.Connected)
                    release()
                    ReceiverRegistrar.unregister(context, this)
                }
            }
            WifiManager.SUPPLICANT_STATE_CHANGED_ACTION -> {
                val suplState =
                    intent.getParcelableExtra<SupplicantState?>(WifiManager.EXTRA_NEW_STATE)
                // Defaults to -1 when the broadcast carries no error code, so only an explicit
                // authentication error takes the AuthFailed path.
                val suplError = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)
                // A supplicant broadcast without a new state is treated as a final failure rather
                // than ignored.
                if (suplState == null) {
                    wifiActionStateCallback?.onResult(WifiActionState.Failed)
                    release()
                    ReceiverRegistrar.unregister(context, this)
                    return
                }
                Logger.log("Connection Broadcast state: $suplState")

                when (suplState) {
                    // Either state may arrive before the link is usable, so the connection is
                    // confirmed before reporting; if it isn't confirmed yet, a later broadcast has
                    // to decide.
                    SupplicantState.COMPLETED,
                    SupplicantState.FOUR_WAY_HANDSHAKE -> {
                        val isConnected = WifiSsidConnector.isCurrentNetwork(manager, ssid)
                        if(isConnected) {
                            wifiActionStateCallback?.onResult(WifiActionState.Connected)
                            release()
                            ReceiverRegistrar.unregister(context, this)
                        }
                    }

                    SupplicantState.DISCONNECTED -> {
                        val msg = "suplError：$suplError"
                        Logger.log(msg)
                        // Wrong credentials end the attempt at once without retrying.
                        if (suplError == WifiManager.ERROR_AUTHENTICATING) {
                            wifiActionStateCallback?.onResult(WifiActionState.AuthFailed)
                            release()
                            ReceiverRegistrar.unregister(context, this)
                        } else {
                            if (retryCount >= 1) {
                                retryCount--
                                Logger.log("Disconnected. Re-attempting to connect...")
                                WifiSsidConnector.reconnect(manager, ssid)
                            } else {
                                Logger.log("Disconnected. do not re-attempt to connect")
                                wifiActionStateCallback?.onResult(WifiActionState.Failed)
                                release()
                                ReceiverRegistrar.unregister(context, this)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
