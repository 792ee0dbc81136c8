/*
 * Keeps one shared AMap location client and caches the last successful fix (latitude, longitude,
 * address, country) for the whole app. Callers register LocationCallback objects through
 * addCallback or requestLocation, and each registration asks for a refresh. If the last success is
 * recent, the cached fix is reported right away; otherwise a one-shot locate starts and
 * onLocationChanged notifies the callers later. Every queued callback fires once, after which the
 * queue is cleared. initClient must run before any refresh, or callers get error -1.
 */
package com.zenrelor.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import app.language.LanguageHelper
import app.model.Resource
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.MapsInitializer
import app.appsettings.MmkvStore
import logging.Logger
import map.MapHelper
import java.util.LinkedList

object LocationHelper {
    /**
     * Pending one-shot callbacks. notifyFinish and notifyError run them all and then empty the
     * list, so a caller must register again for each new result.
     */
    private val callbacks: LinkedList<LocationCallback> = LinkedList()
    /**
     * Stays 0.0 until the first successful fix, and navigateToMap treats 0.0 as an unknown
     * position.
     */
    var latitude: Double = 0.0
    private set
    var longitude: Double = 0.0
    private set
    var address: String? = null
    private set
    private var country: String? = null

    @SuppressLint("StaticFieldLeak")
    private var client: AMapLocationClient? = null // 全局只保留一个client

    private var lastLocationTime: Long = 0 // 上次定位成功的时间（毫秒）
    /**
     * Built once, when the object is first touched. It asks for a single high-accuracy fix with a
     * reverse-geocoded address, and the address language follows LanguageHelper at that moment.
     */
    private val clientOption: AMapLocationClientOption =
        AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isOnceLocation = true
            isOnceLocationLatest = false
            isNeedAddress = true
            if (LanguageHelper.isChineseLocale()) {
                setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH)
            } else {
                setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN)
            }

        }
    private val locationListener: AMapLocationListener = AMapLocationListener {
        onLocationChanged(it)
    }

    interface LocationCallback {
        fun onFinish()
        fun onError(code: Int, message: String?)
    }

    private fun prepareLocation() {
    }

    /**
     * Callers that go away should be removed with removeCallback before this runs, because the
     * loop calls every callback still queued.
     */
    private fun notifyFinish() {
        if (!callbacks.isEmpty()) {
            for (callback in callbacks) {
                callback?.onFinish()
            }
            callbacks.clear()
        }
    }

    private fun notifyError(code: Int, message: String?) {
        if (!callbacks.isEmpty()) {
            for (callback in callbacks) {
                callback?.onError(code, message)
            }
            callbacks.clear()
        }
    }

    /**
     * When errorCode is 0, the fields are cached, lastLocationTime is stamped, the fix is stored
     * as JSON under the "mgos_location_info" key, and waiting callers are notified. A non-zero
     * code goes to callers as an error with the location detail. A null location notifies nobody
     * and leaves the callbacks queued.
     */
    private fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            if (location.errorCode == 0) {
                latitude = location.latitude
                longitude = location.longitude
                address = location.address
                country = location.country
                lastLocationTime = System.currentTimeMillis()
                val ret: MutableMap<String, Any?> = HashMap()
                ret["latitude"] = location.latitude.toString()
                ret["longitude"] = location.longitude.toString()
                ret["address"] = location.address
                ret["country"] = location.country
                ret["lastTime"] = lastLocationTime.toString()
                Logger.d(ret.toString())
                MmkvStore.putString("mgos_location_info", JsonHelper.toJson(ret))
                notifyFinish()
            } else {
                notifyError(location.errorCode, location.getLocationDetail())
                Logger.d(
                    ("获取位置失败，errorCode=" + location.getErrorCode()) + ", getLocationDetail = " + location.getLocationDetail() +
                            "，，errInfo = " + location.getErrorInfo()
                )
            }
        }
        onLocationHandled()
    }

    /**
     * Adapts a lambda to LocationCallback. On error the listener still gets the cached
     * coordinates, which may be 0.0 or from an older fix, together with an error Resource carrying
     * the code as text.
     */
    fun requestLocation(listener: (lat: Double, lng: Double, resource: Resource<*>) -> Unit) {
        addCallback(object : LocationCallback {
            override fun onFinish() {
                listener.invoke(
                    latitude,
                    longitude,
                    Resource.Factory.success<Any>()
                )
            }

            override fun onError(code: Int, message: String?) {
                listener.invoke(
                    latitude,
                    longitude,
                    Resource.Factory.error<Any>(
                        message,
                        code.toString()
                    )
                )
            }
        })
    }

    private fun onLocationHandled() {
    }

    fun openLocationSettings(context: Context) {
        val intent: Intent =
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** True when the app holds the fine or the coarse location permission. */
    fun hasLocationPermission(context: Context): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED ||
                androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED

    /** Opens this app's page in the system settings, where its permissions can be granted. */
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Returns true if either the network or the GPS provider is on, and false if the system
     * service cannot be obtained.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager: LocationManager? =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return locationManager != null &&
                (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                ))
    }

    /**
     * Picks a map app from the cached fix. For example, a fix of (0.0, 0.0) counts as unknown, so
     * Google Maps opens if installed and AMap otherwise. A fix inside China always opens AMap.
     */
    fun navigateToMap(openAMap: () -> Unit, openGMap: () -> Unit) {
        if (latitude == 0.0 || longitude == 0.0) {
            if (MapHelper.isGoogleMapInstalled()) {
                openGMap()
            } else {
                openAMap()
            }
        } else {
            if (MapHelper.isInChina(latitude, longitude)) {
                openAMap()
            } else {
                if (MapHelper.isGoogleMapInstalled()) {
                    openGMap()
                } else {
                    openAMap()
                }
            }
        }
    }

    /**
     * The privacy consent calls are made before the client is built. The application context is
     * used so the long-lived client does not hold an Activity.
     */
    fun initClient(context: Context) {

        MapsInitializer.updatePrivacyShow(context.applicationContext, true, true);
        MapsInitializer.updatePrivacyAgree(context.applicationContext, true);
        AMapLocationClient.updatePrivacyShow(context.applicationContext,true,true);
        AMapLocationClient.updatePrivacyAgree(context.applicationContext,true);
        client = AMapLocationClient(context.applicationContext).apply {
            setLocationListener(locationListener)
            setLocationOption(clientOption)
        }
    }

    /**
     * A null callback is accepted but only triggers a refresh. Duplicates, judged by equals, are
     * queued once.
     */
    fun addCallback(locationCallback: LocationCallback?) {
        if (locationCallback != null) {
            if (!(callbacks.contains(locationCallback))) {
                callbacks.add(locationCallback)
            }
        }
        refreshLocation()
    }

    fun removeCallback(locationCallback: LocationCallback?) {
        callbacks.remove(locationCallback ?: return)
    }

    fun refreshLocation() {
        // lastLocationTime starts at 0, so the first call always starts locating. If the last
        // success was, say, 120000 ms ago, callers get onFinish at once with the cached fix.
        if (System.currentTimeMillis() - lastLocationTime > 300000) { // 超过5分钟未定位才可定位
            if (client != null) {
                prepareLocation()
                client?.startLocation()
            } else {
                notifyError(-1, null)
            }
        } else {
            notifyFinish()
        }
    }
}
