/*
 * Runs when a connection attempt has had no final broadcast in time: reports Connected if the phone
 * is on the target network by then, otherwise Timeout, and removes the connection receiver.
 */
package wifi.callback

import android.content.BroadcastReceiver
import android.content.Context
import android.net.wifi.WifiManager
import app.wifi.ReceiverRegistrar
import app.wifi.WifiSsidConnector
import wifi.state.WifiActionCallback
import wifi.state.WifiActionState

class ConnectionCheckTask(
    private val context: Context,
    private val manager: WifiManager,
    private val ssid: String?,
    private val callback: WifiActionCallback?,
    private val receiver: BroadcastReceiver?,
) : Runnable {
    override fun run() {
        ReceiverRegistrar.unregister(context, receiver)
        if (WifiSsidConnector.isCurrentNetwork(manager, ssid)) {
            callback?.onResult(WifiActionState.Connected)
        } else {
            callback?.onResult(WifiActionState.Timeout)
        }
    }
}
