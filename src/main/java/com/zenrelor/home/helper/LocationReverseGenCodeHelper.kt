/*
 * Gets a device position through LocationHelper and reports either the raw latitude/longitude or a
 * server reverse-geocoded ReverseGenCodingBean, through callbacks set on a Builder. start()
 * requires a context and calls requestLocation. That method first tries a cached answer: the
 * current LocationHelper fix in coordinate mode, otherwise a FileCache entry. Only if neither is
 * available does it register a one-shot LocationHelper callback. When a fix arrives, coordinate
 * mode reports it directly; otherwise the server is queried on the scope and a successful result
 * is cached. Failures reach errorListener with a flag marking that the location service is closed.
 */
package com.zenrelor.home.helper

import android.content.Context
import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.common.cache.FileCache
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.home.server.HomeApiRepository
import com.zenrelor.mogosdk.ui.state.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The private constructor means instances come only from Builder.
 */
class LocationReverseGenCodeHelper private  constructor(){

    private val homeApiService: HomeApiRepository by lazy {
        HomeApiRepository()
    }

    companion object {

        fun get() = Builder()
    }

    /**
     * When true, only latLonListener is used; the file cache and the server lookup are skipped.
     */
    private var useCurrentLocation = false
    private var context: Context? = null
    private var scope: CoroutineScope? = null
    private var errorListener: ((isLocationServerClose: Boolean, errorMsg: String) -> Unit)? = null
    private var successListener: ((bean: ReverseGenCodingBean) -> Unit)? = null
    private var latLonListener: ((lat: String, lon: String) -> Unit)? = null

    /**
     * Kept so stopLocation can unregister an earlier callback and the callback can remove itself.
     */
    private var locationCallback: LocationHelper.LocationCallback?  = null

    private fun requestLocation() {
        if (tryUseCache()) {
            return
        }
        stopLocation()

        // The callback removes itself in both onFinish and onError, so each request reports one
        // result.
        this.locationCallback = object : LocationHelper.LocationCallback {
            override fun onFinish() {
                LocationHelper.removeCallback(this)

                val longitude = LocationHelper.longitude.toString()
                val latitude = LocationHelper.latitude.toString()
                if (useCurrentLocation) {
                    latLonListener?.invoke(latitude, longitude)
                } else {
                    // Argument order is (lon, lat) here, while latLonListener takes (lat, lon).
                    // The context is non-null because start() checks it.
                    loadLocationInfoByLonLat(context!!, longitude, latitude)
                }
            }

            override fun onError(code: Int, msg: String?) {
                // Code 12 is reported as the location service being closed
                if (code == 12) {
                    errorListener?.invoke(true, msg ?: "")
                } else{
                    errorListener?.invoke(false, msg ?: "")
                }
                LocationHelper.removeCallback(this)
            }
        }

        LocationHelper.addCallback(locationCallback)

    }

    private fun tryUseCache(): Boolean {
        if (useCurrentLocation) {
            // A coordinate of exactly 0.0 counts as no fix yet; for example, latitude 0.0 forces a
            // fresh location request.
            if (LocationHelper.latitude == 0.0 ||  LocationHelper.longitude == 0.0) {
                return false
            }
            val longitude = LocationHelper.longitude.toString()
            val latitude = LocationHelper.latitude.toString()
            latLonListener?.invoke(latitude, longitude)
            return true
        }

        // This entry is written by loadLocationInfoByLonLat with a 3600-second lifetime. Blank
        // JSON or JSON that fails to parse returns false.
        val json = FileCache.getInstance(context!!).get("LocationReverseGenCodeCacheKey")
        if (!json.isNullOrBlank()) {
            val reverseGenCodingBean = JsonHelper.fromJson(json, ReverseGenCodingBean::class.java)
            if (reverseGenCodingBean != null) {
                successListener?.invoke(reverseGenCodingBean)
                return true
            }
        }

        return false
    }

    private fun stopLocation() {
        if (locationCallback != null) {
            LocationHelper.removeCallback(locationCallback!!)
            locationCallback = null
        }
    }


    private fun loadLocationInfoByLonLat(context: Context, lon: String, lat: String) {

        // If no scope was set, nothing launches and no listener fires. Listeners run on the IO
        // dispatcher, not the main thread.
        scope?.launch(Dispatchers.IO) {
            val resource = homeApiService.reverseGenCode(lat, lon)
            // A SUCCESS with null data is reported as an error with an empty message and is not
            // cached.
            if (resource.status == Status.SUCCESS) {
                val reverseBean = resource.data

                if (reverseBean == null) {
                    errorListener?.invoke(false, "")
                } else {
                    // Cached for 3600 seconds
                    FileCache.getInstance(context)
                        .put("LocationReverseGenCodeCacheKey", JsonHelper.toJson(reverseBean), 3600)
                    successListener?.invoke(reverseBean)
                }
            }

            // Any status other than SUCCESS or ERROR produces no callback.
            if (resource.status == Status.ERROR) {
                val msg = resource.message
                val code = resource.code
                val data = resource.data

                errorListener?.invoke(false, msg ?: "")
            }
        }
    }


    /**
     * Setters write straight into one helper and return the Builder for chaining. start() returns
     * nothing, so the helper is reachable only through its callbacks.
     */
    class Builder {
        private val helper = LocationReverseGenCodeHelper()

        fun onLocation(locationLatLonListener: (lat: String, lon: String) -> Unit): Builder {
            helper.latLonListener = locationLatLonListener
            return this
        }

        fun onSuccess(locationSuccessListener: (bean: ReverseGenCodingBean) -> Unit): Builder {
            helper.successListener = locationSuccessListener
            return this
        }

        fun onResult(locationErrorListener: (isLocationServerClose: Boolean, errorMsg: String) -> Unit): Builder {
            helper.errorListener = locationErrorListener
            return this
        }

        fun attach(context: Context): Builder {
            helper.context = context
            return this
        }

        fun locate(): Builder {
            helper.useCurrentLocation = true
            return this
        }

        fun scope(lifecycleCoroutineScope: CoroutineScope) : Builder {
            helper.scope = lifecycleCoroutineScope
            return this
        }

        /**
         * Throws RuntimeException without a context. A second start() reruns the request on the
         * same helper, and stopLocation first drops any pending callback.
         */
        fun start() {
            if (helper.context == null) {
                throw RuntimeException("context is null")
            }

            helper.requestLocation()
        }

    }

}
