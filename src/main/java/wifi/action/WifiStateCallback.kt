/*
 * Told by WifiStateReceiver whether Wi-Fi ended up on (true) or off (false).
 */
package wifi.action

fun interface WifiStateCallback {
    fun onWifiEnabled(enabled: Boolean)
}
