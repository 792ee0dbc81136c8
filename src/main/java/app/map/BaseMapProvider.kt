/*
 * Defines the contract a map backend implements: lifecycle hooks, camera moves, nearby and place
 * searches, and map snapshots. Results come back through the nullable callback fields or through
 * per-call callbacks, and this class itself never invokes either.
 */
package app.map

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.zenrelor.common.utils.map.bean.LatLng

abstract class BaseMapProvider(mActivity: Activity) {

    /**
     * The callbacks are public, mutable and null until assigned.
     */
    var nearbyCallback: NearbyCallback? = null
    var placesCallback: PlacesCallback? = null
    var locationCallback: LocationCallback? = null
    var latLngCallback: LatLngCallback? = null
    private var zoomLevel: Float = 16F
    abstract fun onCreate()
    abstract fun onResume()
    abstract fun onPause()
    abstract fun onDestroy()
    open fun onSaveInstanceState(outState: Bundle?) {}
    abstract fun getMapView(): View?

    abstract fun searchPlace(latitude: Double, longitude: Double, query: String)
    abstract fun searchNearby(latitude: Double?, longitude: Double?)

    abstract fun requestLocation()
    abstract fun showLocationMarker(latitude: Double, longitude: Double, fixed: Boolean)
    /**
     * Both coordinates given to the callback are nullable, so callers must handle either one being
     * null.
     */
    abstract fun moveTo(
        latitude: Double?,
        longitude: Double?,
        placeId: String?,
        callback: ((lat: Double, lng: Double) -> Unit)?
    )

    /**
     * The bitmap passed to onBitmap is nullable.
     */
    abstract fun snapshot(width: Int, height: Int, placeId: String?, callback: BitmapCallback)


    interface BitmapCallback {
        fun onBitmapResult(bitmap: Bitmap?)
    }

    interface NearbyCallback {
        fun onNearbyResult(nearyBy: List<PlaceItem>?)
    }

    interface PlacesCallback {
        fun onPlacesResult(items: List<PlaceItem>?)
    }

    interface LocationCallback {
        fun onLocationResult(latLng: LatLng)
    }

    interface LatLngCallback {
        fun onLatLng(latitude: Double, longitude: Double)
    }

}
