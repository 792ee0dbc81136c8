/*
 * Shows a small map of team members' shared positions, fed by in-app broadcasts that carry each
 * friend's coordinates plus a full account-to-position map. The receiver adds, moves or removes
 * one avatar marker per account. Separately, fused location updates keep the user's own position,
 * which is used to centre the camera and to choose a zoom level from the distance to a friend.
 * Tapping a friend's marker starts a background thread that reverse-geocodes that friend's
 * position and writes the address into the marker's info window on the UI thread. Setup happens in
 * onCreateView and teardown in onDestroy; the location client connects in onStart and disconnects
 * in onStop.
 */
package com.zenrelor.im.ui.map.floatfragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.amap.api.maps.AMapUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zenrelor.im.R
import com.zenrelor.im.ui.map.google.TeamShareGoogleLocationActivity
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import app.AppHolder
import glide.GlideImageRequest
import android.graphics.Bitmap
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.util.Locale

class TeamShareLocationGoogleFragment : Fragment(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private var mLocationRequest: LocationRequest? = null
    private var mCurrentLocation: Location? = null
    private var isLocating = false
    private var addressThread: AddressLookupThread? = null
    private var addressTip: String? = null
    private var addressDetail: String? = null
    private var rootView: View? = null
    private var mapView: MapView? = null
    private var googleMap: GoogleMap? = null
    private var markerOptions: MarkerOptions? = null
    private var marker: Marker? = null
    private var currentLatLng: LatLng? = null

    /**
     * Latest account-to-position map from the broadcasts, replaced as a whole on every receive;
     * read for marker taps and zoom levels.
     */
    private var friendLocations: Map<String, LatLng> = HashMap()
    private var showAddressDisplay = false

    private val handler = Handler()
    /**
     * One marker per friend account, so a repeated broadcast moves the existing marker instead of
     * adding a second one.
     */
    private val markerMap = HashMap<String, Marker>()
    private var googleApiClient: GoogleApiClient? = null


    private fun initGoogleApiClient(){
        googleApiClient = GoogleApiClient.Builder(requireActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
    }

    /**
     * Runs for every matching broadcast. The showFriend flag selects the branch: true adds or
     * moves that account's marker, false removes it. A missing account is passed as an empty key
     * when showing.
     */
    private val friendLocationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                val extras = intent.extras!!
                val latitude  = extras.getDouble("EXTRA_LOCATION_LATITUDE", 0.0)
                val longitude = extras.getDouble("EXTRA_LOCATION_LONGITUDE", 0.0)
                val accountFriend = extras.getString("account")
                val showFriend = extras.getBoolean("EXTRA_LOCATION_FRIEND_EXIT", false)
                // The whole friend map is overwritten here before the branch below, so later taps
                // and zoom calculations see the newest positions.
                friendLocations = extras.getSerializable(
                    "EXTRA_MAP_FINAL_LOCATION_FRIEND"
                ) as Map<String, LatLng>
                val mLatLng = LatLng(latitude, longitude)
                showAddressDisplay = intent.getBooleanExtra(
                    "EXTRA_LOCATION_ADDRESS_DISPLAY", false)
                addressTip = intent.getStringExtra(
                    "EXTRA_LOCATION_ADDRESS_TIP")
                addressDetail = intent.getStringExtra(
                    "EXTRA_LOCATION_ADDRESS_DETAIL")
                if (addressTip != null && !TextUtils.isEmpty(addressTip)) {
                }
                if (addressDetail != null && !TextUtils.isEmpty(addressDetail)) {
                }

                if (showFriend) {
                    showFriendLocation(mLatLng, accountFriend ?: "")
                } else {
                    removeFriendMarker(accountFriend)
                }
            }
        }
    }

    /**
     * Registration happens in onCreateView and unregistration in onDestroy, so the two calls stay
     * paired over the fragment's life. RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent
     * from inside this app.
     */
    private fun registerLocationReceiver(register: Boolean) {
        if (register) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ACTION_LOCATION_BROADCAST)
            ContextCompat.registerReceiver(
                requireActivity(),
                friendLocationReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireActivity().unregisterReceiver(friendLocationReceiver)
        }
    }

    /**
     * MapView needs its host to forward lifecycle calls; onCreate here, with onResume, onPause and
     * onDestroy forwarded below. The map arrives later through onMapReady.
     */
    private fun initMapView(savedInstanceState: Bundle?){
        mapView = rootView!!.findViewById(R.id.mapView)
        mapView!!.onCreate(savedInstanceState)
        mapView!!.getMapAsync(this)

    }

    /**
     * High-accuracy updates requested every 2000 ms once startLocationUpdates succeeds.
     */
    private fun createLocationRequest() {
        mLocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        mLocationRequest!!.interval = 2000
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setup order matters: the map view and API client must exist before onStart calls
        // connect, and the receiver is registered last so broadcasts find a ready fragment.
        rootView = inflater.inflate(R.layout.fragment_location_google_layout, null)
        initMapView(savedInstanceState)
        initGoogleApiClient()
        createLocationRequest()
        registerLocationReceiver(true)
        return rootView
    }

    /**
     * Tears down the map view, drops every pending Handler callback and message, then unregisters
     * the receiver added in onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
        handler.removeCallbacksAndMessages(null)
        registerLocationReceiver(false)
    }

    /**
     * Only stores the user's own position; the camera is not moved here, but later zoom
     * calculations use it.
     */
    override fun onLocationChanged(location: Location) {
        mCurrentLocation = location
        currentLatLng = LatLng(mCurrentLocation!!.latitude, mCurrentLocation!!.longitude)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Without either location permission the method returns before the marker-click listener
        // is installed, so taps do nothing.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        googleMap.isMyLocationEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false

        // Finds which account owns the tapped marker by comparing marker ids, shows a loading
        // title, and starts a geocoding thread for that friend's stored position. Returning false
        // keeps the map's default tap behaviour of centring the marker and opening its info
        // window.
        googleMap.setOnMarkerClickListener { mMarker ->
            if (markerMap.isNotEmpty()){
                for (key in markerMap.keys) {
                    val markerTmp = markerMap[key]
                    if (markerTmp!!.id == mMarker.id) {
                        mMarker.title = resources.getString(R.string.i_loading_location)
                        mMarker.showInfoWindow()
                        isLocating = true
                        val mLatLng = friendLocations[key]!!
                        addressThread = AddressLookupThread(mLatLng, key)
                        addressThread!!.start()
                    }
                }
            }
            false
        }
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        // connect() answers later, so startLocationUpdates, which only requests updates while the
        // client reports connected, does so from onConnected.
        googleApiClient!!.connect()
        startLocationUpdates()
    }

    override fun onStop() {
        super.onStop()
        // Updates are removed before disconnecting, because removal needs a connected client.
        stopLocationUpdates()
        googleApiClient!!.disconnect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Each tap creates a new thread. The lookup runs only while isLocating is set when the thread
     * starts.
     */
    inner class AddressLookupThread(private val latLng: LatLng, private val mCurrentAccount: String) : Thread() {
        override fun run() {
            if (isLocating) {
                lookupAddress(latLng, mCurrentAccount)
            }
            super.run()
        }
    }

     /**
      * Runs on the worker thread, because Geocoder.getFromLocation blocks on I/O. With no attached
      * activity, no geocoder is built and nothing happens. Up to five results are asked for, but
      * only the first is used.
      */
     fun lookupAddress(mLatLng: LatLng, accountFriend: String) {
        val appActivity: FragmentActivity? = activity
        var list: List<Address>? = null
        val geocoder: Geocoder? = if (appActivity != null) {
            Geocoder(appActivity, Locale.getDefault())
        } else {
            null
        }
        try {
            if (geocoder != null) {
                list = geocoder.getFromLocation(mLatLng.latitude, mLatLng.longitude, 5)
            }
            if (list != null && list.size > 0) {
                val finalResult = list[0].getAddressLine(0) + listOfNotNull(list[0].getAddressLine(1), list[0].getAddressLine(2))
                        .joinToString(", ").let { if (it.isEmpty()) "" else ", " + System.getProperty("line.separator") + it }
                // Markers may only be changed on the main thread, so the title update is posted
                // there. The marker is looked up again by account because it may have been removed
                // while geocoding ran.
                activity?.runOnUiThread {
                    val marker = markerMap[accountFriend]
                    if (marker != null) {
                        marker.title = finalResult
                        marker.showInfoWindow()
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun stopLocationUpdates() {
        if (googleApiClient!!.isConnected) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient!!, this)
        }
    }

    fun startLocationUpdates() {
        // Location updates need a granted location permission.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        if (googleApiClient!!.isConnected) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient!!, mLocationRequest!!, this)
        }
    }

    /**
     * Picks a camera zoom from the distance between the user and the friend. It stays at 14 when
     * the account is empty, the friend is unknown or the user's own position is not yet known. For
     * example, 50,000 m falls in the 10 km to 100 km band, giving zoom 10. 3,000,000 m gives 4,
     * and anything over 10,000 km gives 1.
     */
    fun getZoomLevel(account: String?): Float {
        if (TextUtils.isEmpty(account)) {
            return 14f
        }
        var zoom = 14f
        val targetLatLng: LatLng? = if (friendLocations.isNotEmpty() && friendLocations[account] != null) {
            friendLocations[account]
        } else {
            null
        }
        if (currentLatLng != null && targetLatLng != null) {
            // AMapUtils expects its own LatLng type, so both points are copied into it before
            // measuring.
            val currentLocationAMap = com.amap.api.maps.model.LatLng(currentLatLng!!.latitude, currentLatLng!!.longitude)
            val friendLocationAMap = com.amap.api.maps.model.LatLng(targetLatLng.latitude, targetLatLng.longitude)
            // Distance in metres; farther friends get a smaller zoom level
            val distance = AMapUtils.calculateLineDistance(currentLocationAMap, friendLocationAMap)
            if (distance > 10000f && distance <= 100000f) {
                zoom = 10f
            }
            if (distance > 100000f && distance <= 1000000f) {
                zoom = 8f
            }
            if (distance > 1000000f && distance <= 10000000f) {
                zoom = 4f
            }
            if (distance > 10000000f) {
                zoom = 1f
            }
        }
        return zoom
    }


    fun initViews() {
        // The close button is hidden, but it still has a listener that posts a close event on the
        // app EventBus if it is ever shown.
        requireView().findViewById<ImageView>(R.id.iv_close_map).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_close_map).setOnClickListener {
            EventBus.getDefault().post("CLOSE_TEAM_LOCATION_SHARE_ACTIVITY")
        }

        // Opens the full-screen team location activity.
        requireView().findViewById<ImageView>(R.id.iv_enlargeLocation).setOnClickListener {
            val mIntent = Intent(activity, TeamShareGoogleLocationActivity::class.java)
            requireActivity().startActivity(mIntent)
        }
    }

        /**
         * An existing marker is only moved. A new one is created only after the avatar bitmap
         * loads, so the marker appears asynchronously, with the options built for this call.
         */
        fun showFriendLocation(latLng: LatLng, account: String) {
        marker = markerMap[account]
        var nimUserInfo: NimUserInfo? = null
        if (marker == null) {
            markerOptions = MarkerOptions().position(latLng)
            val options = markerOptions!!

            // Fallback avatar URL, used when the cached user info has no avatar.
            var avatarImage: String = "https://images.example/bg_head_default2.png"
                nimUserInfo =
                    NimUserInfoCache.getInstance().getUserInfo(account)
                if (nimUserInfo != null) {
                    if (!TextUtils.isEmpty(NimUserInfoCache.getInstance().getUserInfo(account)!!.avatar)) {
                        avatarImage = NimUserInfoCache.getInstance().getUserInfo(account)!!.avatar
                    }
                }
                // Loads a 65×65 circular, centre-cropped avatar using the application context, so
                // the request does not depend on the fragment's activity.
                GlideImageRequest.create()
                    .forContext(AppHolder.context)
                    .asBitmap().centerCrop()
                    .override(65, 65)
                    .circleCrop()
                    .load(avatarImage)
                    .execute<Bitmap> { bitmap, isDefault ->
                        if (isDefault) {
                            // If the loader reports a default image, no marker is added and the
                            // account stays out of markerMap. A later show broadcast for that
                            // account will try to create it again.
                            return@execute
                        }
                        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        options.title("Your friend")
                        marker = googleMap?.addMarker(options) ?: return@execute
                        markerMap[account] = marker!!
                        // The camera centres on the user's own position, not the friend's, zoomed
                        // so that the friend's distance band fits.
                        if (currentLatLng != null)
                            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng!!, getZoomLevel(account)))
                    }
        } else {
            marker!!.position = latLng
        }
    }

    /**
     * Removes the marker from both the map and markerMap, so a later show broadcast creates a
     * fresh marker. Unknown or null accounts do nothing.
     */
    fun removeFriendMarker(account: String?) {
        val mMarker = markerMap[account]
        if (mMarker != null) {
            mMarker.remove()
            markerMap.remove(account)
        }
    }

    override fun onConnected(bundle: Bundle?) {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // The last known fix gives an immediate camera position at zoom 15 before any periodic
        // updates arrive. A null result, or a map not yet ready, leaves the camera unchanged.
        mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient!!)
        if (mCurrentLocation != null) {
            currentLatLng = LatLng(mCurrentLocation!!.latitude,
                    mCurrentLocation!!.longitude)
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng!!, 15f))
        }
        startLocationUpdates()
    }

    override fun onConnectionSuspended(i: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        mapView = null
    }

    companion object {
        private const val ACTION_LOCATION_BROADCAST = "com.zenrelor.iapp.location.team.share"
    }
}
