/*
 * First stage of a WifiUtil task: choose what to do.
 */
package wifi.callback

import app.result.WifiParsedResult

interface WifiActionProvider {
    /** Connect to the network described by a scanned Wi-Fi QR code. */
    fun connect(wifiParsedResult: WifiParsedResult): ActionStarter

    /** Connect to [ssid]; a null or blank [password] means an open network. */
    fun connect(ssid: String, password: String?): ActionStarter

    /** Turn Wi-Fi off. */
    fun disable(): ActionStarter
}
