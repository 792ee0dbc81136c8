/*
 * The fields of a Wi-Fi QR code ("WIFI:T:WPA;S:name;P:secret;H:false;;"), as read by
 * WifiResultParser: security type ("nopass", "WEP", "WPA", "WPA2-EAP"...), SSID, password, the
 * hidden-network flag, and the EAP settings of enterprise networks.
 */
package app.result

data class WifiParsedResult(
    val security: String,
    val ssid: String,
    val password: String,
    val hidden: Boolean = false,
    val identity: String = "",
    val anonymousIdentity: String = "",
    val eapMethod: String = "",
    val phase2Method: String = "",
)
