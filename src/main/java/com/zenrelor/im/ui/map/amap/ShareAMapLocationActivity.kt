/*
 * Runs a real-time location-sharing screen on an AMap map: it shows the user's own position,
 * receives the other party's coordinates as NIM custom notifications, and animates a marker
 * carrying their avatar along the path between successive fixes. The user's own fixes from the
 * map's location layer are sent back to account as custom notifications while the other side is
 * sharing. A repeating handler task watches the time since the last received fix and ends the
 * share when the gap grows too large. Ending, whether by button, event or timeout, broadcasts a
 * state intent, posts a close event, sends an enter=false notification and finishes one second
 * later. The setup order in initView matters: account must be read before anything sends or
 * compares it, and aMap must exist before styling and listeners are attached.
 */
package com.zenrelor.im.ui.map.amap

import android.content.Intent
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
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import app.avatar.AvatarHelper
import app.avatar.TimeUtils
import app.contact.LatLonConverter
import app.appsettings.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import glide.GlideImageRequest
import message.TeamMessageFactory
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * Implementing OnMyLocationChangeListener lets the map's own location layer deliver fixes to
 * onMyLocationChange once initLocationStyle registers this activity.
 */
@Route(path = "/im/amap/real_time_share")
class ShareAMapLocationActivity: BaseActivity<BaseViewModel>(), AMap.OnMyLocationChangeListener {

    override fun initViewAndEvent() {
        trackEvent("iConnect_聊天页_实时定位页_访问")
        // Extras are read first so that account and isP2P are set before the map, the member list
        // and the notification observer use them.
        readIntentExtras()
        mapView = TextureMapView(this)
        findViewById<FrameLayout>(R.id.fly_map_container).addView(mapView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Passing null means no saved map state is restored when the map is created.
        mapView!!.onCreate(null)
        aMap = mapView!!.map
        initClickEvent()
        initLocationStyle()
        initMembers()
        initGeocodeSearch()
        // The observer is registered last, so a friend update can arrive only after the map,
        // adapter and geocoder it touches already exist.
        registerNotificationObserver(true)
    }

    override fun getLayoutId(): Int = R.layout.im_activity_map_share_location_team

    /**
     * 地图View
     */
    private var mapView: TextureMapView? = null

    /**
     * Value 是否共享结束
     */
    private var isSharingClosed = false

    /**
     * 好友是否退出
     */
    private var isFriendExit = false

    /**
     * 是否需要先发送一条消息
     */
    private var needSendMessageFirst = false

    /**
     * Taken from the "account" extra. It is the target of outgoing notifications, the sessionId
     * that incoming ones must match, the chatting account set in onResume and the key for avatar
     * lookups.
     */
    private var account: String? = null

    /**
     * 是否再前台
     */
    private var isResumed = false

    /**
     * 地理编码信息
     */
    private var geocodeSearch: GeocodeSearch? = null

    /**
     * InfoWindow view
     */
    private var infoWindowView: View? = null

    /**
     * Adapter over members, which starts with only the current user and gains the other party on
     * their first fix.
     */
    private var membersAdapter: ShareLocationToolbarAdapter? = null

    /**
     * 地址信息TextView
     */
    private var addressTextView: TextView? = null

    /**
     * 信息窗口中的头像
     */
    private var myHeadView: ImageView? = null

    /**
     * 我的坐标信息
     */
    private var myLatLng: LatLng? = null

    /**
     * Value 标识是否已发送过回调任务
     */
    private var isHandlerPosted = false

    /**
     * 平滑移动class
     */
    private var smoothMoveMarker: SmoothMoveMarker? = null

    /**
     * 好友坐标信息
     */
    private var friendLatLng: LatLng? = null

    /**
     * Taken from mapView in initView and dereferenced with !! afterwards, so initView must run
     * before any listener or notification can reach this code.
     */
    private var aMap: AMap? = null

    private var locationClient: AMapLocationClient? = null

    /**
     * 好友移动Marker view
     */
    private var directionHeadView: ImageView? = null

    /**
     * 好友移动Marker view
     */
    internal var smoothView: View? = null

    /**
     * 是否是首次定位
     */
    private var isFirstLocation = true

    /**
     * 好友是否首次定位
     */
    private var isFriendFirstLocation = true

    /**
     * Defaults to true and changes only for type 0 or 1. It selects the session type for the end
     * tip message and for setChattingAccount.
     */
    private var isP2P = true
    /**
     * 最新记录坐标的位置集合数据
     */
    private val trackPoints = ArrayList<LatLng>()
    /**
     * 地图最终显示的经过的轨迹数据
     */
    private val routePoints = ArrayList<LatLng>()
    /**
     * Set to TimeUtils.getCurrentTimeSeconds() on each received fix. locationRunnable is posted only after the first
     * such assignment, so the initial 0 is never compared.
     */
    private var lastLocationTime: Long = 0

    /**
     * Period, in milliseconds, between runs of locationRunnable.
     */
    private val checkIntervalMillis = 8000

    /**
     * Created without a looper argument, so it binds to the constructing thread's looper. It
     * carries both the watchdog and the delayed finish calls, and onDestroy removes all of them.
     */
    private val handler = Handler()

    /**
     * Index 0 is the current user, added in initMembers. The peer is appended on their first fix
     * and removed again on an enter=false notification.
     */
    private val members = ArrayList<NimUserInfo>()

    /**
     * addressTip and addressDetail come from the extras and are copied unchanged into every state
     * broadcast.
     */
    private var addressTip: String? = null

    private var addressDetail: String? = null

    /**
     * Acts as a watchdog. It re-posts itself before checking, so an exception in the check cannot
     * break the chain, and once started it runs every checkIntervalMillis until onDestroy clears
     * the handler.
     */
    private val locationRunnable: Runnable = object : Runnable {

        override fun run() {
            try {
                handler.postDelayed(this, checkIntervalMillis.toLong())

                /**
                 * 超过一定间隔时间没有收到对方位置，则结束共享
                 */
                val lastInterval = TimeUtils.getCurrentTimeSeconds() - lastLocationTime
                // The gap is measured in whatever unit TimeUtils.getCurrentTimeSeconds() returns. For example, a fix
                // at 100 followed by a check at 161 gives 61, which ends the share.
                if (lastInterval > 60) {
                    finishSharing()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 通知内容的字段名
     */
    private val keyType = "id"
    /**
     * These key names, with id = 2 marking a location message, must match on both sides:
     * sendLocationNotification writes them and the observer reads them.
     */
    private val keyLongitude = "longitude"
    private val keyLatitude = "latitude"
    private val keyEnter = "enter"
    private val keyRefuse = "refuse"
    private val keyData = "data"

    /**
     * 自动结束共享时会执行
     */
    private fun finishSharingAuto() {
        // Does the same as finishSharing but posts no end tip message; the
        // CLOSE_LOCATION_SHARE_ACTIVITY_AUTO event triggers it.
        isSharingClosed = true
        val intent = Intent()
        intent.action = "com.zenrelor.iapp.location.share"
        intent.setPackage(packageName)
        // The broadcast carries 1 for both coordinates and false for friend exit, the same shape
        // as finishSharing and the peer-stopped branch.
        intent.putExtra("EXTRA_LOCATION_LATITUDE", 1)
        intent.putExtra("EXTRA_LOCATION_LONGITUDE", 1)
        intent.putExtra("EXTRA_LOCATION_FRIEND_EXIT", false)
        intent.putExtra("EXTRA_LOCATION_FRIEND_FIRST_LOCATION", isFriendFirstLocation)
        intent.putExtra("EXTRA_LOCATION_ADDRESS_TIP", addressTip)
        intent.putExtra("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
        intent.putExtra("account", account)
        sendBroadcast(intent)
        // Tells the floating small window, opened by moveToBackgroundSmall, to close.
        EventBusHelper.post("CLOSE_SMALL_LOCATION")

        // A (0,0) point with enter=false tells the peer that sharing ended; delivery is not
        // limited to online users.
        sendLocationNotification(LatLng(0.0, 0.0), false, false)

        // finish runs one second later. Any handler work still pending at destruction is removed
        // in onDestroy.
        handler.postDelayed({
            finish()
        }, 1000)
    }

    /**
     * Builds a two-point segment and animates the peer's marker along it over 2 seconds. On the
     * first fix both points are the same, so the marker appears in place and the camera jumps to
     * the peer. On later fixes it moves from the last entry of routePoints to the new point: with
     * routePoints ending at A, a fix at B animates A to B and appends B.
     */
    private fun moveFriendMarker(curLatlng: LatLng) {
        val points = ArrayList<LatLng>()
        // True on the first fix after opening and again after the peer stops sharing, so a new
        // SmoothMoveMarker is created each time sharing resumes.
        if (isFriendFirstLocation) {
            routePoints.add(curLatlng)
            points.add(curLatlng)
            points.add(curLatlng)
            //声明 SmoothMarker 对象
            smoothMoveMarker = SmoothMoveMarker(aMap)
            // The marker view is inflated only once and then reused; its iv_head image receives
            // the avatar.
            if (smoothView == null) {
                smoothView = LayoutInflater.from(this).inflate(R.layout.location_friend_direction_view, null)
                directionHeadView = smoothView!!.findViewById(R.id.iv_head)
            }

            val userInfo = NimUserInfoCache.getInstance().getUserInfo(account)
            // Loading is asynchronous: the marker gets the 72x72 circle-cropped avatar as its icon
            // only when it arrives, and setDescriptor is skipped if loading fails.
            GlideImageRequest.create().forContext(this).
                    asBitmap().
                    circleCrop().
                    override(72, 72).
                    load(AvatarHelper.getAvatarOrDefault(userInfo)).
                    execute<android.graphics.Bitmap> { resource, isFailedLoad ->
                        if (!isFailedLoad) {
                            directionHeadView?.setImageBitmap(resource)
                            smoothMoveMarker!!.setDescriptor(BitmapDescriptorFactory.fromView(smoothView))
                        }
                    }

            //取轨迹点的第一个点 裁剪轨迹
            val last = points[0]
            //设置轨迹的点集合
            val startPoint = SpatialRelationUtil.calShortestDistancePoint(points, last)
            // The first item of the returned pair is used as an index into points. That slot is
            // overwritten with points[0] and the list is cut from there before being passed to
            // setPoints.
            points.set(startPoint.first, last)
            val drivePoints = points.subList(startPoint.first, points.size)
            smoothMoveMarker!!.setPoints(drivePoints)
            //设置平滑移动的总时间  单位秒
            smoothMoveMarker!!.setTotalDuration(2)
            //开始移动
            smoothMoveMarker!!.startSmoothMove()
            //将地图移动到好友位置
            aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, getZoomLevel()))
        } else {
            // Reads the last route point, so routePoints must be non-empty; the first-fix branch
            // always adds one before this branch can run.
            points.add(routePoints[routePoints.size - 1])
            points.add(curLatlng)
            routePoints.add(curLatlng)
            // Created lazily if missing, with the same view and avatar loading as in the first-fix
            // branch.
            if (smoothMoveMarker == null) {
                //声明 SmoothMarker 对象
                smoothMoveMarker = SmoothMoveMarker(aMap)
                if (smoothView == null) {
                    smoothView = LayoutInflater.from(this).inflate(R.layout.location_friend_direction_view, null)
                    directionHeadView = smoothView!!.findViewById(R.id.iv_head)
                }

                val userInfo = NimUserInfoCache.getInstance().getUserInfo(account)
                GlideImageRequest.create().forContext(this).
                        asBitmap().
                        circleCrop().
                        override(72, 72).
                        load(AvatarHelper.getAvatarOrDefault(userInfo)).
                        execute<android.graphics.Bitmap> { resource, isFailedLoad ->
                            if (!isFailedLoad) {
                                directionHeadView?.setImageBitmap(resource)
                                smoothMoveMarker!!.setDescriptor(BitmapDescriptorFactory.fromView(smoothView))
                            }
                        }
            }
            //取轨迹点的第一个点 裁剪轨迹
            val last = points[0]
            //设置轨迹的点集合
            val startPoint = SpatialRelationUtil.calShortestDistancePoint(points, last)
            // Unlike the first-fix branch, this path does not move the camera, so the user's own
            // pan and zoom are kept.
            points.set(startPoint.first, last)
            val drivePoints = points.subList(startPoint.first, points.size)
            smoothMoveMarker!!.setPoints(drivePoints)
            //设置平滑移动的总时间  单位秒
            smoothMoveMarker!!.setTotalDuration(2)
            //开始移动
            smoothMoveMarker!!.startSmoothMove()
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClickEvent() {
        findViewById<ImageView>(R.id._iv_back).clickWithTrigger {
            // Only minimizes to the small window; sharing keeps running.
            moveToBackgroundSmall()
        }
        findViewById<ImageView>(R.id._iv_location).clickWithTrigger {
            // Recentres on the user's own position at a zoom that depends on the distance to the
            // peer.
            aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, getZoomLevel()))
        }
        findViewById<ImageView>(R.id._iv_end_location).clickWithTrigger {
            finishSharing()
        }
    }

    /**
     * 发送一条结束会话的本地消息
     */
    private fun sendEndTipMessage() {
        // The session type follows isP2P. The tip message is passed on through EventCenter rather
        // than kept here.
        var sessionTypeEnum = if (isP2P) SessionTypeEnum.P2P else SessionTypeEnum.Team
        val tipMessage = TeamMessageFactory.getInstance().createTipMessage(account, sessionTypeEnum)
        EventBusHelper.post(LocationEndTipMessageEvent(tipMessage))
    }

    /**
     * 结束平滑移动
     */
    private fun stopSmoothMove() {
        // The marker is destroyed but the reference is kept. The next enter notification finds
        // isFriendFirstLocation true and replaces it.
        smoothMoveMarker?.stopMove()
        smoothMoveMarker?.destroy()
    }

    private fun parseNotification(notification: CustomNotification?): JSONObject? {
        // A null notification gives null; otherwise the content is parsed with fastjson, and a
        // parse failure throws into the observer's catch.
        return if (notification != null) JSON.parseObject(notification.content) else null
    }

    private fun initMembers() {
        // The current user always comes first, so the toolbar shows them before any peer arrives.
        members.add(NimUserInfoCache.getInstance().getUserInfo(AccountCache.getAccount()))

        findViewById<RecyclerView>(R.id._rcv_share_members).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        membersAdapter = ShareLocationToolbarAdapter(members, this)
        findViewById<RecyclerView>(R.id._rcv_share_members).adapter = membersAdapter
        // Compares the tapped entry's account. The peer pans the camera to friendLatLng and the
        // current user to myLatLng, both at zoom 16; any other entry does nothing.
        membersAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (members != null) {
                if (account == members[position].account) {

                    aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(friendLatLng, 16f))
                } else if (members[position].account == AccountCache.getAccount()) {

                    aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 16f))

                }
            }
        }
    }

    /**
     * 退到后台
     */
    private fun moveToBackgroundSmall() {
        // Does nothing until onResume has set isResumed.
        if (!isResumed) {
            return
        }
        // moveTaskToBack(true) sends the whole task back even when this activity is not its root;
        // the SHOW_SMALL_LOCATION event asks for the floating window.
        moveTaskToBack(true)
        EventBusHelper.post("SHOW_SMALL_LOCATION")
    }

    private fun readIntentExtras() {
        if (intent == null) return

        account = intent.getStringExtra("account")
        addressTip = intent.getStringExtra("EXTRA_LOCATION_ADDRESS_TIP")
        addressDetail = intent.getStringExtra("EXTRA_LOCATION_ADDRESS_DETAIL")
        needSendMessageFirst = intent.getBooleanExtra("EXTRA_LOCATION_NEED_SEND_MESSAGE_FIRST", false)
        // 0 means P2P and 1 means team; any other value, or a missing extra that reads as -1,
        // keeps the current isP2P.
        if(intent.getIntExtra("type", -1) == 0 ) {
            isP2P = true
        } else if(intent.getIntExtra("type", -1) == 1 ) {
            isP2P = false
        }
    }

    /**
     * 注册/注销消息通知观察者
     */
    private fun registerNotificationObserver(isRegister: Boolean) {
        // The same observer instance is passed for registering and unregistering, so the false
        // call in onDestroy removes exactly what initView added.
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(notificationObserver, isRegister)
    }

    private fun isLocationMessage(json: JSONObject?, customNotification: CustomNotification): Boolean {
        return if (json == null) false else {
            // A notification counts only if its id field is 2 and it came from this screen's
            // account. A missing id throws at !!, and the observer's catch handles it.
            json.getInteger(keyType)!! == 2 && customNotification.sessionId == account
        }

    }

    /**
     * 初始化地图事件
     */
    private fun initMapListeners() {
        // Tapping the peer's moving marker starts a reverse-geocode of friendLatLng within 200 m
        // in AMap coordinates. It returns false so the map's default handling, including the info
        // window, still runs; taps on any other marker return true and are consumed.
        aMap!!.setOnMarkerClickListener { marker ->

            if (smoothMoveMarker != null && smoothMoveMarker!!.marker.id == marker.id) {
                val latLng = friendLatLng

                //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
                val latLonPoint = LatLonConverter.toLatLonPoint(latLng!!)
                val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)

                /**
                 * 异步获取逆地理编码结果
                 */
                geocodeSearch!!.getFromLocationAsyn(query)
                return@setOnMarkerClickListener false
            }
            true
        }

        /**
         * 好友 Marker 的信息窗口
         */
        aMap!!.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                // For any other marker it returns infoWindowView as it stands, which may still be
                // null.
                if (smoothMoveMarker == null || marker.id != smoothMoveMarker!!.marker.id) {
                    return infoWindowView
                }
                // Inflated once; addressTextView and myHeadView are cached here for
                // onRegeocodeSearched to fill.
                if (infoWindowView == null) {
                    infoWindowView = LayoutInflater.from(this@ShareAMapLocationActivity).inflate(R.layout.marker_amap_infowindow, null)

                    addressTextView = infoWindowView?.findViewById(R.id.tv_address)
                    myHeadView = infoWindowView?.findViewById(R.id.iv_nick)
                }

                return infoWindowView
            }

            override fun getInfoContents(marker: Marker): View? {
                // Returning null leaves all content to getInfoWindow.
                return null
            }
        })


        aMap!!.setOnMapClickListener {
            // Tapping empty map closes the peer's info window if it is open.
            if (smoothMoveMarker != null && smoothMoveMarker!!.marker.isInfoWindowShown) {
                smoothMoveMarker!!.marker.hideInfoWindow()
            }
        }
    }

    /**
     * 初始化查询经纬度监听器
     */
    private fun initGeocodeSearch() {
        // Queries are started only from marker taps in initMapListeners; results arrive in the
        // listener below.
        geocodeSearch = GeocodeSearch(this)
        geocodeSearch!!.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            /**
             * 逆地理编码回调
             */
            override fun onRegeocodeSearched(result: RegeocodeResult?,
                                             rCode: Int) {
                // rCode is not checked, but a missing result or address leaves the label as it is.
                // Otherwise the formatted address goes into the info window label, and the avatar
                // for account is loaded into myHeadView.
                val address = result?.regeocodeAddress ?: return
                addressTextView!!.text = address.formatAddress

                val userInfo = NimUserInfoCache.getInstance().getUserInfo(account)
                GlideImageRequest.of(myHeadView).forContext(this@ShareAMapLocationActivity)
                        .load(AvatarHelper.getAvatarOrDefault(userInfo)).execute()
            }

            /**
             * 地理编码回调
             */
            override fun onGeocodeSearched(result: GeocodeResult,
                                           rCode: Int) {
            }
        })
    }

    /**
     * Runs for each incoming custom notification. The whole body is inside try, so malformed
     * content or missing fields are printed and ignored.
     */
    private val notificationObserver = Observer<CustomNotification> { message ->
        try {
            val json = parseNotification(message)

            if (isLocationMessage(json, message)) {
                // enter, latitude and longitude are all required; any missing one throws at !!.
                val enter = json!!.getBoolean(keyEnter)!!
                val latLngData = json.getDouble(keyLatitude)!!
                val lngData = json.getDouble(keyLongitude)!!

                if (enter) {  //对方位置分享状态  enter-开始分享
                    // Once this side has ended sharing, late positions from the peer are ignored.
                    if (!isSharingClosed) {
                        // Here true marks the peer as actively sharing; onMyLocationChange reads
                        // it to decide whether to keep sending the user's own fixes.
                        isFriendExit = true

                        friendLatLng = LatLng(latLngData, lngData)
                        moveFriendMarker(friendLatLng!!)

                        lastLocationTime = TimeUtils.getCurrentTimeSeconds().toLong()
                        // Every fix passes here, but the flag ensures only one chain of
                        // locationRunnable is ever started.
                        if (!isHandlerPosted) {
                            isHandlerPosted = true
                            handler.postDelayed(locationRunnable, 0)
                        }

                        val intent = Intent()
                        intent.action = "com.zenrelor.iapp.location.share"
                        intent.setPackage(packageName)
                        // On each fix the broadcast carries the real coordinates as doubles and
                        // friend exit as true.
                        intent.putExtra("EXTRA_LOCATION_LATITUDE", latLngData)
                        intent.putExtra("EXTRA_LOCATION_LONGITUDE", lngData)
                        intent.putExtra("EXTRA_LOCATION_FRIEND_EXIT", true)
                        intent.putExtra("EXTRA_LOCATION_FRIEND_FIRST_LOCATION", isFriendFirstLocation)
                        intent.putExtra("EXTRA_LOCATION_ADDRESS_TIP", addressTip)
                        intent.putExtra("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
                        intent.putExtra("account", account)
                        sendBroadcast(intent)

                        // Adds the peer to the toolbar once per sharing session. The flag is
                        // cleared after the broadcast, so the first broadcast still reports first
                        // location as true.
                        if (isFriendFirstLocation) {
                            members.add(NimUserInfoCache.getInstance().getUserInfo(account))
                            membersAdapter!!.notifyDataSetChanged()
                            isFriendFirstLocation = false
                        }
                    }
                } else {
                    isFriendExit = false
                    // Resetting the flag makes the next enter notification rebuild the marker and
                    // add the member again.
                    isFriendFirstLocation = true
                    stopSmoothMove()
                    // ArrayList.remove matches by equals, so this removes the peer only if the
                    // cache returns an object equal to the one added.
                    members.remove(NimUserInfoCache.getInstance().getUserInfo(account))
                    membersAdapter!!.notifyDataSetChanged()
                    val intent = Intent()
                    intent.action = "com.zenrelor.iapp.location.share"
                    intent.setPackage(packageName)
                    intent.putExtra("EXTRA_LOCATION_LATITUDE", 1)
                    intent.putExtra("EXTRA_LOCATION_LONGITUDE", 1)
                    intent.putExtra("EXTRA_LOCATION_FRIEND_EXIT", false)
                    intent.putExtra("EXTRA_LOCATION_FRIEND_FIRST_LOCATION", isFriendFirstLocation)
                    intent.putExtra("EXTRA_LOCATION_ADDRESS_TIP", addressTip)
                    intent.putExtra("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
                    intent.putExtra("account", account)
                    sendBroadcast(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Own-location updates come every 2000 ms with display type 5, and the stroke and fill of the
     * accuracy circle are fully transparent.
     */
    private fun initLocationStyle() {
        val myLocationStyle = MyLocationStyle()

        /**
         * 定位间隔
         */
        myLocationStyle.interval(2000)

        /**
         * 设置定位蓝点的展示模式
         */
        myLocationStyle.myLocationType(5)

        /**
         * 自定义精度范围stroke
         */
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        //自定义精度范围fill
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        aMap!!.myLocationStyle = myLocationStyle

        /**
         * 开启定位蓝点
         */
        aMap!!.isMyLocationEnabled = true

        aMap!!.uiSettings.isZoomControlsEnabled = false
        aMap!!.uiSettings.isScaleControlsEnabled = true

        // The map delivers the user's own fixes to onMyLocationChange in this activity.
        aMap!!.setOnMyLocationChangeListener(this)

        aMap!!.uiSettings.isTiltGesturesEnabled = false

        // The map listeners are installed only from here, so they exist only after
        // initLocationStyle has run.
        initMapListeners()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(code: String) {
        // Empty codes and unrecognised codes are ignored.
        if (!TextUtils.isEmpty(code)) {
            when (code) {
                "CLOSE_LOCATION_SHARE_ACTIVITY" -> {
                    finishSharing()
                }
                "CLOSE_LOCATION_SHARE_ACTIVITY_AUTO" -> {
                    finishSharingAuto()
                }
            }
        }
    }

    /**
     * 释放资源
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mapView != null) {
            mapView!!.onDestroy()
        }

        if (locationClient != null) {
            locationClient!!.stopLocation()
            locationClient!!.onDestroy()
            locationClient = null
        }

        // Clears the chatting account, as onPause also does.
        NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        // Removes the watchdog and any pending delayed finish.
        handler.removeCallbacksAndMessages(null)

        /**
         * 解除消息观察者
         */
        registerNotificationObserver(false)
        // Resets the flag so that onMyLocationChange stops sending.
        isFriendExit = false
    }

    /**
     * 当定位发生变化时，修改Marker的位置
     */
    override fun onMyLocationChange(location: Location) {
        myLatLng = LatLng(location.latitude, location.longitude)

        // The first fix centres the camera at zoom 16 and sends one notification limited to online
        // users, but only when the caller asked for it.
        if (isFirstLocation) {
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 16f))
            if (needSendMessageFirst) {
                sendLocationNotification(myLatLng!!, true, true)
            }
            isFirstLocation = false
        } else {
            // Later fixes are sent only while the peer is sharing, which at the 2000 ms interval
            // is about one notification every two seconds.
            if (isFriendExit) {
                sendLocationNotification(myLatLng!!, true, true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
        NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()


        // Allows moveToBackgroundSmall to act.
        isResumed = true
        // Marks account as the current chat, as a user or a team depending on isP2P; onPause and
        // onDestroy clear it.
        if(isP2P) {
            NIMClient.getService(MsgService::class.java).setChattingAccount(account, SessionTypeEnum.P2P)
        } else {
            NIMClient.getService(MsgService::class.java).setChattingAccount(account, SessionTypeEnum.Team)
        }

    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * 向对方发送位置通知
     */
    fun sendLocationNotification(curLatlng: LatLng, isEnter: Boolean, isSendToOnlineUserOnly: Boolean) {
        val notification = CustomNotification()
        notification.sessionId = account
        // Addressed to account with the P2P session type. Push and unread counting are turned off,
        // so nothing shows as a message.
        notification.sessionType = SessionTypeEnum.P2P
        val config = CustomNotificationConfig()
        config.enablePush = false
        config.enableUnreadCount = false
        notification.config = config
        // Writes the JSON that isLocationMessage and the observer read: id 2, longitude, latitude,
        // enter, and refuse always false.
        val json = JSONObject()
        json.put(keyType, 2)
        json.put(keyLongitude, curLatlng.longitude)
        json.put(keyLatitude, curLatlng.latitude)
        json.put(keyEnter, isEnter)
        json.put(keyRefuse, false)

        notification.content = json.toString()
        notification.isSendToOnlineUserOnly = isSendToOnlineUserOnly
        NIMClient.getService(MsgService::class.java).sendCustomNotification(notification)
    }

    /**
     * Picks a zoom from the straight-line distance in metres: 14 when either point is null or the
     * distance is at most 10 km, 10 up to 100 km, 8 up to 1000 km, 4 up to 10000 km, and 1 beyond
     * that. For example, 50000 m gives 10 and 500000 m gives 8.
     */
    fun getZoomLevel(): Float {
        var zoom = 14f
        if (myLatLng != null && friendLatLng != null) {
            val distance = AMapUtils.calculateLineDistance(myLatLng, friendLatLng)
            if (distance > 10000 && distance <= 100000) {
                zoom = 10f
            }
            if (distance > 100000 && distance <= 1000000) {
                zoom = 8f
            }
            if (distance > 1000000 && distance <= 1.0E7f) {
                zoom = 4f
            }
            if (distance > 1.0E7f) {
                zoom = 1f
            }
        }
        return zoom
    }

    /**
     * 手动结束共享时会执行
     */
    private fun finishSharing() {
        // Unlike finishSharingAuto, this also posts the end tip message before notifying the peer.
        isSharingClosed = true
        val intent = Intent()
        intent.action = "com.zenrelor.iapp.location.share"
        intent.setPackage(packageName)
        intent.putExtra("EXTRA_LOCATION_LATITUDE", 1)
        intent.putExtra("EXTRA_LOCATION_LONGITUDE", 1)
        intent.putExtra("EXTRA_LOCATION_FRIEND_EXIT", false)
        intent.putExtra("EXTRA_LOCATION_FRIEND_FIRST_LOCATION", isFriendFirstLocation)
        intent.putExtra("EXTRA_LOCATION_ADDRESS_TIP", addressTip)
        intent.putExtra("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
        intent.putExtra("account", account)
        sendBroadcast(intent)
        EventBusHelper.post("CLOSE_SMALL_LOCATION")
        sendEndTipMessage()
        sendLocationNotification(LatLng(0.0, 0.0), false, false)
        handler.postDelayed({
            finish()
        }, 1000)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key minimizes instead of closing. super is not called and false is returned, so
        // the default back handling in onKeyDown is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveToBackgroundSmall()
        }
        return false
    }

    override fun initStatusBar() {
        BarUtil.setStatusBarLightIcons(this)
    }
}
