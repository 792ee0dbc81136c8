/*
 * Wraps a Google Maps MapView and the Places client behind the BaseMapProvider operations, so
 * callers can move the camera, drop a marker, locate the device, search places and take snapshots.
 * The host calls initMap, which starts the view and asks for the map asynchronously; onMapReady
 * then stores the GoogleMap and at once requests the last known location. Every map operation goes
 * through the nullable googleMap, so calls made before onMapReady do nothing. Location, nearby and
 * autocomplete results arrive later on Task listeners and are handed to the inherited
 * locationCallback, nearbyCallback and placesCallback.
 */
package app.map

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.im.R
import logging.Logger
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

class PlaceMapView(private val mActivity: Activity) : BaseMapProvider(mActivity), OnMapReadyCallback {

    // zoom
    var zoom = 16f
        /**
         * Read by every camera move in moveTo; no method in this class changes it after
         * construction.
         */
        private set

    /**
     * Built with default options; the owner must forward lifecycle events through initMap,
     * onResume, onPause, onDestroy and onSaveInstanceState for it to render.
     */
    private var mapView: MapView? = MapView(mActivity, GoogleMapOptions())
    private var fusedLocationClient: FusedLocationProviderClient? = LocationServices.getFusedLocationProviderClient(mActivity)
    private var placesClient: PlacesClient? = Places.createClient(mActivity)
    /**
     * Stays null until onMapReady, so camera, marker and snapshot calls made before then are
     * no-ops.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Only the marker added by showLocationMarker, kept so the next call can remove it.
     */
    private var marker: Marker? = null

    /**
     * onCreate gets a null bundle, so no saved map state is restored here; getMapAsync comes last
     * because it leads to onMapReady.
     */
    override fun onCreate() {
        mapView?.onCreate(null)
        mapView?.onResume()
        mapView?.getMapAsync(this)
    }

    override fun onDestroy() {
        mapView?.onDestroy()
    }

    override fun onPause() {
        mapView?.onPause()
    }

    override fun onResume() {
        mapView?.onResume()
    }

    /**
     * The force-unwrap holds because mapView is assigned at construction and never reassigned in
     * this class.
     */
    override fun getMapView(): View {
        return mapView!!
    }

    /**
     * Explicit coordinates win and are applied synchronously; a placeId alone starts an
     * asynchronous Places fetch, and with neither only a warning is logged.
     */
    override fun moveTo(latitude: Double?, longitude: Double?, placeId: String?, callback: ((Double, Double) -> Unit)?) {
        if (latitude != null && longitude != null) {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
            callback?.invoke(latitude, longitude)
        } else if (placeId != null) {
            // 通过Id获取位置
            val fetchPlaceRequest: FetchPlaceRequest = FetchPlaceRequest.builder(
                placeId, listOf(
                    com.google.android.libraries.places.api.model.Place.Field.ID,
                    com.google.android.libraries.places.api.model.Place.Field.NAME,
                    com.google.android.libraries.places.api.model.Place.Field.ADDRESS,
                    com.google.android.libraries.places.api.model.Place.Field.LAT_LNG
                )
            )
                .build()
            try {
                // A missing client ends the call with no callback.
                val placeTask: Task<FetchPlaceResponse> = placesClient?.fetchPlace(fetchPlaceRequest) ?: return
                placeTask.addOnCompleteListener { task ->
                    if (task.exception != null) {
                        // On a failed fetch only the error is logged and callback is not invoked.
                        Logger.e(task.exception!!)
                    } else {
                        // 获取的位置
                        val place = task.result?.place
                        // This branch runs only when a coordinate was null, so if the place has no
                        // position the fallback takes 0.0 for it, e.g. latitude null and longitude
                        // 5.0 gives (0.0, 5.0).
                        val location = place?.latLng ?: LatLng(latitude ?: 0.0, longitude ?: 0.0)
                        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoom))
                        callback?.invoke(location.latitude, location.longitude)
                    }
                }
            } catch (e: Exception) {
                // Covers exceptions thrown while starting the fetch, not failures reported later
                // to the listener.
                callback?.invoke(latitude ?: 0.0, longitude ?: 0.0)
                Logger.e(e)
            }
        } else {
            Logger.w("参数不足，无法跳转")
        }
    }

    override fun showLocationMarker(latitude: Double, longitude: Double, showTip: Boolean) {
        // Clears everything drawn on the map, then places one titled marker at the given point.
        googleMap?.clear()
        marker?.remove()
        val target = LatLng(latitude, longitude)
        val markerOptions = MarkerOptions()
        markerOptions.position(target)
            .title(mActivity.getString(R.string.im_map_your_location))
            .icon(BitmapDescriptorFactory.fromResource(com.zenrelor.im.R.mipmap.ic_location_marker))
        // Stores null when the map is not ready yet, so the next call has nothing to remove.
        marker = googleMap?.addMarker(markerOptions)
    }

    // 获取最后已知位置，失败时使用默认位置
    @SuppressLint("MissingPermission")
    override fun requestLocation() {
        // 开启定位，使用结果
        try {
            // Asks only for the cached last fix; no fresh location request is started.
            val task = fusedLocationClient?.lastLocation
            var latitude = 0.0
            var longitude = 0.0
            // Activity-scoped listener: it is removed when the activity stops, so no result is
            // delivered after that.
            task?.addOnCompleteListener(mActivity) {
                if (it.isSuccessful) {
                    val result = it.result
                    // A successful task with no cached fix falls back to the LocationHelper
                    // defaults.
                    latitude = result?.latitude ?: LocationHelper.latitude
                    longitude = result?.longitude ?: LocationHelper.longitude
                } else {
                    // A failed task also falls back to the LocationHelper defaults.
                    latitude = LocationHelper.latitude
                    longitude = LocationHelper.longitude
                }
                // Runs after both branches, so the callback fires once per completed task.
                locationCallback?.onLocationResult(com.zenrelor.common.utils.map.bean.LatLng(latitude, longitude))
            }
        } catch (e: Exception) {
            // Errors thrown while starting the request are only logged; locationCallback is not
            // called.
            Logger.e(e)
        }
    }

    // 搜索附近地点
    @SuppressLint("MissingPermission")
    override fun searchNearby(latitude: Double?, longitude: Double?) {
        val placeFields: List<com.google.android.libraries.places.api.model.Place.Field> = listOf(
            com.google.android.libraries.places.api.model.Place.Field.NAME,
            com.google.android.libraries.places.api.model.Place.Field.ID,
            com.google.android.libraries.places.api.model.Place.Field.ADDRESS
        )
        // findCurrentPlace works from the device's current position and fills only the listed
        // fields for each candidate.
        val request: FindCurrentPlaceRequest = FindCurrentPlaceRequest.newInstance(placeFields)
        try {
            val placeResponse: Task<FindCurrentPlaceResponse> = placesClient?.findCurrentPlace(request) ?: return
            placeResponse.addOnCompleteListener { task ->
                if (task.exception != null) {
                    Logger.e(task.exception!!)
                } else {
                    // A null result or an empty likelihood list is reported as null rather than an
                    // empty list.
                    if (task.result?.placeLikelihoods.isNullOrEmptyList()) {
                        nearbyCallback?.onNearbyResult(null)
                    } else {
                        val resultList = ArrayList<PlaceItem>()
                        val response: FindCurrentPlaceResponse? = task.result
                        // Items keep the order of the response list, one PlaceItem per likelihood;
                        // the likelihood value itself is only logged.
                        for (placeLikelihood: PlaceLikelihood in response?.placeLikelihoods ?: listOf()) {
                            Logger.i(
                                String.format(
                                    "Place '%s' has likelihood: %f",
                                    placeLikelihood.place.name,
                                    placeLikelihood.likelihood
                                )
                            )
                            // 赋值(结构不一样，需要转换)
                            val item = PlaceItem()
                            item.placeId = placeLikelihood.place.id
                            item.address = placeLikelihood.place.address
                            item.title = placeLikelihood.place.name
                            resultList.add(item)
                        }
                        nearbyCallback?.onNearbyResult(resultList)
                    }
                }
            }
        } catch (e: Exception) {
            // Only synchronous failures reach this path; a failed task is logged in the listener
            // without calling nearbyCallback.
            nearbyCallback?.onNearbyResult(null)
            Logger.e(e)
        }
    }

    // 搜索自动补全地点
    override fun searchPlace(latitude: Double, longitude: Double, keyword: String) {
        // Blank input returns without calling placesCallback, so callers get no result for it.
        if (keyword.isBlank()) return
        // A new token on every call, so no two queries share an autocomplete session.
        val token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
        val centerNortheast = CoordinateShifter().shift(latitude, longitude)
        // The second corner of shift's pair is the south-west argument and the first is the
        // north-east argument of the bias rectangle.
        val bounds = RectangularBounds.newInstance(centerNortheast.second, centerNortheast.first)
        val request: FindAutocompletePredictionsRequest = FindAutocompletePredictionsRequest.builder()
            .setLocationBias(bounds)
            .setTypeFilter(TypeFilter.ADDRESS)
            .setSessionToken(token)
            .setQuery(keyword)
            .build()
        try {
            val responseTask: Task<FindAutocompletePredictionsResponse> = placesClient?.findAutocompletePredictions(request) ?: return
            responseTask.addOnCompleteListener{ task ->
                if (task.exception != null) {
                    Logger.e(task.exception!!)
                } else {
                    val response = task.result
                    val predictionList: List<AutocompletePrediction>? = response?.autocompletePredictions
                    // Null or empty predictions are reported as null.
                    if (predictionList.isNullOrEmptyList()) {
                        placesCallback?.onPlacesResult(null)
                    } else {
                        val placeList: ArrayList<PlaceItem> = ArrayList()
                        for (p in predictionList ?: listOf()) {
                            val item = PlaceItem()
                            item.placeId = p.placeId
                            // Passing null as the style gives the plain secondary and primary text
                            // with no highlight spans.
                            item.address = p.getSecondaryText(null)
                            item.title = p.getPrimaryText(null)
                            placeList.add(item)
                        }
                        placesCallback?.onPlacesResult(placeList)
                    }
                }
            }
        } catch (e: Exception) {
            // Reached only if starting the request throws; task failures are logged without a
            // callback.
            placesCallback?.onPlacesResult(null)
            Logger.e(e)
        }
    }

    // 快照
    override fun snapshot(width: Int, height: Int, placeId: String?, callback: BitmapCallback) {
        try {
            // If googleMap is still null the snapshot is skipped and callback is never called.
            googleMap?.snapshot { bitmap ->
                callback.onBitmapResult(bitmap)
            }
        } catch (e: Exception) {
            callback.onBitmapResult(null)
            Logger.e(e)
        }
    }

    /**
     * Called by the MapView once getMapAsync finishes; this is the first point where googleMap is
     * usable.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        // Wrapped so a failure in these setters is logged and does not stop the location request
        // below.
        try {
            googleMap?.isMyLocationEnabled = false // 关闭小蓝点
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false // 关闭locationMark
        } catch (e: Exception) {
            Logger.e(e)
        }

        // 获取位置
        requestLocation()
    }

    override fun onSaveInstanceState(bundle: Bundle?) {
        super.onSaveInstanceState(bundle)
        // MapView state is saved only into a real bundle; a null bundle skips it after the base
        // class has run.
        if (bundle != null) {
            mapView?.onSaveInstanceState(bundle)
        }
    }
}
