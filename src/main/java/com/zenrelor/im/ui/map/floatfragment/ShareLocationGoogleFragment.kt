/*
 * Shows a map with the user's own position and a friend's shared position, and sends the user's
 * position to that friend as instant messages. A broadcast receiver supplies the friend's
 * coordinates, account and flags, and these decide whether the friend's avatar marker is placed,
 * moved or removed. A Google API client is built in onCreateView and connected from onStart to
 * onStop; it supplies the user's last known location, and location callbacks send that location on
 * while the friend is flagged as present. Tapping the marker starts a background thread that
 * reverse-geocodes the friend's position and puts the address in the marker's info window.
 */
package com.zenrelor.im.ui.map.floatfragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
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

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng as AMapLatLng
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.GoogleApiClient.Builder
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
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
import com.zenrelor.im.ui.map.google.ShareGoogleLocationActivity
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.impl.attachment.type.LocationShareEachAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig

import java.io.IOException
import java.util.Locale

import app.AppHolder
import org.greenrobot.eventbus.EventBus
import glide.GlideImageRequest

class ShareLocationGoogleFragment : Fragment(), OnMapReadyCallback, ConnectionCallbacks, OnConnectionFailedListener, LocationListener {
    /**
     * The user's own latest position, set from the fused location provider; zoomLevel and the
     * camera moves in showFriendMarker read it.
     */
    private var mLatLng: LatLng? = null
    /**
     * The friend's position from the last broadcast, defaulting to 0.0/0.0 when an extra is
     * missing; the address lookup geocodes this point.
     */
    private var mLatLngFriend: LatLng? = null
    /**
     * Peer account from the broadcast, used both as the P2P session id for outgoing messages and
     * as the key for the avatar lookup.
     */
    private var account: String? = null
    private var mapView: MapView? = null
    /**
     * The friend's avatar marker; null means no marker is on the map, so showFriendMarker builds a
     * new one instead of moving it.
     */
    private var marker: Marker? = null

    /**
     * Provides the entry point to Google Play services.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    private var googleMap: GoogleMap? = null
    private var mLastLocation: Location? = null
    private var mLocationRequest: LocationRequest? = null
    private var rootView: View? = null
    private var addressTip: String? = null
    private var addressDetail: String? = null
    private var isFriendEnter = false
    /**
     * When true, broadcasts still update the stored fields but no longer touch the marker, so a
     * displayed address is not disturbed.
     */
    private var isAddressDisplay = false
    /**
     * Set on marker click and checked by AddressLookupThread before geocoding.
     */
    private var isLoadingAddress = false
    private var addressLookupThread: AddressLookupThread? = null
    private val isTracking = true
    private val isSharing = true
    private val handler = Handler()


    /**
     * Copies every extra into fields first, then updates the marker only while no address is
     * displayed: the flag true shows or moves the friend marker, false removes it.
     */
    private val receiverFriendLocation = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                val latitude = intent.getDoubleExtra("EXTRA_LOCATION_LATITUDE", 0.0)
                val longitude = intent.getDoubleExtra("EXTRA_LOCATION_LONGITUDE", 0.0)
                isFriendEnter = intent.getBooleanExtra("EXTRA_LOCATION_FRIEND_EXIT", false)
                isAddressDisplay = intent.getBooleanExtra("EXTRA_LOCATION_ADDRESS_DISPLAY", false)
                addressTip = intent.getStringExtra("EXTRA_LOCATION_ADDRESS_TIP")
                addressDetail = intent.getStringExtra("EXTRA_LOCATION_ADDRESS_DETAIL")
                account = intent.getStringExtra("account")
                "$addressTip---$addressDetail"
                mLatLngFriend = LatLng(latitude, longitude)

                // 如果已经显示了地址，则忽略不再更新地址处理过程
                "isAddressDisplay:--$isAddressDisplay--------isFriendEnter----$isFriendEnter"
                if (!isAddressDisplay) {
                    if (isFriendEnter) {
                        showFriendMarker(mLatLngFriend)
                    } else {
                        removeMarker()
                    }
                }
            }
        }
    }

    /**
     * Must be called with true once and false once, in that order; unregistering a receiver that
     * was never registered throws, so the two calls are paired in onCreateView and onDestroy.
     */
    private fun toggleReceiver(register: Boolean) {
        if (register) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.zenrelor.iapp.location.google.share")
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
            ContextCompat.registerReceiver(requireActivity(), receiverFriendLocation, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().unregisterReceiver(receiverFriendLocation)
        }
    }

    /**
     * Forwards onCreate to the MapView, as its lifecycle requires, before asking for the map;
     * onMapReady is called later, asynchronously.
     */
    private fun initMapView(savedInstanceState: Bundle?) {
        mapView = rootView!!.findViewById(R.id.mapView)
        mapView!!.onCreate(savedInstanceState)
        mapView!!.getMapAsync(this);
    }

    /**
     * High-accuracy request with a 2000 ms update interval.
     */
    private fun createLocationRequest() {
        mLocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        mLocationRequest!!.interval = 2000
    }

    /**
     * Wraps the position in a custom attachment, isRefuse always false, and sends it to the peer
     * account as a P2P message. The config keeps it out of history, unread counts and self-sync
     * while still pushing and roaming it, and the local copy is deleted right after sending, so
     * position updates never pile up in the chat.
     */
    private fun sendLocationMessage(curLatlng: LatLng, isEnter: Boolean) {
        val locationAttachment = LocationShareEachAttachment()
        locationAttachment.enter = isEnter
        locationAttachment.latitude = curLatlng.latitude
        locationAttachment.longitude = curLatlng.longitude
        locationAttachment.refuse = false
        val config = CustomMessageConfig()
        config.enableHistory = false
        config.enableRoaming = true
        config.enableSelfSync = false
        config.enablePush = true
        config.enableUnreadCount = false
        val message = MessageBuilder.createCustomMessage(
                account,
                SessionTypeEnum.P2P,
                getString(R.string.i_im_msg_type_location),
                locationAttachment, config)

        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(message)
    }

    /**
     * Builds a GoogleApiClient. Uses the `#addApi` method to request the LocationServices API.
     */
    private fun buildGoogleApiClient() {
        // The client is only built here; connection is started in onStart, so onCreateView must
        // run first or the connect call there throws.
        mGoogleApiClient = Builder(requireActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
    }

    /**
     * Runs when a GoogleApiClient object successfully connects.
     */
    override fun onConnected(connectionHint: Bundle?) {

        // Returns early only when neither fine nor coarse permission is granted; either one is
        // enough to continue.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // The camera moves to the last location only if onMapReady has already stored the map.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient!!)
        if (mLastLocation != null) {
            mLatLng = LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude)
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng!!, 15f))
        }
        // Fixes then arrive in onLocationChanged every 2000 ms until onStop disconnects the client.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient!!, mLocationRequest!!, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Order matters: the map view needs rootView, and the client must exist before onStart
        // connects it.
        rootView = inflater.inflate(R.layout.fragment_location_google_layout, null)
        initMapView(savedInstanceState)
        buildGoogleApiClient()
        createLocationRequest()
        toggleReceiver(true)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mapView != null) {
            mapView!!.onDestroy()
        }
        // Drops any pending callbacks on the handler so none run after the fragment is gone.
        handler.removeCallbacksAndMessages(null)
        toggleReceiver(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        mapView = null
    }

    /**
     * Always records the new position; it is sent to the friend, flagged as entering, only while
     * the broadcast flag is true.
     */
    override fun onLocationChanged(location: Location) {
        mLastLocation = location
        mLatLng = LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude)

        if (isFriendEnter) {
            sendLocationMessage(LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude), true)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Without either location permission the map is stored but the my-location layer and
        // marker click handling are never set up.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return
        }
        this.googleMap!!.isMyLocationEnabled = true
        // The blue my-location dot stays visible while its recenter button is hidden.
        this.googleMap!!.uiSettings.isMyLocationButtonEnabled = false
        // Each tap shows a loading title at once and starts a fresh lookup thread that later
        // replaces it. Returning false keeps the map's default behaviour of centring on the marker
        // and opening its info window. The listener uses the marker field, not the tapped marker,
        // and that field is the only marker this class adds.
        this.googleMap!!.setOnMarkerClickListener {
            marker!!.title = resources.getString(R.string.i_loading_location)
            marker!!.showInfoWindow()
            isLoadingAddress = true
            addressLookupThread = AddressLookupThread()
            addressLookupThread!!.start()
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
        mGoogleApiClient!!.connect()
    }

    override fun onStop() {
        super.onStop()
        mGoogleApiClient!!.disconnect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }


    @Suppress("DEPRECATION")
    fun reverseGeocode(mLatLng: LatLng?) {
        val geocoder: Geocoder? = if (activity != null) {
            Geocoder(activity, Locale.getDefault())
        } else null
        val addresses: List<Address>?
        try {
            addresses = geocoder?.getFromLocation(mLatLng!!.latitude, mLatLng.longitude, 5)
            if (addresses != null && addresses.size > 0) {
                val finalPlacename = addresses[0].getAddressLine(0) + listOfNotNull(addresses[0].getAddressLine(1), addresses[0].getAddressLine(2))
                        .joinToString(", ").let { if (it.isEmpty()) "" else ", " + System.getProperty("line.separator") + it }
                activity?.runOnUiThread(Runnable {
                    marker?.title = finalPlacename
                    marker?.showInfoWindow()
                })
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Picks a wider view as the distance between the user and the friend grows, measured in meters
     * with AMap's straight-line distance. Each band excludes its lower bound and includes its
     * upper bound: 50,000 m gives 10, 500 km gives 8, 5,000 km gives 4, and more than 10,000 km
     * gives 1. Exactly 10,000 m or less, a missing position or isMyLocation true all keep 14.
     */
    fun zoomLevel(isMyLocation: Boolean): Float {
        var zoom = 14f
        if (isMyLocation) return zoom
        if (mLatLng != null && mLatLngFriend != null) {
            val aMapLatLng1 = AMapLatLng(mLatLng!!.latitude, mLatLng!!.longitude)
            val aMapLatLng2 = AMapLatLng(mLatLngFriend!!.latitude, mLatLngFriend!!.longitude)
            val distance = AMapUtils.calculateLineDistance(aMapLatLng1, aMapLatLng2)
            if (distance > 10000 && distance <= 100000) {
                zoom = 10f
            }
            if (distance > 100000 && distance <= 1000000) {
                zoom = 8f
            }
            if (distance > 1000000 && distance <= 10000000) {
                zoom = 4f
            }
            if (distance > 10000000) {
                zoom = 1f
            }
        }
        return zoom
    }

    /**
     * An existing marker is only moved; otherwise one is created once the avatar bitmap loads. The
     * cached user's avatar is used when it is non-empty, and the default image is used in every
     * other case. The camera animates to the user's own position, once known, at a distance-based
     * zoom, not to the friend.
     */
    fun showFriendMarker(latLng: LatLng?) {
        if (marker == null) {
            var avatar = "https://cdn.example/bg_head_default2.png"
            if (NimUserInfoCache.getInstance().getUserInfo(account) != null) {
                val userInfo = NimUserInfoCache.getInstance().getUserInfo(account)
                if (!TextUtils.isEmpty(userInfo!!.avatar)) avatar = NimUserInfoCache.getInstance().getUserInfo(account)!!.avatar
                // Loads a 72x72 circle-cropped bitmap; a failed load, or a map not ready yet, returns
                // early, so no marker is added in that case.
                GlideImageRequest.create().forContext(AppHolder.context).centerCrop().circleCrop().override(72, 72).load(avatar).execute<Bitmap> { resource, isFailed ->
                    if (isFailed) return@execute
                    val anchorMarkerOptions = MarkerOptions()
                    anchorMarkerOptions.position(latLng!!)
                    anchorMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(resource))
                    marker = googleMap?.addMarker(anchorMarkerOptions) ?: return@execute
                    mLatLng?.let { googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(it, zoomLevel(false))) }
                    marker!!.position = latLng
                }
            } else {
                GlideImageRequest.create().forContext(AppHolder.context).centerCrop().circleCrop().override(72, 72).load("https://cdn.example/bg_head_default2.png").execute<Bitmap> { resource, isFailed ->
                    if (isFailed) return@execute
                    val anchorMarkerOptions = MarkerOptions()
                    anchorMarkerOptions.position(latLng!!)
                    anchorMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(resource))
                    marker = googleMap?.addMarker(anchorMarkerOptions) ?: return@execute
                    mLatLng?.let { googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(it, zoomLevel(false))) }
                    marker!!.position = latLng
                }
            }
        } else {
            marker?.position = latLng!!
        }
    }

    /**
     * Called from onViewCreated because requireView throws before the view exists. Close posts an
     * event for another component to handle; enlarge opens the full-screen map activity.
     */
    fun setupClickListeners() {

        requireView().findViewById<ImageView>(R.id.iv_close_map).setOnClickListener {
            EventBus.getDefault().post("CLOSE_LOCATION_SHARE_ACTIVITY")
        }

        val enlargeLocation = requireView().findViewById<ImageView>(R.id.iv_enlargeLocation)
        enlargeLocation?.setOnClickListener { v ->
            val intent = Intent(activity, ShareGoogleLocationActivity::class.java)
            requireActivity().startActivity(intent)
        }
    }

    /**
     * Clears the field as well as the map object, so the next showFriendMarker call builds a new
     * marker.
     */
    fun removeMarker() {
        if (marker != null) {
            marker!!.remove()
            marker = null
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    override fun onConnectionSuspended(code: Int) {}

    /**
     * 显示地址链接线程
     */
    inner class AddressLookupThread : Thread() {
        override fun run() {
            if (isLoadingAddress) {
                reverseGeocode(mLatLngFriend)
            }
            super.run()
        }
    }
}
