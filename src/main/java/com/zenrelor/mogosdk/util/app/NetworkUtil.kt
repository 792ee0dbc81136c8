/*
 * Network state for requests, video autoplay and diagnostics: whether any network or Wi-Fi is
 * connected, which kind of network it is, the SIM operator's name, and the system network settings.
 */
@file:Suppress("DEPRECATION")

package com.zenrelor.mogosdk.util.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager

object NetworkUtil {

    /** Kind of the active network; the name is what reports and the user agent show. */
    enum class NetworkType {
        WIFI, ETHERNET, MOBILE_5G, MOBILE_4G, MOBILE_3G, MOBILE_2G, MOBILE_UNKNOWN, UNKNOWN, NONE
    }

    private fun capabilities(context: Context?): NetworkCapabilities? {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        return try {
            val network = manager.activeNetwork ?: return null
            manager.getNetworkCapabilities(network)
        } catch (e: SecurityException) {
            null
        }
    }

    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** True when the active network is Wi-Fi. */
    @JvmStatic
    fun isWifiConnected(context: Context?): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    @JvmStatic
    fun getNetworkType(context: Context?): NetworkType {
        val caps = capabilities(context) ?: return NetworkType.NONE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> mobileType(context!!)
            else -> NetworkType.UNKNOWN
        }
    }

    /** Generation of the cellular data network; needs READ_PHONE_STATE on newer systems. */
    @SuppressLint("MissingPermission")
    private fun mobileType(context: Context): NetworkType {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return NetworkType.MOBILE_UNKNOWN
        val type = try {
            telephony.dataNetworkType
        } catch (e: SecurityException) {
            return NetworkType.MOBILE_UNKNOWN
        }
        return when (type) {
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.MOBILE_5G
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.MOBILE_4G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.MOBILE_3G
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.MOBILE_2G
            else -> NetworkType.MOBILE_UNKNOWN
        }
    }

    /** Name of the SIM operator, or "" without a SIM. */
    @JvmStatic
    fun getOperator(context: Context?): String {
        val telephony = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return telephony.simOperatorName.orEmpty()
    }

    /** Opens the system's wireless settings. */
    @JvmStatic
    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
