/*
 * Joins a network by its SSID for WifiUtil: below Android 10 through a saved WifiConfiguration
 * (built by WifiConnector from a scan result), from Android 10 on through a network request with a
 * WifiNetworkSpecifier. Also answers which network the phone is on.
 */
package app.wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import app.result.WifiParsedResult
import wifi.state.WifiActionCallback
import wifi.state.WifiActionState

object WifiSsidConnector {

    /** The request made by the last connectBySsid, kept so the next call can release it. */
    private var activeCallback: ConnectivityManager.NetworkCallback? = null

    /** The strongest scan result whose SSID is [ssid], or null. */
    fun findScanResult(ssid: String, results: List<ScanResult>?): ScanResult? =
        results?.filter { unquote(it.SSID) == ssid }?.maxByOrNull { it.level }

    /** "nopass", "WEP", "WPA2-EAP" or "WPA", read from the scan result's capabilities. */
    fun getEncryption(item: ScanResult): String {
        val caps = item.capabilities ?: ""
        return when {
            caps.contains("EAP") -> "WPA2-EAP"
            caps.contains("WEP") -> "WEP"
            caps.contains("PSK") || caps.contains("SAE") || caps.contains("WPA") -> "WPA"
            else -> "nopass"
        }
    }

    /** Saves and enables a configuration for [item]; true when the system accepted it. */
    @Suppress("UNUSED_PARAMETER")
    fun connect(context: Context, wifiManager: WifiManager, item: ScanResult, password: String?): Boolean {
        val parsed = WifiParsedResult(getEncryption(item), unquote(item.SSID), password ?: "")
        return WifiConnector.connect(wifiManager, parsed)
    }

    /**
     * Asks the system (Android 10 and later) to join [ssid]; the user confirms in a system dialog.
     * A refusal or no match reports ConnectFailed to [callback]. True when the request was made.
     */
    fun connectBySsid(
        context: Context,
        wifiManager: WifiManager,
        ssid: String,
        password: String?,
        callback: WifiActionCallback?,
    ): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !wifiManager.isWifiEnabled) return false
        val specifier = WifiNetworkSpecifier.Builder().setSsid(ssid).apply {
            if (!password.isNullOrBlank()) setWpa2Passphrase(password)
        }.build()
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier)
            .build()
        val connectivity = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        activeCallback?.let { runCatching { connectivity.unregisterNetworkCallback(it) } }
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectivity.bindProcessToNetwork(network)
            }

            override fun onUnavailable() {
                if (activeCallback === this) activeCallback = null
                callback?.onResult(WifiActionState.ConnectFailed)
            }
        }
        activeCallback = networkCallback
        connectivity.requestNetwork(request, networkCallback)
        return true
    }

    /** True when Wi-Fi is on and associated with some network. */
    @Suppress("UNUSED_PARAMETER")
    fun isConnected(context: Context, wifiManager: WifiManager): Boolean {
        @SuppressLint("MissingPermission")
        val info = wifiManager.connectionInfo ?: return false
        return wifiManager.isWifiEnabled && info.networkId != -1
    }

    /** True when the phone is associated with [ssid]. */
    fun isCurrentNetwork(wifiManager: WifiManager, ssid: String?): Boolean {
        if (ssid.isNullOrBlank()) return false
        @SuppressLint("MissingPermission")
        val info = wifiManager.connectionInfo ?: return false
        return info.networkId != -1 && unquote(info.ssid) == unquote(ssid)
    }

    /** Asks the system to associate again (after a drop) with the saved network. */
    @Suppress("UNUSED_PARAMETER")
    fun reconnect(wifiManager: WifiManager, ssid: String?) {
        wifiManager.reconnect()
    }

    private fun unquote(ssid: String?): String =
        ssid?.removeSurrounding("\"") ?: ""
}
