/*
 * Shows the user's own position and team members' shared positions on an AMap map inside a
 * fragment. onCreateView builds the map, then sets up the location style, the info window and the
 * reverse geocoder, and registers a broadcast receiver last. Each broadcast replaces the
 * fragment's copies of the account list and last-known-position map, then either removes a
 * member's marker or moves it. Member markers are kept in markers by account and glide along short
 * point lists, while past points per account sit in trailMap. Tapping a marker reverse-geocodes
 * that member's last position into the shared info window text.
 */
package com.zenrelor.im.ui.map.floatfragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.zenrelor.im.R
import com.zenrelor.im.ui.map.amap.TeamShareAMapLocationActivity
import com.zenrelor.im_framework.core.cache.NimUserInfoCache

import app.AppHolder
import app.contact.LatLonConverter
import org.greenrobot.eventbus.EventBus
import glide.GlideImageRequest

/**
 * Listens for the map's own-location callbacks, which feed myLatLng and the first camera move.
 */
class TeamShareLocationAMapFragment : Fragment(), AMap.OnMyLocationChangeListener {
    private var rootView: View? = null
    private var locationClient: AMapLocationClient? = null

    /**
     * Null until the first fix arrives in onMyLocationChange; while null, getZoomLevel returns its
     * default of 14.
     */
    private var myLatLng: LatLng? = null

    private var nickImage: ImageView? = null
    private var addressText: TextView? = null
    private var addressDisplay = false
    private var addressTip: String? = null

    private var mapView: MapView? = null

    private var aMap: AMap? = null

    private var geocodeSearch: GeocodeSearch? = null

    private var addressDetail: String? = null

    //动画
    private var infoWindowView: View? = null
    //平滑移动
    private var smoothMarker: SmoothMoveMarker? = null
    //上次最后一个点 加入vector 新坐标 移动的点集合
    private var trailPoints: MutableList<LatLng>? = null
    //当前好友的位置记录
    private var pointsForAccount: MutableList<LatLng>? = null
    //是否第一次定位
    private var firstLocation = true

    private val handler = Handler()

    /**
     * Replaced wholesale by every broadcast rather than merged.
     */
    private var accountList: List<String> = ArrayList()

    //好友marker集合
    private val markers = HashMap<String, SmoothMoveMarker>()

    private var firstLocationMap: Map<String, Boolean> = HashMap()
    /**
     * Per-account point history. For a new account the stored list is the same object the image
     * callback later appends to. Later updates store a mutable copy here, and that copy receives
     * the new points.
     */
    private val trailMap = HashMap<String, List<LatLng>>()

    /**
     * Last known position per account, taken from each broadcast; it drives both the zoom choice
     * and the reverse-geocode query on marker tap.
     */
    private var finalLocationMap: Map<String, LatLng> = HashMap()

    /**
     * 接收好友位置
     */
    private val receiverFriendLocation: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if(intent != null) {
                // Expects every broadcast to carry extras; missing coordinates fall back to 0.0.
                val extras = intent.extras!!
                val latitude =
                    extras.getDouble("EXTRA_LOCATION_LATITUDE", 0.0)
                val longitude =
                    extras.getDouble("EXTRA_LOCATION_LONGITUDE", 0.0)
                val account = extras.getString("account")
                val exit = extras.getBoolean("EXTRA_LOCATION_FRIEND_EXIT", false)
                // These three serializable values overwrite the fragment's state on every
                // broadcast, so the sender must always send complete collections.
                firstLocationMap =
                    extras.getSerializable("EXTRA_MAP_IS_FIRST_LOCATION") as Map<String, Boolean>
                accountList =
                    extras.getSerializable("EXTRA_LIST_ACCOUNT") as List<String>
                finalLocationMap =
                    extras.getSerializable("EXTRA_MAP_FINAL_LOCATION_FRIEND") as Map<String, LatLng>

                val lng = LatLng(latitude, longitude)

                // The address fields are read straight from the intent and stored even when no
                // marker work follows.
                addressDisplay = intent.getBooleanExtra(
                    "EXTRA_LOCATION_ADDRESS_DISPLAY", false
                )
                addressTip =
                    intent.getStringExtra("EXTRA_LOCATION_ADDRESS_TIP")
                addressDetail =
                    intent.getStringExtra("EXTRA_LOCATION_ADDRESS_DETAIL")

                // When address display is on, the broadcast only updates the address fields and no
                // marker is touched.
                if (!addressDisplay) {
                    // Goes by the flag's value: false removes the member's marker, true moves or
                    // creates it.
                    if (!exit) {
                        removeFriendMarker(account)
                    } else {
                        // A null account becomes the empty-string key.
                        updateFriendLocation(lng, account ?: "")
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_location_amp_layout, null)

        mapView = rootView!!.findViewById(R.id.mapView)
        // The MapView must get onCreate with the saved state before its map is read. aMap must be
        // set before setupMap, which dereferences it with !!.
        mapView!!.onCreate(savedInstanceState)
        aMap = mapView!!.map


        // The marker-click listener set up here uses geocodeSearch only when a tap happens, so
        // setting up the geocoder afterwards is enough.
        setupMap()
        setupGeocodeSearch()
        // The receiver is registered after the map is ready, so incoming positions always find
        // aMap set.
        registerLocationReceiver(true)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons are looked up through requireView, so this must run after onCreateView has
        // returned the root view.
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Forwarded so the MapView releases its resources; it pairs with the onCreate call in
        // onCreateView.
        mapView?.onDestroy()

        if (null != locationClient) {
            locationClient!!.stopLocation()
            locationClient!!.onDestroy()
            locationClient = null
        }

        handler.removeCallbacksAndMessages(null)
        // Uses requireActivity, so it must run while the fragment is still attached; it pairs with
        // the registration in onCreateView.
        registerLocationReceiver(false)
    }

    override fun onMyLocationChange(location: Location?) {
        if (location != null) {
            myLatLng = LatLng(location.latitude, location.longitude)
            // Only the first non-null fix centres the camera at zoom 16; later fixes just refresh
            // myLatLng for zoom calculations.
            if (firstLocation) {
                aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 16f))
                firstLocation = false
            }
        }
    }

    fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.iv_close_map)
            .setOnClickListener {
                // Only posts the event string; whoever listens for it closes the screen.
                EventBus.getDefault().post("CLOSE_TEAM_LOCATION_SHARE_ACTIVITY")
            }
        requireView().findViewById<ImageView>(R.id.iv_enlargeLocation)
            .setOnClickListener {
                // Opens the full-screen map activity with no extras.
                val intent = Intent(activity, TeamShareAMapLocationActivity::class.java)
                requireActivity().startActivity(intent)
            }
    }

    /**
     * 获取好友地图默认缩放层级
     */
    fun getZoomLevel(account: String?): Float {
        // Picks a zoom from the straight-line distance in metres between the user and the member's
        // last position. For example, 50,000 m gives 10, 500 km gives 8 and 12,000 km gives 1. A
        // distance of 10,000 m or less, or a missing position, keeps 14.
        var zoomLevel = 14f //默认层级
        if (TextUtils.isEmpty(account)) return zoomLevel
        // Null when the map is empty or has no entry for the account, which leaves the default
        // zoom.
        val finalLatLng =
            if (!finalLocationMap.isNullOrEmpty() && finalLocationMap[account] != null) {
                finalLocationMap[account]
            } else {
                null
            }
        if (myLatLng != null && finalLatLng != null) {
            val distance = AMapUtils.calculateLineDistance(myLatLng, finalLatLng)
            //根据距离设置缩放层级
            if (distance > 10000 && distance <= 100000) {
                zoomLevel = 10f
            }
            if (distance > 100000 && distance <= 1000000) {
                zoomLevel = 8f
            }
            if (distance > 1000000 && distance <= 10000000) {
                zoomLevel = 4f
            }
            if (distance > 10000000) {
                zoomLevel = 1f
            }
        }
        return zoomLevel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        mapView = null
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * 更新好友位置
     */
    private fun updateFriendLocation(curLatlng: LatLng, account: String) {
        // A fresh two-point path is built on every call; pointsForAccount starts new and is
        // swapped for the stored history if the account has one.
        trailPoints = ArrayList()
        pointsForAccount = ArrayList()
        smoothMarker = markers[account]
        if (trailMap[account] == null) {
            trailMap[account] = pointsForAccount!!
        } else {
            pointsForAccount = trailMap[account]?.toMutableList()
            trailMap[account] = pointsForAccount!!
        }
        // The new-marker path stores the marker in markers only inside the image callback, after
        // its icon is ready.
        if (smoothMarker == null) {
            //未添加到集合中的好友需要新建marker 第一次加载需要等待头像加载完毕再添加进集合
            smoothMarker = SmoothMoveMarker(aMap)
            val newMarker = smoothMarker!!
            val newPoints = pointsForAccount!!
            val newTrail = trailPoints!!
            // Fixed default avatar, kept unless the cached user info has a non-empty avatar.
            var imageUrl = "https://images.example/bg_head_default2.png"
            if (NimUserInfoCache.getInstance().getUserInfo(account) != null) {
                if (!TextUtils.isEmpty(NimUserInfoCache.getInstance().getUserInfo(account)!!.avatar)) {
                    imageUrl = NimUserInfoCache.getInstance().getUserInfo(account)!!.avatar
                }
                // The avatar is loaded as a 64×64 circle bitmap and drawn into the direction view
                // that becomes the marker icon.
                GlideImageRequest.create().forContext(AppHolder.context).asBitmap().override(64, 64)
                    .circleCrop()
                    .load(imageUrl)
                    .execute { bitmap: Bitmap?, failed: Boolean ->
                        if (failed) {
                            // On a failed load the marker gets no icon, is not stored and no point
                            // is recorded, so the next broadcast for this account starts over.
                            return@execute
                        }
                        val view: View =
                            LayoutInflater.from(activity)
                                .inflate(R.layout.location_friend_direction_view, null)
                        val head = view.findViewById<ImageView>(R.id.iv_head)
                        head.setImageBitmap(bitmap)
                        smoothMarker = newMarker
                        pointsForAccount = newPoints
                        trailPoints = newTrail
                        smoothMarker!!.setDescriptor(BitmapDescriptorFactory.fromView(view))
                        markers[account] = smoothMarker!!
                        // Adding the same point twice gives a zero-length path, so the first move
                        // just places the marker at the member's position.
                        pointsForAccount!!.add(curLatlng)
                        trailPoints!!.add(curLatlng)
                        trailPoints!!.add(curLatlng)
                        // The query point is the path's own first element, so the nearest point is
                        // found at its start. The index used for the sublist is then 0 and the
                        // whole path is passed on.
                        val returnPair: Pair<Int, LatLng> = SpatialRelationUtil.calShortestDistancePoint(
                                trailPoints as List<LatLng?>?, trailPoints!![0]
                        )
                        trailPoints!![returnPair.first!!] = trailPoints!![0]
                        smoothMarker!!.setPoints(
                            trailPoints!!.subList(
                                returnPair.first!!,
                            trailPoints!!.size
                        )
                        )
                        // Each move is spread over two seconds whatever its length.
                        smoothMarker!!.setTotalDuration(2)
                        smoothMarker!!.startSmoothMove()
                        // Only a newly created marker moves the camera, zooming to suit the
                        // distance from the user.
                        aMap!!.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                curLatlng,
                            getZoomLevel(account)
                        )
                        )
                    }
            } else {
                // Without cached user info the default avatar is loaded directly; the callback
                // does the same work as the branch above.
                GlideImageRequest.create().forContext(AppHolder.context).asBitmap().override(64, 64)
                    .circleCrop()
                    .load("https://images.example/bg_head_default2.png")
                    .execute { bitmap: Bitmap?, failed: Boolean ->
                        if (failed) {
                            return@execute
                        }
                        val view: View =
                            LayoutInflater.from(activity)
                                .inflate(R.layout.location_friend_direction_view, null)
                        val head = view.findViewById<ImageView>(R.id.iv_head)
                        head.setImageBitmap(bitmap)
                        smoothMarker = newMarker
                        pointsForAccount = newPoints
                        trailPoints = newTrail
                        smoothMarker!!.setDescriptor(BitmapDescriptorFactory.fromView(view))
                        markers[account] = smoothMarker!!
                        pointsForAccount!!.add(curLatlng)
                        trailPoints!!.add(curLatlng)
                        trailPoints!!.add(curLatlng)
                        val returnPair: Pair<Int, LatLng> = SpatialRelationUtil.calShortestDistancePoint(
                                trailPoints as List<LatLng?>?, trailPoints!![0]
                        )
                        trailPoints!![returnPair.first!!] = trailPoints!![0]
                        smoothMarker!!.setPoints(
                            trailPoints!!.subList(
                                returnPair.first!!,
                            trailPoints!!.size
                        )
                        )
                        smoothMarker!!.setTotalDuration(2)
                        smoothMarker!!.startSmoothMove()
                        aMap!!.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                curLatlng,
                            getZoomLevel(account)
                        )
                        )
                    }
            }
        } else {
            // An existing marker with no stored points has no start point, so nothing moves.
            if (pointsForAccount!!.size == 0) {
                return
            }
            //已在markers集合中的marker在list集合中添加一个最终位置进行移动
            trailPoints!!.add(pointsForAccount!![pointsForAccount!!.size - 1])
            // The path runs from the last stored point to the new one, and the new point is
            // appended to the history copy.
            trailPoints!!.add(curLatlng)
            pointsForAccount!!.add(curLatlng)
            val returnPair: Pair<Int, LatLng> = SpatialRelationUtil.calShortestDistancePoint(
                    trailPoints as List<LatLng?>?, trailPoints!![0]
            )
            trailPoints!![returnPair.first!!] = trailPoints!![0]
            smoothMarker!!.setPoints(
                trailPoints!!.subList(
                    returnPair.first!!,
                trailPoints!!.size
            )
            )
            // Existing markers move without moving the camera, so the user's view is left alone.
            smoothMarker!!.setTotalDuration(2)
            smoothMarker!!.startSmoothMove()
        }
    }

    /**
     * 初始化地图 生成myLocationStyle
     */
    private fun setupMap() {
        val myLocationStyle = MyLocationStyle()
        // Own-location fixes arrive every 2000 ms.
        myLocationStyle.interval(2000)
        myLocationStyle.myLocationType(5)
        // Fully transparent stroke and fill hide the accuracy circle around the user's dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        aMap!!.myLocationStyle = myLocationStyle
        // Enabling my-location starts the fixes that reach onMyLocationChange through the listener
        // set below.
        aMap!!.isMyLocationEnabled = true
        aMap!!.uiSettings.isZoomControlsEnabled = false
        aMap!!.setOnMyLocationChangeListener(this)
        setupInfoWindow()
    }

    /**
     * 生成自定义infoWindow
     */
    private fun setupInfoWindow() {
        // The info window view is inflated only once. Its address text is later filled by the
        // reverse-geocode callback.
        if (null == infoWindowView) {
            infoWindowView =
                LayoutInflater.from(activity).inflate(R.layout.marker_amap_infowindow, null)
            addressText = infoWindowView!!.findViewById(R.id.tv_address)
            nickImage = infoWindowView!!.findViewById(R.id.iv_nick)
            nickImage!!.visibility = View.GONE
        }
        //覆盖marker点击监听
        aMap!!.setOnMarkerClickListener { marker: Marker ->
            for (account in markers.keys) {
                val smoothMarker = markers[account]!!
                if (smoothMarker.marker.id == marker.id) {
                    smoothMarker.marker.showInfoWindow()
                    val latLonPoint =
                        LatLonConverter.toLatLonPoint(finalLocationMap[account])
                    val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
                    geocodeSearch!!.getFromLocationAsyn(query)
                    return@setOnMarkerClickListener false
                }
            }
            true
        }
        aMap!!.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? {
                //信息窗口的文本内容
                return null
            }

            // Every marker shares this one view, so it always shows the latest reverse-geocoded
            // address.
            override fun getInfoWindow(marker: Marker): View? {
                //自定义信息窗口
                return infoWindowView
            }
        })

        //隐藏好友开启的infoWindow
        aMap!!.setOnMapClickListener { lng: LatLng? ->
            for (key in markers.keys) {
                val marker = markers[key]
                if (marker!!.marker.isInfoWindowShown) {
                    marker.marker.hideInfoWindow()
                }
            }
        }
    }

    /**
     * 删除好友marker
     */
    private fun removeFriendMarker(account: String?) {
        // An unknown or null account is a no-op. The trailMap entry is kept, so a returning member
        // resumes from the stored history.
        val marker = markers[account]
        if (marker != null) {
            markers.remove(account)
            marker.stopMove()
            marker.destroy()
        }
    }

    /**
     * 注册接收好友定位广播
     */
    private fun registerLocationReceiver(register: Boolean) {
        // The receiver is not exported, so only broadcasts from this app with this action reach
        // it.
        if (register) {
            val filter = IntentFilter()
            filter.addAction("com.zenrelor.iapp.location.team.share")
            ContextCompat.registerReceiver(
                requireActivity(),
                receiverFriendLocation,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireActivity().unregisterReceiver(receiverFriendLocation)
        }
    }

    /**
     * 地址解析
     */
    private fun setupGeocodeSearch() {
        // The geocoder is created with the host activity as its context.
        geocodeSearch = GeocodeSearch(activity)
        geocodeSearch!!.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                // Writes the formatted address of the latest reverse-geocode result into the
                // shared info window text.
                val address = result?.regeocodeAddress
                if (rCode == 1000 && address != null) {
                    addressText!!.text = address.formatAddress
                }
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {
            }
        })
    }
}
