/*
 * Shows the user's own position on an AMap map and animates a shared friend's position as a
 * smoothly moving avatar marker. A broadcast receiver, registered in onCreateView and unregistered
 * in onDestroy, delivers each friend coordinate. Each coordinate either extends the friend's
 * animated track or removes the marker. Tapping the friend marker starts an asynchronous
 * reverse-geocode, whose callback fills a custom info window with the address and the friend's
 * avatar. MapView lifecycle calls are forwarded from the matching fragment callbacks, and aMap
 * must exist before any listener setup runs.
 */
package com.zenrelor.im.ui.map.floatfragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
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
import com.zenrelor.im.ui.map.amap.ShareAMapLocationActivity
import com.zenrelor.im_framework.core.cache.NimUserInfoCache

import java.util.ArrayList

import app.avatar.AvatarHelper

import glide.GlideImageRequest
import android.graphics.Bitmap

import app.AppHolder

import org.greenrobot.eventbus.EventBus

import app.contact.LatLonConverter

class ShareLocationAMapFragment : Fragment(), AMap.OnMyLocationChangeListener {
    private var smoothMarker: SmoothMoveMarker? = null
    private var locationClient: AMapLocationClient? = null
    private var mapView: MapView? = null
    private var aMap: AMap? = null
    private var myLatLng: LatLng? = null
    private var friendAccount: String? = null
    private var friendAddressDetail: String? = null
    private lateinit var mView: View
    /**
     * Overwritten by every broadcast: true makes moveFriendMarker animate the new point, false
     * removes the marker.
     */
    private var friendEnter = false//对方是否是进入状态
    private var friendAddressTip: String? = null
    /**
     * Assigned only when a broadcast arrives; the marker click and calculateZoom(false) read it,
     * and both are reached only after at least one broadcast.
     */
    private lateinit var friendLatLang: LatLng//friend -point
    private var geocodeSearch: GeocodeSearch? = null//逆编码地址解析
    private var smoothView: View? = null
    private var ivNick: ImageView? = null
    lateinit var ivSmoothImage: ImageView
    private var infoWindow: View? = null
    private var tvAddress: TextView? = null
    /**
     * Lets the camera jump to the user's own fix exactly once, so later fixes don't pull the view
     * away from the friend.
     */
    private var firstLocation: Boolean = true//是否是初次定位
    /**
     * Set back to true by clearSmoothMarker, so the next friend point is handled like the first
     * one: a new marker is made and the camera is re-centered.
     */
    private var firstMove: Boolean = true
    private val historyPoints: ArrayList<LatLng> = arrayListOf()
    /**
     * Every friend point in arrival order; its last element is the start of the next animated
     * segment.
     */
    private val trackPoints: ArrayList<LatLng> = arrayListOf()
    private val handler = Handler()
    //接受对方位置信息广播
    private val receiverFriendLocation: BroadcastReceiver = object : BroadcastReceiver() {
        // Missing coordinate extras default to 0.0, so the point becomes LatLng(0.0, 0.0).
        override fun onReceive(context: Context, intent: Intent?) {

            intent?.let {
                val friendLat = it.getDoubleExtra("EXTRA_LOCATION_LATITUDE", 0.0)
                val friendLng = it.getDoubleExtra("EXTRA_LOCATION_LONGITUDE", 0.0)
                friendEnter = it.getBooleanExtra("EXTRA_LOCATION_FRIEND_EXIT", false)
                friendAddressTip = it.getStringExtra("EXTRA_LOCATION_ADDRESS_TIP")
                friendAddressDetail = it.getStringExtra("EXTRA_LOCATION_ADDRESS_DETAIL")
                friendAccount = it.getStringExtra("account")
                friendLatLang = LatLng(friendLat, friendLng)
                if (friendEnter) {
                    //进行动画及事件相应
                    moveFriendMarker(friendLatLang)
                } else {
                    //点消失
                    clearSmoothMarker()
                }
            }
        }
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. Registration and
     * unregistration must pair one to one, because unregistering a receiver that isn't registered
     * throws IllegalArgumentException.
     */
    private fun updateReceiver(open: Boolean) {
        if (open) {
            val filter = IntentFilter()
            filter.addAction("com.zenrelor.iapp.location.share")
            ContextCompat.registerReceiver(requireActivity(), receiverFriendLocation, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().unregisterReceiver(receiverFriendLocation)
        }
    }

    /**
     * Stops and destroys the marker and clears the smoothMarker reference; resetting firstMove
     * is what makes the next point build a fresh SmoothMoveMarker.
     */
    private fun clearSmoothMarker() {
        smoothMarker?.let {
            it.stopMove()
            it.destroy()
        }
        smoothMarker = null
        firstMove = true
    }

    private fun setupMapListeners() {
        //移动位置点击监听
        aMap!!.setOnMarkerClickListener { marker ->
            if (smoothMarker != null) {
                if (smoothMarker!!.marker.id == marker.id) {
                    //可以拿到谈话者点的经纬度
                    val point = LatLonConverter.toLatLonPoint(friendLatLang)
                    // Searches within 200 metres of the friend's last point, in AMap coordinates;
                    // the result arrives later in onRegeocodeSearched.
                    val query = RegeocodeQuery(point, 200f, GeocodeSearch.AMAP)
                    geocodeSearch!!.getFromLocationAsyn(query)
                    return@setOnMarkerClickListener false
                }
            }
            true
        }
        //自定义infowindow窗口
        aMap!!.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            // The window view is inflated once and reused. For markers other than the friend's, it
            // returns whatever infoWindow already holds, which is null until the friend marker has
            // been shown once.
            override fun getInfoWindow(marker: Marker): View? {
                if (smoothMarker != null && marker.id == smoothMarker!!.marker.id) {
                    if (infoWindow == null) {
                        infoWindow = LayoutInflater.from(activity).inflate(R.layout.marker_amap_infowindow, null)
                        tvAddress = infoWindow!!.findViewById(R.id.tv_address)
                        ivNick = infoWindow!!.findViewById(R.id.iv_nick)
                    }
                }
                return infoWindow
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        })
        //地图的点击回调，小工具关闭
        aMap!!.setOnMapClickListener {
            if (smoothMarker != null) {
                if (smoothMarker!!.marker.isInfoWindowShown) {
                    smoothMarker!!.marker.hideInfoWindow()
                }
            }
        }
    }

    /**
     * Must run before the first marker click, which calls getFromLocationAsyn on this instance;
     * onCreateView guarantees that order.
     */
    private fun setupGeocodeSearch() {
        geocodeSearch = GeocodeSearch(activity)
        geocodeSearch!!.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                if (rCode != 1000 || result?.regeocodeAddress == null) {
                    return
                }
                // Writes into the views that getInfoWindow inflated when the marker was tapped:
                // the formatted address, then the friend's avatar loaded by Glide.
                tvAddress!!.text = result.regeocodeAddress.formatAddress
                val userInfo = NimUserInfoCache.getInstance().getUserInfo(friendAccount)
                GlideImageRequest.of(ivNick)
                        .forContext(activity)
                        .load(AvatarHelper.getAvatarOrDefault(userInfo))
                        .execute()
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {
            }
        })
    }

    /**
     * 设置自己地图位置信息
     */
    private fun setupMyLocation() {
        //设置自己的定位小图标
        val myLocationStyle = MyLocationStyle()
        //连续定位、但是不触发移动
        myLocationStyle.interval(2000)
        // Rotates the location dot with the device but never recenters the camera, so
        // onMyLocationChange alone controls the first camera move.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        // Both colours have alpha 0, which hides the accuracy circle around the location dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))// 设置圆形的填充颜色
        aMap!!.myLocationStyle = myLocationStyle
        aMap!!.isMyLocationEnabled = true
        aMap!!.uiSettings.isZoomControlsEnabled = false
        aMap!!.setOnMyLocationChangeListener(this)
        setupMapListeners()
    }

    /**
     * Order matters here: mapView.onCreate must run before mapView.map is read, and aMap must be
     * set before setupMyLocation and its listeners use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //对方地址逆编码
        val inflate = inflater.inflate(R.layout.fragment_location_amp_layout, null)
        mView = inflate
        mapView = inflate.findViewById(R.id.mapView)
        mapView!!.onCreate(savedInstanceState)
        aMap = mapView!!.map
        setupMyLocation()
        setupGeocodeSearch()
        updateReceiver(true)
        return inflate
    }

    /**
     * The first point makes a stationary two-point path and centres the camera on it. Later points
     * animate from the last tracked point to the new one. For example, with trackPoints [P1, P2],
     * a new P3 gives the segment P2→P3, and P3 is then appended.
     */
    private fun moveFriendMarker(curLatlng: LatLng) {
        val dstLatLngs = arrayListOf<LatLng>()
        if (firstMove) {
            firstMove = false
            trackPoints.add(curLatlng)
            dstLatLngs.add(curLatlng)
            dstLatLngs.add(curLatlng)//两个相同的点会被算法过滤掉
            smoothMarker = SmoothMoveMarker(aMap)
            if (null == smoothView) {
                smoothView = LayoutInflater.from(activity).inflate(R.layout.location_friend_direction_view, null)
                ivSmoothImage = smoothView!!.findViewById(R.id.iv_head)
            }
            val userInfo = NimUserInfoCache.getInstance().getUserInfo(friendAccount)
            // The 72×72 circle-cropped avatar loads asynchronously. Until it arrives, or if
            // loading fails, the marker keeps its default icon. On success the bitmap is set on
            // smoothView, and fromView snapshots that view into the marker icon.
            GlideImageRequest
                    .create()
                    .forContext(AppHolder.context)
                    .asBitmap()
                    .circleCrop()
                    .override(72, 72)
                    .load(AvatarHelper.getAvatarOrDefault(userInfo))
                    .execute<Bitmap>({ resource, isFailure ->
                        if (isFailure) {
                            return@execute
                        }
                        ivSmoothImage.setImageBitmap(resource)
                        smoothMarker?.setDescriptor(BitmapDescriptorFactory.fromView(smoothView))
                    })
            val destination = dstLatLngs[0]
            // The pair's first element is an index into dstLatLngs. That index is overwritten with
            // the destination and becomes the start of the sublist handed to the marker. Because
            // the destination is dstLatLngs[0], it lies at the start of the path.
            val shortestDistancePoint = SpatialRelationUtil.calShortestDistancePoint(dstLatLngs, destination)
            dstLatLngs[shortestDistancePoint.first] = destination
            val splitList = dstLatLngs.subList(shortestDistancePoint.first, dstLatLngs.size)
            smoothMarker!!.setPoints(splitList)
            // Each segment animates over 2 seconds, however far apart its points are.
            smoothMarker!!.setTotalDuration(2)
            smoothMarker!!.startSmoothMove()
            // The camera centres on the friend only on the first move; its zoom depends on the
            // distance to the user's own position.
            aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, calculateZoom(false)))
        } else {
            // trackPoints is not empty here, because the first-move branch always adds a point
            // before firstMove turns false.
            dstLatLngs.add(trackPoints[trackPoints.size - 1])
            dstLatLngs.add(curLatlng)
            trackPoints.add(curLatlng)
            //点有可能被删除
            if (smoothMarker == null) {
                smoothMarker = SmoothMoveMarker(aMap)
                if (null == smoothView) {
                    smoothView = LayoutInflater.from(activity).inflate(R.layout.location_friend_direction_view, null)
                    ivSmoothImage = smoothView!!.findViewById(R.id.iv_head)
                }
                val userInfo = NimUserInfoCache.getInstance().getUserInfo(friendAccount)
                GlideImageRequest
                        .create()
                        .forContext(AppHolder.context)
                        .asBitmap()
                        .circleCrop()
                        .override(72, 72)
                        .load(AvatarHelper.getAvatarOrDefault(userInfo))
                        .execute<Bitmap>({ resource, isFailure ->
                            if (isFailure) {
                                return@execute
                            }
                            ivSmoothImage.setImageBitmap(resource)
                            smoothMarker?.setDescriptor(BitmapDescriptorFactory.fromView(smoothView))
                        })
            }
            //Point自动寻点
            val destination = dstLatLngs[0]
            val shortestDistancePoint = SpatialRelationUtil.calShortestDistancePoint(dstLatLngs, destination)
            dstLatLngs[shortestDistancePoint.first] = destination
            val splitList = dstLatLngs.subList(shortestDistancePoint.first, dstLatLngs.size)
            smoothMarker!!.setPoints(splitList)
            smoothMarker!!.setTotalDuration(2)
            smoothMarker!!.startSmoothMove()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        mapView = null
    }

    /**
     *销毁定位
     */
    override fun onDestroy() {
        // Releases the map, stops any location client, clears pending handler messages, and
        // unregisters the receiver that onCreateView registered.
        super.onDestroy()
        mapView?.onDestroy()
        locationClient?.let {
            it.stopLocation()
            it.onDestroy()
            locationClient = null
        }
        handler.removeCallbacksAndMessages(null)
        updateReceiver(false)
    }

    /**
     * The first fix moves the camera to the user at zoom 16. Every fix updates myLatLng, which
     * calculateZoom measures from.
     */
    override fun onMyLocationChange(location: Location?) {
        location?.let {
            myLatLng = LatLng(it.latitude, it.longitude)
            if (firstLocation) {
                aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 16f))
                firstLocation = false
            }
        }
    }

    /**
     * MapView doesn't observe the fragment itself, so each lifecycle call is forwarded by hand.
     */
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    /**
     * Uses requireView, so it must run after onCreateView has returned a view; onViewCreated
     * satisfies this. Close posts an app event, and enlarge starts the full-screen map activity.
     */
    fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.iv_close_map).setOnClickListener {//关闭页面
            EventBus.getDefault().post("CLOSE_LOCATION_SHARE_ACTIVITY")
        }
        requireView().findViewById<ImageView>(R.id.iv_enlargeLocation).setOnClickListener {//放大定位地图
            val intent = Intent(activity, ShareAMapLocationActivity::class.java)
            requireActivity().startActivity(intent)
        }
    }

    /**
     * Picks a zoom from the straight-line distance in metres between the user and the friend. For
     * example, 50 km (50,000 m) gives 10, 500 km gives 8, 2,000 km gives 4, and more than 10,000
     * km gives 1. Distances of 10 km or less, an unknown own position, or isMyLocation set to true
     * all give 14.
     */
    fun calculateZoom(isMyLocation: Boolean): Float {
        var zoom = 14f
        if (isMyLocation) {
            return 14f
        } else {
            if (myLatLng != null) {
                val distance = AMapUtils.calculateLineDistance(myLatLng, friendLatLang)
                //10公里到100公里以内
                if (distance > 10000 && distance <= 100000) {
                    zoom = 10f
                }
                //100公里到1000公里之内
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
    }
}
