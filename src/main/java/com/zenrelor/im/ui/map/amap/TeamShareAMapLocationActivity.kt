/*
 * Shows a live map on which the current user and other team members share their positions in real
 * time. The user's own fixes from the map's location layer go out to the team as custom IM
 * notifications. The same kind of notification arriving from others is parsed and turned into
 * smoothly moving avatar markers. Each sender is added to the member strip, and the whole sharing
 * state is rebroadcast inside the app as an intent. The maps keyed by account (positions, tracks,
 * markers, first-location flags) link that incoming path to marker taps, member taps and zoom;
 * initView must finish setup before the observer is registered, and closeShare announces the exit
 * before the activity finishes.
 */
package com.zenrelor.im.ui.map.amap

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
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
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.im.R
import com.zenrelor.im.event.LocationEndTipMessageEvent
import com.zenrelor.im.ui.map.adapter.ShareLocationToolbarAdapter
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import app.contact.LatLonConverter
import glide.GlideImageRequest
import kotlinx.android.synthetic.main.im_activity_map_share_location_team.*
import message.TeamMessageFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.avatar.TimeUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * Routed screen that hosts the team sharing map and receives its own location fixes through
 * AMap.OnMyLocationChangeListener.
 */
@Route(path = "/im/amap/team_real_time_share")
class TeamShareAMapLocationActivity : BaseActivity<BaseViewModel>(), AMap.OnMyLocationChangeListener {

    /**
     * The map view is created in code and added to a container, so the activity callbacks below
     * forward its lifecycle calls by hand.
     */
    private var mapView: TextureMapView? = null
    private var aMap: AMap? = null
    private var locationClient: AMapLocationClient? = null

    /**
     * Set in onResume; moveToBackground does nothing until it is true.
     */
    private var isResumed = false
    /**
     * Team id read from the "account" extra; it is the session id of outgoing notifications and
     * the filter for incoming ones.
     */
    private var teamId: String? = null
    /**
     * When true, the first location fix is announced to the team at once, even before any friend
     * is sharing.
     */
    private var needSendMessageFirst = false
    /**
     * Set by closeShare; after that, own fixes are no longer sent and incoming enter notifications
     * are ignored.
     */
    private var isClosing = false

    /**
     * Address strings from the intent, passed on unchanged in every broadcast.
     */
    private var addressDetail: String? = null
    private var addressTip: String? = null
    private var adapter: ShareLocationToolbarAdapter? = null
    /**
     * Compared with TimeUtils.getCurrentTimeSeconds() in refreshRunnable, so it holds seconds.
     */
    private var lastUpdateTime: Long = 0

    /**
     * One info window view is shared by all markers, and reverse geocode results write their
     * address into it.
     */
    private var infoWindowView : View? = null
    /**
     * Latest own position; null until the first fix, and the camera buttons center on it.
     */
    private var myLatLng : LatLng? = null
    /**
     * Scratch state rebuilt on every setupFriendLocation call: movePoints is the segment to
     * animate and friendPoints is the account's point track.
     */
    private var movePoints: MutableList<LatLng>? = null
    private var smoothMarker: SmoothMoveMarker? = null
    private var friendPoints: MutableList<LatLng>? = null
    /**
     * Seconds of the last fix that got past the 2-second throttle in onMyLocationChange.
     */
    private var lastCallbackTime = 0
    private val autoRefresh: Boolean = true
    /**
     * Period in milliseconds at which refreshRunnable reschedules itself.
     */
    private val refreshInterval = 8000
    /**
     * Created with the activity on the main thread; it runs the delayed finish and the refresh
     * runnable, and onDestroy clears it.
     */
    private val handler = Handler()
    /**
     * Avatar strip data: index 0 is the user's own info, and friends are appended as their first
     * enter notification arrives.
     */
    private val members: ArrayList<NimUserInfo> = ArrayList()

    //正在共享位置的好友账号
    private val friendAccounts: ArrayList<String> = ArrayList()
    //好友的地图Marker
    private val friendMarkers: HashMap<String, SmoothMoveMarker> = HashMap()
    //标示是否为第一次定位的map
    private val firstLocationMap: HashMap<String, Boolean> = HashMap()
    //所有用户的轨迹
    private val friendTrackMap: HashMap<String, MutableList<LatLng>> = HashMap()
    //所有用户的经纬度
    private val friendLatLngMap: HashMap<String, LatLng> = HashMap()

    /**
     * Keys of the JSON payload; sendLocationNotification writes them and the observer reads them
     * back, so both sides must change together.
     */
    companion object {
        private const val KEY_ID = "id"
        private const val KEY_LONGITUDE = "longitude"
        private const val KEY_LATITUDE = "latitude"
        private const val KEY_ENTER = "enter"
        private const val KEY_REFUSE = "refuse"
    }

    /**
     * Forwards saved state to the map view as part of its manual lifecycle.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_map_share_location_team
    }

    override fun initStatusBar() {
        BarUtil.setStatusBarLightIcons(this)
    }

    /**
     * Order matters: parseIntent fills teamId before anything uses it, and mapView.onCreate must
     * run before its map is read. The observer is registered last because incoming notifications
     * dereference the adapter that setupMembers creates.
     */
    override fun initViewAndEvent() {
        trackEvent("iConnect_聊天页_实时定位页_访问")
        parseIntent()
        mapView = TextureMapView(this)
        findViewById<FrameLayout>(R.id.fly_map_container).addView(mapView, ViewGroup.LayoutParams(-1,-1))
        // Passing null means the map view restores no earlier state here.
        mapView!!.onCreate(null)
        aMap = mapView!!.map
        //这是定位
        setupLocation()
        initViewClick()
        //这是下方成员头像
        setupMembers()
        // Created before any marker tap can start a reverse geocode.
        setupGeocodeSearch()
        registerObserver(true)
    }

    private fun setupLocation() {
        val locationStyle = MyLocationStyle()
        // The location layer reports a fix every 2000 ms; onMyLocationChange throttles these
        // further.
        locationStyle.interval(2000)
        locationStyle.myLocationType(5)
        // Fully transparent stroke and fill (alpha 0) hide the accuracy circle around the user's
        // position.
        locationStyle.strokeColor(Color.argb(0,0,0,0))
        locationStyle.radiusFillColor(Color.argb(0,0,0,0))
        aMap?.myLocationStyle = locationStyle
        aMap?.isMyLocationEnabled = true //定位层
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap!!.uiSettings.isScaleControlsEnabled = true
        // Registers this activity so that every fix reaches onMyLocationChange.
        aMap?.setOnMyLocationChangeListener(this)
        aMap?.uiSettings?.isTiltGesturesEnabled = false
        setupMap()
    }

    private var nickIcon : ImageView? = null
    private var addressView : TextView? = null
    private var geocodeSearch : GeocodeSearch? = null

    @SuppressLint("InflateParams")
    private fun setupMap() {
        // Inflated only once; the nickname icon is hidden so the window shows just the address.
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(this).inflate(R.layout.marker_amap_infowindow,null)
            addressView = infoWindowView?.findViewById(R.id.tv_address)
            nickIcon = infoWindowView?.findViewById(R.id.iv_nick)
            nickIcon?.visibility = View.GONE
        }
        // A tap on a friend's marker shows the shared info window and starts a reverse geocode
        // within 200 meters of that friend's last known position. Returning false then lets the
        // map apply its default handling as well. Taps on any other marker return true and are
        // consumed without an info window.
        aMap!!.setOnMarkerClickListener { marker ->
            friendMarkers.keys.forEach { key ->
               val friendMarker = friendMarkers[key]!!
                if (friendMarker.marker.id == marker.id) {
                    friendMarker.marker.showInfoWindow()
                    val regeocodeQuery = RegeocodeQuery(LatLonConverter.toLatLonPoint(friendLatLngMap[key]), 200f, GeocodeSearch.AMAP)
                    geocodeSearch!!.getFromLocationAsyn(regeocodeQuery)
                    return@setOnMarkerClickListener false
                }
            }
            true
        }
        // Every marker gets the same view, so only one address can be on screen at a time.
        aMap?.setInfoWindowAdapter(object : AMap.InfoWindowAdapter{
            override fun getInfoWindow(marker: Marker): View? {
                return infoWindowView
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        })
        // A tap on empty map hides any friend info window that is open.
        aMap?.setOnMapClickListener {
            friendMarkers.keys.forEach { key ->
                val friendMarker = friendMarkers[key]!!
                if (friendMarker.marker.isInfoWindowShown) {
                    friendMarker.marker.hideInfoWindow();
                }
            }
        }
    }

    private fun setupMembers() {
        // The current user is always first in the strip, so the click handler only needs to
        // compare accounts to choose a camera target.
        members.add(NimUserInfoCache.getInstance().getUserInfo(AccountCache.getAccount()))
        findViewById<RecyclerView>(R.id._rcv_share_members).layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        adapter = ShareLocationToolbarAdapter(members,this)
        findViewById<RecyclerView>(R.id._rcv_share_members).adapter = adapter
        // Tapping the user's own avatar centers on myLatLng; tapping a friend's centers on the
        // last position in friendLatLngMap. Both use zoom 16.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            if (members[position].account == AccountCache.getAccount()) {
                aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng,16f))
            } else {
                aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(friendLatLngMap[members[position].account],16f))
            }
        }
    }

    private fun setupGeocodeSearch() {
        geocodeSearch = GeocodeSearch(this)
        geocodeSearch!!.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener{
            // Writes the formatted address into the info window that the marker tap opened, when
            // the search succeeded and returned an address.
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                if (rCode != 1000) return
                val address = result?.regeocodeAddress ?: return
                addressView!!.text = address.formatAddress
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {

            }
        })
    }

    /**
     * Builds a team tip message and hands it to other screens through EventBus instead of sending
     * it directly.
     */
    private fun sendLocationEndTip() {
        val tip = TeamMessageFactory.getInstance().createTipMessage(teamId, SessionTypeEnum.Team)
        EventBus.getDefault().post(LocationEndTipMessageEvent(tip))
    }

    /**
     * Ends this user's sharing. If friends are still sharing, only the add-variant close event is
     * posted; if nobody is, an end tip is produced first. The exit notification carries isEnter
     * false, which sends receivers into their exit branch, with zero coordinates and no
     * online-only limit. The activity finishes one second later through the handler.
     */
    private fun closeShare(){
        isClosing = true
        if (friendAccounts.size != 0) {
            EventBus.getDefault().post("CLOSE_TEAM_SMALL_LOCATION_ADD")
        } else {
            sendLocationEndTip()
            EventBus.getDefault().post("CLOSE_TEAM_SMALL_LOCATION")
        }
        sendLocationNotification(LatLng(0.0,0.0),false, false)
        handler.postDelayed({ finish() },1000)
    }

    //移除好友Marker
    @SuppressLint("NewApi")
    private fun removeFriendMarker(account : String) {
        // The marker is taken out of friendMarkers before it is stopped and destroyed, so later
        // tap handlers never reach it; accounts without a marker are ignored.
        if (friendMarkers[account] != null) {
            val smoothMarker = friendMarkers[account]
            friendMarkers.remove(account)
            smoothMarker!!.stopMove()
            smoothMarker.destroy()
        }
    }

    /**
     * Back actions keep sharing alive: the task moves to the background instead of finishing, and
     * a small floating location view is requested over EventBus.
     */
    private fun moveToBackground() {
        if (!isResumed) {
            return
        }
        moveTaskToBack(true)
        EventBus.getDefault().post("SHOW_TEAM_SMALL_LOCATION")
    }

    //自动刷新守护
    private val refreshRunnable = object : Runnable {
        // The runnable reschedules itself every refreshInterval ms before checking, so an
        // exception in the check does not break the loop. It closes sharing once more than 60
        // seconds have passed since lastUpdateTime.
        override fun run() {
            try {
                handler.postDelayed(this, refreshInterval.toLong())
                //如果60秒没有收到新消息，自动退出共享页码
                if (TimeUtils.getCurrentTimeSeconds() - lastUpdateTime > 60){
                    closeShare()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initViewClick() {
        _iv_back.clickWithTrigger(block = {
            moveToBackground()
        })
        _iv_location.clickWithTrigger(block = {
            // zoomFor("") has no friend position to measure against, so it always returns the
            // default zoom 14.
            aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng,zoomFor("")))
        })
        _iv_end_location.clickWithTrigger(block = {
            closeShare()
        })
    }

    /**
     * Reads the team id and the address strings; the "account" extra carries the team id.
     */
    private fun parseIntent() {
        if (intent == null) return
        teamId = intent.getStringExtra("account")
        addressTip = intent.getStringExtra("EXTRA_LOCATION_ADDRESS_TIP")
        addressDetail = intent.getStringExtra("EXTRA_LOCATION_ADDRESS_DETAIL")
        needSendMessageFirst = intent.getBooleanExtra("EXTRA_LOCATION_NEED_SEND_MESSAGE_FIRST",false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(code: String){
        if (!TextUtils.isEmpty(code)){
            if (code == "CLOSE_TEAM_LOCATION_SHARE_ACTIVITY") {
                closeShare()
            } else if (code == "CLOSE_TEAM_LOCATION_SHARE_ACTIVITY_AUTO") {

            }
        }
    }


    /**
     * Clears the active session and drops every pending handler task, including the delayed finish
     * and the refresh loop. It also unregisters the notification observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
        if (null != locationClient) {
            locationClient!!.stopLocation()
            locationClient!!.onDestroy()
            locationClient = null
        }
        NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        handler.removeCallbacksAndMessages(null)
        registerObserver(false)
    }

    /**
     * Clears the session the IM SDK treats as being viewed while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        mapView?.onPause()
        NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        isResumed = true
        // Marks the team session as the one being viewed while the screen is in front.
        NIMClient.getService(MsgService::class.java).setChattingAccount(teamId,SessionTypeEnum.Team)
    }

    /**
     * Stays true until the first fix arrives; that fix positions the camera and may announce the
     * user.
     */
    private var isFirstLocation = true

    /**
     * The first fix always passes, and later fixes within 2 seconds of lastCallbackTime are
     * dropped. For example, a fix at 100 s sets lastCallbackTime to 100, a fix at 101 s is dropped
     * and one at 102 s is handled. Later fixes are sent only while isClosing is false and at least
     * one friend is sharing, and then only to online users.
     */
    override fun onMyLocationChange(myLocation: Location?) {
        if (myLocation == null) return
        myLatLng = LatLng(myLocation.latitude, myLocation.longitude)
        "${myLocation.latitude}---${myLocation.longitude}"
        if (isFirstLocation) {
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng,16f))
            if (needSendMessageFirst) sendLocationNotification(myLatLng!!,true,true)
            isFirstLocation = false
        } else if (TimeUtils.getCurrentTimeSeconds() - lastCallbackTime < 2){
            return;
        } else{
            "Activity每次回调定位${TimeUtils.getCurrentTimeSeconds()}"
            if (isClosing) return
            lastCallbackTime = TimeUtils.getCurrentTimeSeconds()
            if (friendAccounts.size != 0) sendLocationNotification(myLatLng!!,true,true)
        }
    }

    /**
     * Animates a friend's avatar marker toward latLng. On the first call for an account no marker
     * exists yet, so one is created and its avatar is loaded asynchronously. Only inside that
     * callback is the marker stored in friendMarkers, given its first point and focused by the
     * camera. Later calls build a two-point segment from the track's last point to latLng and let
     * SmoothMoveMarker glide along it.
     */
    private fun setupFriendLocation(latLng: LatLng, account: String) {
        movePoints = mutableListOf()
        friendPoints = mutableListOf()
        smoothMarker = friendMarkers.get(account)
        // A new account gets this empty list as its stored track.
        if (friendTrackMap.get(account) == null) {
            friendTrackMap.put(account,friendPoints!!)
        } else {
            friendPoints = friendTrackMap.get(account)!!
        }
        if (smoothMarker == null) {
            smoothMarker = SmoothMoveMarker(aMap)
            val smoothMarker = this.smoothMarker
            val friendPoints = this.friendPoints
            val movePoints = this.movePoints
            //第一次定位时创建好友的Marker，之后点之间的移动不会执行这一步
            val userInfo = NimUserInfoCache.getInstance().getUserInfo(account)
            // With cached user info, the avatar is used when set and the default image otherwise;
            // without user info, the default image is loaded with a circle crop.
            if (userInfo != null) {
                var avatarUrl: String? = "https://static.example/bg_head_default2.png"
                if (!TextUtils.isEmpty(NimUserInfoCache.getInstance().getUserInfo(account).avatar)) {
                    avatarUrl = NimUserInfoCache.getInstance().getUserInfo(account).avatar
                }
                GlideImageRequest.create().forContext(this)
                    .asBitmap()
                    .override(72, 72)
                    .load(avatarUrl)
                    .execute { bitmap: Bitmap?, isRecycled: Boolean ->
                        if (isRecycled) return@execute
                        // Runs once the bitmap arrives: the avatar is drawn into a marker view and
                        // the marker is registered under the account.
                        val view : View = LayoutInflater.from(this).inflate(R.layout.location_friend_direction_view,null)
                        view.findViewById<ImageView>(R.id.iv_head).setImageBitmap(bitmap)
                        smoothMarker!!.setDescriptor(BitmapDescriptorFactory.fromView(view))
                        friendMarkers.put(account, smoothMarker!!)?.destroy()
                        //第一次定位，只调用一次
                        "${account}第一次定位"
                        // The first point is added to movePoints twice so the smooth move has a
                        // segment, from the point to itself, and the marker simply appears at
                        // latLng.
                        friendPoints!!.add(latLng)
                        movePoints!!.add(latLng)
                        movePoints!!.add(latLng)
                        val drivePoint = movePoints!![0]
                        // calShortestDistancePoint returns, as pair.first, the index of the list
                        // point nearest drivePoint. Both points are equal here, so the sublist
                        // starts at latLng either way.
                        val pair = SpatialRelationUtil.calShortestDistancePoint(movePoints, drivePoint)
                        movePoints!![pair.first] = drivePoint
                        val subList = movePoints!!.subList(pair.first, movePoints!!.size)
                        //这行移动当前的点
                        smoothMarker!!.setPoints(subList)
                        // The move is spread over a total duration of 2 for the whole sublist,
                        // however many points it holds.
                        smoothMarker!!.setTotalDuration(2)
                        smoothMarker!!.startSmoothMove()
                        // The zoom comes from zoomFor, based on the distance between the user and
                        // this friend.
                        aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,zoomFor(account)))
                    }
            } else {
                // Same flow as the branch above, but the default avatar is cropped to a circle
                // because the user info is not cached.
                GlideImageRequest.create().forContext(this)
                    .asBitmap()
                    .override(72, 72)
                    .circleCrop()
                    .load("https://static.example/bg_head_default2.png")
                    .execute { bitmap: Bitmap?, isRecycled: Boolean ->
                        if (isRecycled) return@execute
                        val view : View = LayoutInflater.from(this).inflate(R.layout.location_friend_direction_view,null)
                        view.findViewById<ImageView>(R.id.iv_head).setImageBitmap(bitmap)
                        smoothMarker!!.setDescriptor(BitmapDescriptorFactory.fromView(view))
                        friendMarkers.put(account, smoothMarker!!)?.destroy()
                        //第一次定位，只调用一次
                        "${account}第一次定位"
                        friendPoints!!.add(latLng)
                        movePoints!!.add(latLng)
                        movePoints!!.add(latLng)
                        val drivePoint = movePoints!![0]
                        val pair = SpatialRelationUtil.calShortestDistancePoint(movePoints, drivePoint)
                        movePoints!![pair.first] = drivePoint
                        val subList = movePoints!!.subList(pair.first, movePoints!!.size)
                        //这行移动当前的点
                        smoothMarker!!.setPoints(subList)
                        smoothMarker!!.setTotalDuration(2)
                        smoothMarker!!.startSmoothMove()
                        aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,zoomFor(account)))
                    }
            }
        } else {
            //第二次和第N次定位
            if (friendPoints!!.size == 0) {
                //重新定位,必须是第一次
                return
            }
            "$account" + "n次定位"
            //将上一次的最后一个点加到集合开头
            movePoints!!.add(friendPoints!![friendPoints!!.size - 1])
            movePoints!!.add(latLng)
            friendPoints!!.add(latLng)
            // Example: if the track ends at A and the new point is B, movePoints is [A, B]. Drive
            // point A is nearest to itself at index 0, so the sublist is [A, B] and the marker
            // glides from A to B.
            val drivePoint = movePoints!![0]
            //找到list当中，离着给定点最近的点
            val pair = SpatialRelationUtil.calShortestDistancePoint(movePoints, drivePoint)
            //用给定点替换最近的点
            movePoints!![pair.first] = drivePoint
            val subList = movePoints!!.subList(pair.first, movePoints!!.size)
            //    这行移动当前的点
            smoothMarker!!.setPoints(subList)
            smoothMarker!!.setTotalDuration(2)
            smoothMarker!!.startSmoothMove()
        }
    }

    //根据与好友的距离计算缩放级别

    fun zoomFor( account : String) : Float{
        // Picks a zoom from the straight-line distance in meters between the user and the
        // account's last position. Up to 10 km stays at 14, up to 100 km gives 10, up to 1000 km
        // gives 8, up to 10000 km gives 4, and anything beyond gives 1. Example: a friend 50 km
        // away gives 10. An empty or unknown account, or no own fix yet, keeps 14.
        var latLng : LatLng? = null
        if (!TextUtils.isEmpty(account)) {
            if (!friendLatLngMap.isEmpty() && friendLatLngMap.get(account) != null) {
                latLng = friendLatLngMap.get(account)!!
            }
        }

        var cZoom = 14.0f
        if (myLatLng != null && latLng != null) {
            val distance = AMapUtils.calculateLineDistance(myLatLng,latLng)
            //范围
            if (distance > 10000 && distance <= 100000) {
                cZoom = 10f
            }
            if (distance > 100000 && distance <= 1000000) {
                cZoom = 8f
            }
            if (distance > 1000000 && distance <= 10000000) {
                cZoom = 4f
            }
            if (distance > 10000000) {
                cZoom = 1f
            }
        }
        return cZoom
    }

    //发送位置自定义通知
    fun sendLocationNotification(curLatlng: LatLng, isEnter: Boolean, isSendToOnlineUserOnly: Boolean) {
        // Sends one team custom notification with the position as JSON, such as
        // {"id":5,"longitude":..,"latitude":..,"enter":true,"refuse":false}. The id 5 is what
        // isMatchingSession requires on the receiving side, and refuse is always false here.
        val notification = CustomNotification()
        notification.sessionId = teamId
        notification.sessionType = SessionTypeEnum.Team
        val config = CustomNotificationConfig()
        config.enablePush = false // 不推送
        config.enableUnreadCount = false // 不未读计数
        notification.config = config
        val json = JSONObject()
        json[KEY_ID] = 5
        json[KEY_LONGITUDE] = curLatlng.longitude
        json[KEY_LATITUDE] = curLatlng.latitude
        json[KEY_ENTER] = isEnter
        json[KEY_REFUSE] = false
        notification.content = json.toString()
        // True for live updates, so only online members receive them; closeShare passes false for
        // the exit message.
        notification.isSendToOnlineUserOnly = isSendToOnlineUserOnly
        NIMClient.getService<MsgService>(MsgService::class.java).sendCustomNotification(notification)
    }

    /**
     * 注册/注销自定义通知监听
     */
    private fun registerObserver(register: Boolean) {
        // Called with true at the end of initView and with false in onDestroy; the same observer
        // instance is used both times so that it can be removed.
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(customNotificationObserver, register)
    }

    /**
     * Handles every custom notification, but only those whose JSON has id 5 and whose session is
     * this team are processed. A missing key makes a non-null assertion throw, and the catch below
     * discards that notification.
     */
    @SuppressLint("CheckResult")
    private val customNotificationObserver = Observer<CustomNotification?> { notification ->
        try {
            val json: JSONObject? = parseNotification(notification)
            if (isMatchingSession(json,notification!!)) {
                val account = notification.fromAccount
                val isEnter = json!!.getBoolean(KEY_ENTER)!!
                val latitude = json.getDouble(KEY_LATITUDE)!!
                val longitude = json.getDouble(KEY_LONGITUDE)!!
                // Enter branch: stores the latest position and adds a first-time sharer to
                // friendAccounts and the avatar strip. It then records whether this is their first
                // location, animates their marker and broadcasts the state.
                if (isEnter) {
                    if (isClosing) return@Observer
                    val latLng = LatLng(latitude,longitude)
                    friendLatLngMap.set(account, latLng)
                    if (!friendAccounts.contains(account)) {
                        friendAccounts.add(account)
                        //添加头像到列表
                        if (NimUserInfoCache.getInstance().getUserInfo(account) != null) {
                            members.add(NimUserInfoCache.getInstance().getUserInfo(account))
                            adapter!!.notifyDataSetChanged()
                        } else {
                            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, object : RequestCallback<NimUserInfo> {
                                override fun onSuccess(info: NimUserInfo) {
                                    members.add(info)
                                    adapter!!.notifyDataSetChanged()
                                }

                                override fun onFailed(code: Int) {
                                }

                                override fun onException(exception: Throwable) {
                                }
                            })
                        }

                        // True only on the notification that first added the account; every later
                        // one sets it to false.
                        firstLocationMap[account] = true
                    } else {
                        firstLocationMap[account] = false
                    }

                    //动画
                    setupFriendLocation(friendLatLngMap.get(account)!!,account)

                    // Package-scoped broadcast carrying this event together with the full friend
                    // list, the first-location flags and the last positions, so receivers can
                    // rebuild the sharing state from one intent.
                    val intent = Intent()
                    intent.action = "com.zenrelor.iapp.location.team.share"
                    intent.setPackage(packageName)
                    val bundle = Bundle()
                    bundle.putDouble("EXTRA_LOCATION_LATITUDE", latitude)
                    bundle.putDouble("EXTRA_LOCATION_LONGITUDE", longitude)
                    bundle.putBoolean("EXTRA_LOCATION_FRIEND_EXIT", true)
                    bundle.putBoolean("EXTRA_LOCATION_FRIEND_FIRST_LOCATION", firstLocationMap[account] ?: false)
                    bundle.putString("EXTRA_LOCATION_ADDRESS_TIP", addressTip)
                    bundle.putString("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
                    bundle.putBoolean("EXTRA_LOCATION_ADDRESS_DISPLAY", false)
                    bundle.putString("account", account)
                    bundle.putSerializable("EXTRA_LIST_ACCOUNT", friendAccounts)
                    bundle.putSerializable("EXTRA_MAP_IS_FIRST_LOCATION", firstLocationMap)
                    bundle.putSerializable("EXTRA_MAP_FINAL_LOCATION_FRIEND", friendLatLngMap)
                    intent.putExtras(bundle)
                    sendBroadcast(intent)

                } else {
                    //对方检测已经退出
                    removeFriendMarker(account)
                    // Exit branch: the marker goes first, then a broadcast with the exit flag
                    // false and fixed 1.0 coordinates. The account is dropped from the lists only
                    // after that, so the broadcast still includes it.
                    val intent = Intent()
                    intent.action = "com.zenrelor.iapp.location.team.share"
                    intent.setPackage(packageName)
                    val bundle = Bundle()
                    bundle.putDouble("EXTRA_LOCATION_LATITUDE", 1.0)
                    bundle.putDouble("EXTRA_LOCATION_LONGITUDE", 1.0)
                    bundle.putBoolean("EXTRA_LOCATION_FRIEND_EXIT", false)
                    bundle.putBoolean("EXTRA_LOCATION_FRIEND_FIRST_LOCATION", firstLocationMap[account] ?: false)
                    bundle.putString("EXTRA_LOCATION_ADDRESS_TIP", addressTip)
                    bundle.putString("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
                    bundle.putBoolean("EXTRA_LOCATION_ADDRESS_DISPLAY", false)
                    bundle.putString("account", account)
                    bundle.putSerializable("EXTRA_LIST_ACCOUNT", friendAccounts)
                    bundle.putSerializable("EXTRA_MAP_IS_FIRST_LOCATION", firstLocationMap)
                    bundle.putSerializable("EXTRA_MAP_FINAL_LOCATION_FRIEND", friendLatLngMap)
                    intent.putExtras(bundle)
                    sendBroadcast(intent)

                    // An exit from an account that never entered changes nothing beyond the marker
                    // removal and the broadcast.
                    if (friendAccounts.contains(account)) {
                        //删除头像
                        "$account" + "出去啦"
                        friendAccounts.remove(account)
                        members.remove(NimUserInfoCache.getInstance().getUserInfo(account))
                        adapter!!.notifyDataSetChanged()
                        firstLocationMap.remove(account)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false for a null payload, and otherwise requires id 5 and this team's session. A
     * payload without an id throws on the assertion, and the observer catches it.
     */
    private fun isMatchingSession(json: JSONObject?, notification: CustomNotification): Boolean {
        return if (json == null) false else json.getInteger(KEY_ID)!! == 5 && notification.sessionId == teamId
    }


    /**
     * A null notification yields null; malformed content makes fastjson throw, and the observer
     * catches that too.
     */
    private fun parseNotification(notification: CustomNotification?): JSONObject? {
        return if (notification != null) {
            JSON.parseObject(notification.content)
        } else null
    }

    /**
     * Back keeps sharing running in the background instead of finishing the activity.
     */
    override fun onBackPressed() {
        moveToBackground()
    }

    /**
     * The back key goes to moveToBackground, and false is returned for every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveToBackground()
        }
        return false
    }
}
