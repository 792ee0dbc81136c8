/*
 * Turns a WifiParsedResult into a WifiConfiguration and installs it through WifiManager. Every
 * builder starts from newBaseConfiguration, and addAndEnable replaces any saved network with the
 * same SSID, adds the new one, enables it and saves. Keys and SSIDs pass through keyOrQuoted,
 * which leaves matching hex strings bare and quotes everything else.
 */
package app.wifi

import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiEnterpriseConfig
import android.net.wifi.WifiManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.result.WifiParsedResult
import java.util.regex.Pattern

object WifiConnector {

    /**
     * Connect to the network described by [parsed] using [wifiManager].
     *
     * Returns true if the network was successfully added and enabled.
     */
    fun connect(wifiManager: WifiManager, parsed: WifiParsedResult): Boolean {
        val security = parsed.security
        // The WPA PSK profile is built first and kept for any other security type.
        var config = buildWpaPsk(parsed)
        // Only the exact strings "nopass", "WEP" and "WPA2-EAP" switch builders; "WPA", "WPA2" or
        // "wep" keep the PSK profile.
        when (security) {
            "nopass" -> config = buildOpen(parsed)
            "WEP" -> config = buildWep(parsed)
            "WPA2-EAP" -> config = buildWpa2Enterprise(parsed)
        }
        return addAndEnable(wifiManager, config)
    }

    private fun addAndEnable(wifiManager: WifiManager, config: WifiConfiguration): Boolean {
        // The lookup uses the SSID in the form newBaseConfiguration stored it, quoted unless it is
        // all hex, so it matches saved entries written in that same form.
        val networkId = findNetworkId(wifiManager, config.SSID)
        if (networkId != null) {
            // Removing a saved network with the same SSID first means the new credentials replace
            // it rather than sit beside it.
            wifiManager.removeNetwork(networkId)
            wifiManager.saveConfiguration()
        }

        val added = wifiManager.addNetwork(config)
        // addNetwork returns a negative id on failure; passing true to enableNetwork also asks the
        // system to connect to this network in preference to others.
        if (added < 0 || !wifiManager.enableNetwork(added, true)) {
            return false
        }
        wifiManager.saveConfiguration()
        return true
    }

    /** Network id of the configured network whose SSID equals [ssid], or null. */
    private fun findNetworkId(wifiManager: WifiManager, ssid: String): Int? {
        // A null list, or entries with a null SSID, produce no match.
        wifiManager.configuredNetworks?.forEach { existing ->
            val existingSsid = existing.SSID ?: return@forEach
            if (existingSsid == ssid) return existing.networkId
        }
        return null
    }

    private fun buildOpen(parsed: WifiParsedResult): WifiConfiguration {
        val config = newBaseConfiguration(parsed)
        // An open profile allows no key management and sets no key.
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        return config
    }

    private fun buildWep(parsed: WifiParsedResult): WifiConfiguration {
        val config = newBaseConfiguration(parsed)
        // Hex keys of 10, 26 or 58 characters are kept as they are.
        config.wepKeys[0] = keyOrQuoted(parsed.password, 10, 26, 58)
        // Slot 0 is the only key filled, so it is also the transmit key.
        config.wepTxKeyIndex = 0
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        // Both WEP widths are allowed: 10 hex digits carry 40 bits and 26 carry 104.
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
        return config
    }

    private fun buildWpaPsk(parsed: WifiParsedResult): WifiConfiguration {
        val config = newBaseConfiguration(parsed)
        // A 64-character hex key is kept as it is.
        config.preSharedKey = keyOrQuoted(parsed.password, 64)

        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
        // Allowing both WPA and RSN with TKIP and CCMP lets the same profile join WPA or WPA2
        // access points.
        config.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
        config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
        return config
    }

    private fun buildWpa2Enterprise(parsed: WifiParsedResult): WifiConfiguration {
        val config = newBaseConfiguration(parsed)
        // The enterprise profile also gets a pre-shared key built by the same 64-digit hex rule as
        // buildWpaPsk.
        config.preSharedKey = keyOrQuoted(parsed.password, 64)

        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
        config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)

        // Absent I:, A: or P: fields arrive here as empty strings, because the parser returns ""
        // for them.
        config.enterpriseConfig.setIdentity(parsed.identity)
        config.enterpriseConfig.setAnonymousIdentity(parsed.anonymousIdentity)
        config.enterpriseConfig.setPassword(parsed.password)
        config.enterpriseConfig.setEapMethod(eapValue(parsed.eapMethod))
        config.enterpriseConfig.setPhase2Method(phase2Value(parsed.phase2Method))
        return config
    }

    private fun newBaseConfiguration(parsed: WifiParsedResult): WifiConfiguration {
        val config = WifiConfiguration()
        // Clearing every set makes each builder's bits the complete list.
        config.allowedAuthAlgorithms.clear()
        config.allowedGroupCiphers.clear()
        config.allowedKeyManagement.clear()
        config.allowedPairwiseCiphers.clear()
        config.allowedProtocols.clear()
        // No lengths are given, so any all-hex SSID stays bare: "CAFE" is kept as it is, while
        // "home" is quoted.
        config.SSID = keyOrQuoted(parsed.ssid)
        config.hiddenSSID = parsed.hidden
        return config
    }

    /**
     * Returns [raw] unchanged if it is a hex string of one of the allowed
     * [lengths] (any length when [lengths] is empty), otherwise the result
     * of [Quoting.quote].
     */
    private fun keyOrQuoted(raw: String, vararg lengths: Int): String =
        if (isHex(raw, *lengths)) raw else Quoting.quote(raw)!!

    /** True if [s] is a hex string whose length is one of [lengths], or any length when [lengths] is empty. */
    private fun isHex(s: CharSequence?, vararg lengths: Int): Boolean {
        // An empty or null string fails the one-or-more pattern, so an empty password is always
        // quoted.
        if (s == null || !Pattern.compile("[0-9A-Fa-f]+").matcher(s).matches()) {
            return false
        }
        if (lengths.isEmpty()) return true
        // For WPA, a 64-digit hex key stays bare, while a 63-digit hex passphrase is quoted.
        return lengths.any { it == s.length }
    }

    /**
     * Names are matched case-sensitively; null, "" from an absent E: field, or any other name
     * falls back to PEAP.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun eapValue(methodName: String?): Int = when (methodName) {
        "PWD" -> WifiEnterpriseConfig.Eap.PWD
        "TLS" -> WifiEnterpriseConfig.Eap.TLS
        "TTLS" -> WifiEnterpriseConfig.Eap.TTLS
        "PEAP" -> WifiEnterpriseConfig.Eap.PEAP
        "NONE" -> WifiEnterpriseConfig.Eap.NONE
        else -> WifiEnterpriseConfig.Eap.PEAP
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun phase2Value(phase2Method: String?): Int = when {
        // A blank value, or an unknown or lower-case name such as "mschapv2", gives no phase-2
        // method.
        phase2Method.isNullOrBlank() -> WifiEnterpriseConfig.Phase2.NONE
        phase2Method == "PAP" -> WifiEnterpriseConfig.Phase2.PAP
        phase2Method == "MSCHAP" -> WifiEnterpriseConfig.Phase2.MSCHAP
        phase2Method == "MSCHAPV2" -> WifiEnterpriseConfig.Phase2.MSCHAPV2
        phase2Method == "GTC" -> WifiEnterpriseConfig.Phase2.GTC
        else -> WifiEnterpriseConfig.Phase2.NONE
    }
}
