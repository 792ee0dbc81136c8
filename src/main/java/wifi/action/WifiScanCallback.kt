/*
 * Told by WifiScanReceiver that new scan results are available from WifiManager.scanResults.
 */
package wifi.action

fun interface WifiScanCallback {
    fun onScanResult()
}
