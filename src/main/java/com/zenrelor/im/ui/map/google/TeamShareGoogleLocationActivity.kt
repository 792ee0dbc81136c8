/*
 * Shows a Google map on which members of one team share their live positions through NIM custom
 * notifications. The activity's own fused-location fixes go to the team as notifications with id 5
 * and enter true. Incoming notifications for the same team update friend markers, the bottom
 * member strip and an in-app broadcast. closeShare sends a final enter-false notification, posts
 * EventBus strings and finishes after a delay. Setup runs in initViewAndEvent, then onStart
 * connects the GoogleApiClient, and onConnected starts updates while onMapReady stores the map.
 * memberAccounts, memberInfos, markers, friendLatLngs and firstLocationFlags are shared by the
 * observer, the marker code and the broadcasts.
 */
package com.zenrelor.im.ui.map.google

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.maps.AMapUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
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
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.im.R
import com.zenrelor.im.event.LocationEndTipMessageEvent
import com.zenrelor.im.event.LocationSharingMessageEvent
import com.zenrelor.im.ui.map.adapter.ShareLocationToolbarAdapter
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.impl.attachment.type.LocationSharingAttachment
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

import java.io.IOException
import java.util.Locale

import org.greenrobot.eventbus.ThreadMode

import app.avatar.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import glide.GlideImageRequest
import android.graphics.Bitmap
import logging.Logger
import message.TeamMessageFactory
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * Routed activity that is map callback, location listener and GoogleApiClient connection listener
 * at once, so the map, fused updates and connection state all arrive as calls on this instance.
 */
@Route(path = "/im/gmap/team_real_time_share")
class TeamShareGoogleLocationActivity : BaseActivity<BaseViewModel>(), OnMapReadyCallback,
    LocationListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set true in onResume; exitToBackground does nothing before the first onResume.
     */
    private var isForeground = false

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var teamId: String? = null
    private var addressDetail: String? = null
    private var addressTip: String? = null
    private var currentLocation: Location? = null
    /**
     * Null until the last known location or the first update arrives; readers guard it with ?.let
     * or rely on onConnected having set it first.
     */
    private var currentLatLng: LatLng? = null
    private var mapView: MapView? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Set by closeShare. Once true, incoming enter notifications are ignored and own fixes still
     * move currentLatLng but are no longer sent.
     */
    private var isClosed: Boolean = false
    /**
     * Read from the EXTRA_SEND_MESSAGE intent extra; when true, a successful place lookup also
     * posts a chat location message.
     */
    private var shouldSendMessage: Boolean = false
    private var googleApiClient: GoogleApiClient? = null
    private var googleMap: GoogleMap? = null
    private var placesClient: PlacesClient? = null
    /**
     * Seconds value from TimeUtils of the last fix actually sent, used by the 5-second throttle in
     * onLocationChanged.
     */
    private var lastLocationUpdate: Int = 0

    private var locationLookupThread: LocationLookupThread? = null

    private var lastHeartbeatTime = 0L
    private val timerIntervalMs = 8000L//间隔时间MS
    /**
     * Created on first use on the main looper; closeShare posts the delayed finish here and
     * onDestroy clears every pending callback.
     */
    private val handler by lazy { Handler(mainLooper) }

    /**
     * Set true when a friend marker is tapped and read by LocationLookupThread. onDestroy clears
     * it, so a thread that starts later skips the geocode.
     */
    private var isLocating: Boolean = false
    private var memberAdapter: ShareLocationToolbarAdapter? = null
    private var friendMarker: Marker? = null
    private var markerOptions: MarkerOptions? = null
    /**
     * Backing list of the member adapter; the adapter holds this same list, so mutations plus
     * notifyDataSetChanged refresh it. Index 0 is the own user added in initMembers.
     */
    private val memberInfos: ArrayList<NimUserInfo> = ArrayList()

    /**
     * These JSON keys are written by sendLocationNotification and read by the observer, so both
     * ends of the protocol depend on them matching.
     */
    private val keyId = "id"
    private val keyLongitude = "longitude"
    private val keyLatitude = "latitude"
    private val keyEnter = "enter"
    private val keyRefuse = "refuse"

    /**
     * Accounts of remote members only; the contains check before add keeps each account at most
     * once.
     */
    private val memberAccounts: ArrayList<String> = ArrayList()  //地图界面member的uid
    private val markers = hashMapOf<String, Marker>() //用来存放团队的marker

    /**
     * True only after the notification that first added an account, false after later ones,
     * removed when the member leaves.
     */
    private val firstLocationFlags = hashMapOf<String, Boolean>() //是否第一次收到好友的坐标
    private val friendLatLngs = hashMapOf<String, LatLng>() //每一个朋友的位置

    private val placeId = "INSERT_PLACE_ID_HERE"

    /**
     * Called for every custom notification while registered. Messages that are not id 5 for teamId
     * are dropped. Otherwise the enter flag picks the join/update path or the leave path. Missing
     * keys make the !! reads throw, and the catch below swallows that.
     */
    private val customNotificationObserver = Observer<CustomNotification> { notification ->
        //捕获异常，防止崩溃
        try {
            //解析notification里面的参数
            val json = parseContent(notification)
            if (isShareMessage(json, notification)) {
                val fromAccount = notification.fromAccount
                // fastjson's getBoolean/getDouble return boxed values that are null when the key
                // is absent, so the !! here turns a malformed payload into an exception handled by
                // the catch.
                val enter = json!!.getBoolean(keyEnter)!!
                val latitude = json.getDouble(keyLatitude)!!
                val longitude = json.getDouble(keyLongitude)!!

                //收到好友的坐标
                if (enter) {
                    //为true说明是某好友在分享位置
                    if (isClosed) return@Observer
                    "Activity每次回调定位222${TimeUtils.getCurrentTimeSeconds()}${fromAccount}"

                    val latLng = LatLng(latitude, longitude)

                    // Stored before updateFriendMarker so that zoomFor and the marker-click lookup
                    // can find this account's position.
                    friendLatLngs[fromAccount!!] = latLng

                    //以最新的分享地址信息 更新底部成员列表
                    if (!memberAccounts.contains(fromAccount)) {
                        //第一次遇到此人位置信息
                        memberAccounts.add(fromAccount)
                        // Cached info is used at once; otherwise it is fetched remotely and the
                        // member strip updates on success. On failure or exception the account
                        // stays in memberAccounts with no entry in memberInfos.
                        if (NimUserInfoCache.getInstance().getUserInfo(fromAccount) != null) {
                            memberInfos.add(NimUserInfoCache.getInstance().getUserInfo(fromAccount))
                            memberAdapter!!.notifyDataSetChanged()
                        } else {
                            NimUserInfoCache.getInstance()
                                .getUserInfoFromRemote(fromAccount, object : RequestCallback<NimUserInfo> {
                                    override fun onSuccess(param: NimUserInfo) {
                                        memberInfos.add(param)
                                        memberAdapter!!.notifyDataSetChanged()
                                    }

                                    override fun onFailed(code: Int) {

                                    }

                                    override fun onException(exception: Throwable) {

                                    }

                                })

                        }
                        // Marks this as the account's first position, which the broadcast below
                        // passes on as EXTRA_LOCATION_FRIEND_FIRST_LOCATION.
                        firstLocationFlags[fromAccount] = true
                    } else {
                        //非第一次遇到此人位置信息
                        firstLocationFlags[fromAccount] = false
                    }

                    //更新每个好友的marker
                    updateFriendMarker(latLng, fromAccount)


                    //发送广播： 好友加入分享
                    Intent().apply {
                        // Join/update broadcast. It carries the friend's coordinates, this side's
                        // address strings and the shared account list and maps.
                        action = "com.zenrelor.iapp.location.team.share"
                        // setPackage limits delivery to receivers inside this app.
                        setPackage(packageName)
                        Bundle().apply {
                            putDouble("EXTRA_LOCATION_LATITUDE", latitude)
                            putDouble("EXTRA_LOCATION_LONGITUDE", longitude)
                            putBoolean("EXTRA_LOCATION_FRIEND_EXIT", true)
                            // Falls back to false when the account has no flag.
                            var b = firstLocationFlags[fromAccount];
                            if (b == null) b = false
                            putBoolean("EXTRA_LOCATION_FRIEND_FIRST_LOCATION", b)
                            putString("EXTRA_LOCATION_ADDRESS_TIP", addressTip)
                            putString("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
                            putString("account", fromAccount)
                            putSerializable("EXTRA_LIST_ACCOUNT", memberAccounts)
                            putSerializable("EXTRA_MAP_IS_FIRST_LOCATION", firstLocationFlags)
                            putSerializable("EXTRA_MAP_FINAL_LOCATION_FRIEND", friendLatLngs)
                        }.run {
                            putExtras(this)
                        }
                    }.run {
                        sendBroadcast(this)
                    }
                } else {
                    //为false说明是某好友在取消分享位置
                    removeFriendMarker(fromAccount!!)

                    //发送广播： 好友退出分享
                    Intent().apply {
                        action = "com.zenrelor.iapp.location.team.share"
                        // setPackage limits delivery to receivers inside this app.
                        setPackage(packageName)
                        Bundle().apply {
                            // The leave broadcast reuses the same action and extras with fixed
                            // coordinates 1.0/1.0. EXTRA_LOCATION_FRIEND_EXIT is false here and
                            // true on the join path.
                            putDouble("EXTRA_LOCATION_LATITUDE", 1.0)
                            putDouble("EXTRA_LOCATION_LONGITUDE", 1.0)
                            putBoolean("EXTRA_LOCATION_FRIEND_EXIT", false)
                            var b = firstLocationFlags[fromAccount];
                            if (b == null) b = false
                            putBoolean("EXTRA_LOCATION_FRIEND_FIRST_LOCATION", b)
                            putString("EXTRA_LOCATION_ADDRESS_TIP", addressTip)
                            putString("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
                            putString("account", fromAccount)
                            putSerializable("EXTRA_LIST_ACCOUNT", memberAccounts)
                            putSerializable("EXTRA_MAP_IS_FIRST_LOCATION", firstLocationFlags)
                            putSerializable("EXTRA_MAP_FINAL_LOCATION_FRIEND", friendLatLngs)
                        }.run {
                            putExtras(this)
                        }
                    }.run {
                        sendBroadcast(this)
                    }
                    // Member-list cleanup runs only after sendBroadcast. The memberInfos removal
                    // matches whatever object the cache currently returns for the account.
                    if (memberAccounts.contains(fromAccount)) {
                        memberAccounts.remove(fromAccount)
                        memberInfos.remove(NimUserInfoCache.getInstance().getUserInfo(fromAccount!!))
                        memberAdapter!!.notifyDataSetChanged()
                        firstLocationFlags.remove(fromAccount)
                    }
                }
            }
        } catch (e: Exception) {
            "app异常：$e"
            // Any exception from parsing or the !! reads ends up here, so one bad notification
            // does not stop the observer.
            e.printStackTrace()
        }
    }

    private val heartbeatRunnable: Runnable = object : Runnable {
        override fun run() {//每八秒执行
            try {
                handler.postDelayed(this, timerIntervalMs)
                "${TimeUtils.getCurrentTimeSeconds()}----$lastHeartbeatTime---"
                if (TimeUtils.getCurrentTimeSeconds() - lastHeartbeatTime > 60) closeShare()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Builds a team tip message and hands it to EventBus subscribers; closeShare calls it only
     * when no other member is still sharing.
     */
    private fun sendEndTipMessage() {
        val message = TeamMessageFactory.getInstance().createTipMessage(teamId, SessionTypeEnum.Team)
        EventBus.getDefault().post(LocationEndTipMessageEvent(message))
    }

    /**
     * 解析通知消息
     */
    private fun parseContent(notification: CustomNotification?): JSONObject? {
        // A null notification yields null, which isShareMessage treats as not a share message.
        return when (notification) {
            null -> {
                null
            }
            else -> {
                JSON.parseObject(notification.content);
            }
        }
    }

    /**
     * 判断是否为定位消息
     */
    private fun isShareMessage(json: JSONObject?, customNotification: CustomNotification): Boolean {
        // A JSON object without an id makes getInteger return null and the !! throw. The
        // observer's catch absorbs that.
        json?.let {
            val id = it.getInteger(keyId)!!
            // Example: id 5 from another team's session returns false, so only this team's
            // location traffic gets through.
            if (id == 5 && customNotification.sessionId == teamId) return true
        }
        return false
    }

    /**
     * Called from onConnected once a last known location exists. It requires fine-location
     * permission and requests only NAME and ADDRESS for placeId.
     */
    private fun fetchPlaceInfo() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED//校验权限
        ) {
            return
        }
        val placeFields = listOf(Place.Field.NAME, Place.Field.ADDRESS)
        val request = FetchPlaceRequest.builder(placeId, placeFields).build()
        placesClient?.fetchPlace(request)?.addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place
            // String.format with %s turns a null name or address into the text null.
            addressTip = String.format("%s", place.name)
            addressDetail = String.format("%s", place.address)
            // sendLocationMessage dereferences currentLatLng, which onConnected set just before
            // this lookup started.
            if (shouldSendMessage) sendLocationMessage()
        }?.addOnFailureListener { exception ->
            Logger.e(exception)
        }
    }

    /**
     * Stops sharing. It marks the screen closed, tells the floating-window side how to react,
     * sends the team a final notification, then schedules finish. Each call posts another finish.
     */
    private fun closeShare() {
        isClosed = true

        // A non-empty memberAccounts means remote members are still sharing, so only the add
        // variant is posted; otherwise the tip message and the full close event go out.
        if (memberAccounts.size != 0) {//还有其他成员在分享
            EventBus.getDefault().post("CLOSE_TEAM_SMALL_LOCATION_ADD")
        } else {//没有其他成员在分享时结束服务
            //聊天界面发送关闭分享的提示
            sendEndTipMessage()
            EventBus.getDefault().post("CLOSE_TEAM_SMALL_LOCATION")
        }

        //定位经纬度设置为0，0说明关闭了定位
        sendLocationNotification(LatLng(.0, .0), false, false)

        //延时1秒后关闭本页面
        handler.postDelayed({ finish() }, 1000)
    }

    /**
     * The MapView is built in code and added to the container. It receives onCreate(null) and
     * onResume right away, so the map starts before the activity's own onResume.
     * savedInstanceState is not passed on.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        mapView = MapView(this, GoogleMapOptions())
        findViewById<FrameLayout>(R.id.fly_map_container).addView(
            mapView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        mapView?.onCreate(null)
        mapView?.onResume()
        // onMapReady receives the GoogleMap asynchronously; until then googleMap is null and
        // camera calls through ?. are skipped.
        mapView?.getMapAsync(this)
    }

    /**
     * 5000 ms interval and fastest interval, matching the 5-second throttle in onLocationChanged;
     * high-accuracy priority.
     */
    private fun initLocationRequest() {
        locationRequest = LocationRequest();
        locationRequest!!.setInterval(5000);
        locationRequest!!.setFastestInterval(5000);
        locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Registers this activity for connection callbacks. onStart connects and onConnected starts
     * location work, so this must run before onStart.
     */
    private fun initGoogleApiClient() {
        googleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
    }

    /**
     * 发送定位消息
     */
    private fun sendLocationMessage() {
        // currentLatLng must be non-null here, or the !! throws. fetchPlaceInfo only calls this
        // after onConnected has set it.
        val locationAttachment = LocationSharingAttachment().apply {
            this.addressInfo = addressDetail
            this.addressName = addressTip
            this.longitude = "${currentLatLng!!.longitude}"
            this.latitude = "${currentLatLng!!.latitude}"
        }
        // History on, roaming and self-sync off for the chat location message.
        val config = CustomMessageConfig().apply {
            this.enableHistory = true
            this.enableRoaming = false
            this.enableSelfSync = false
        }

        val message = MessageBuilder.createCustomMessage(
            teamId,
            SessionTypeEnum.Team,
            resources.getString(R.string.im_chat_title_sendlocation),
            locationAttachment,
            config
        )

        //通过事件发出定位消息
        EventBus.getDefault().post(LocationSharingMessageEvent(message))
    }


    /**
     * teamId comes from the account extra and is the session id for every notification, message
     * and filter in this class.
     */
    private fun readIntentExtras() {
        if (intent == null) return
        teamId = intent.getStringExtra("account")
        shouldSendMessage = intent.getBooleanExtra("EXTRA_SEND_MESSAGE", false)
    }

    /**
     * Back hides the screen without ending sharing. The locate button recenters on the own
     * position, and the end button calls closeShare.
     */
    private fun initViewClickEvent() {
        findViewById<ImageView>(R.id._iv_back).clickWithTrigger {
            exitToBackground()
        }
        findViewById<ImageView>(R.id._iv_location).clickWithTrigger {
            currentLatLng?.let {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        currentLatLng!!,
                        zoomFor("")
                    )
                )
            }
        }
        findViewById<ImageView>(R.id._iv_end_location).clickWithTrigger {
            closeShare()
        }
    }

    /**
     * Puts the own user first in the strip and binds the shared memberInfos list to a horizontal
     * RecyclerView.
     */
    private fun initMembers() {
        memberInfos.add(NimUserInfoCache.getInstance().getUserInfo(AccountCache.getAccount()))
        findViewById<RecyclerView>(R.id._rcv_share_members).run {
            this.layoutManager = LinearLayoutManager(this@TeamShareGoogleLocationActivity,
                LinearLayoutManager.HORIZONTAL,
                false)
            memberAdapter = ShareLocationToolbarAdapter(memberInfos, this@TeamShareGoogleLocationActivity)
            this.adapter = memberAdapter
            // Tapping the own entry centres on currentLatLng, tapping a friend centres on their
            // last known position, both at zoom 15. Nothing happens if that position is unknown.
            memberAdapter!!.setOnItemClickListener { adapter, view, position ->
                //中心点移动到自身
                if (memberInfos[position].account == AccountCache.getAccount()) {
                    currentLatLng?.run {
                        googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(this,
                            15f))
                    }
                } else {
                    friendLatLngs[memberInfos[position].account]?.run {
                        googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(this,
                            15f))
                    }
                }
            }
        }
    }

    /**
     * Moves the whole task to the back and posts SHOW_TEAM_SMALL_LOCATION. The activity stays
     * alive, so location updates and the notification observer keep running.
     */
    private fun exitToBackground() {
        if (!isForeground) return
        moveTaskToBack(true)
        EventBus.getDefault().post("SHOW_TEAM_SMALL_LOCATION")
    }

    /**
     * Runs reverseGeocodeAndShow off the main thread, because Geocoder.getFromLocation blocks on a
     * lookup.
     */
    inner class LocationLookupThread(
        private val latLng: LatLng,
        private val mCurrentAccount: String

    ) :
        Thread() {
        override fun run() {
            if (isLocating)
                reverseGeocodeAndShow(latLng, mCurrentAccount)
            super.run()
        }
    }


    /**
     * Main-thread handler for String events. Only CLOSE_TEAM_LOCATION_SHARE_ACTIVITY acts, by
     * ending sharing; the AUTO variant and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(code: String) {
        if (!TextUtils.isEmpty(code)) {
            if (code == "CLOSE_TEAM_LOCATION_SHARE_ACTIVITY") {
                closeShare()
            } else if (code == "CLOSE_TEAM_LOCATION_SHARE_ACTIVITY_AUTO") {
                //自动关闭时不做处理
            }
        }
    }

    /**
     * Requires fine or coarse location permission. It centres the map on the last known fix at
     * zoom 15 and looks up place info, then requests continuous updates.
     */
    override fun onConnected(bundle: Bundle?) {
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)// Check permission
        ) {
            return
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
            // No last known fix yet: nothing to centre on; the first update sets the position.
            currentLocation = location ?: return@addOnSuccessListener
            currentLatLng = LatLng(location.latitude, location.longitude)
            googleMap?.moveCamera(CameraUpdateFactory
                .newLatLngZoom(currentLatLng!!,
                    15f))
            fetchPlaceInfo()
        }?.addOnFailureListener {
            Logger.e(it)
        }
        // Requested whether or not a last location was found, since this call does not wait for
        // the listener above.
        requestLocationUpdates()
    }

    override fun onConnectionSuspended(i: Int) {}

    /**
     * Teardown order: stop updates while the client is still connected, then disconnect. After
     * that it destroys the map, blocks pending lookups, drops the delayed finish and unregisters
     * the notification observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeLocationUpdates()
        googleApiClient!!.disconnect()
        if (mapView != null)
            mapView?.onDestroy()
        isLocating = false
        handler.removeCallbacksAndMessages(null)
        observeNotification(false)
    }

    /**
     * Example: a fix sent at t=100 s makes callbacks at 101–104 return early without even updating
     * currentLatLng; the callback at 105 is processed.
     */
    override fun onLocationChanged(location: Location) {//谷歌的定位变化回调
        if (TimeUtils.getCurrentTimeSeconds() - lastLocationUpdate < 5) {//防止频繁回调、去掉5秒内的
            return
        }
        "Activity每次回调定位${TimeUtils.getCurrentTimeSeconds()}"
        currentLocation = location
        currentLatLng = LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
        // While closed the position is still stored, but nothing is sent and lastLocationUpdate
        // stays put. The update is sent only to online members with enter true.
        if (!isClosed) {
            lastLocationUpdate = TimeUtils.getCurrentTimeSeconds()
            sendLocationNotification(
                LatLng(
                    currentLocation!!.latitude,
                    currentLocation!!.longitude
                ), true, true,
            )
        }
    }

    /**
     * Without either location permission the map is kept but the my-location layer and marker
     * lookups are not set up. The built-in my-location button is hidden because the custom locate
     * button does that job.
     */
    override fun onMapReady(googleMap: GoogleMap) {//地图mapview创建成功回调
        this.googleMap = googleMap

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        this.googleMap!!.isMyLocationEnabled = true
        this.googleMap!!.uiSettings.isMyLocationButtonEnabled = false
        //点击好友marker时查询并显示其地址
        this.googleMap!!.setOnMarkerClickListener { mMarker ->
            for (s in markers.keys) {
                val marker = markers[s]
                if (marker!!.id == mMarker.id) {
                    mMarker.title = resources.getString(R.string.i_loading_location)
                    mMarker.showInfoWindow()
                    isLocating = true
                    // Every account in markers also has an entry in friendLatLngs, because
                    // updateFriendMarker is only called after the position is stored.
                    locationLookupThread = LocationLookupThread(friendLatLngs[s]!!, s)
                    locationLookupThread!!.start()
                }
            }
            // Returning false lets the map run its default marker-click behaviour after the
            // loading title is set.
            false
        }
    }

    override fun onPause() {
        super.onPause()
        if (null != mapView)
            mapView?.onPause()
        // Clears the open-chat session while paused; onResume sets it back to this team.
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None)
    }

    override fun onResume() {
        super.onResume()
        if (null != mapView)
            mapView?.onResume()
        isForeground = true
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(teamId, SessionTypeEnum.Team)
    }

    override fun onStart() {
        super.onStart()
        // Starts the connection whose success arrives in onConnected; initGoogleApiClient must
        // already have run.
        googleApiClient!!.connect()
    }

    /**
     * Order matters: intent extras supply teamId before anything sends or filters. The client and
     * request are built before onStart connects and onConnected requests updates. The observer is
     * registered here and unregistered in onDestroy.
     */
    override fun initViewAndEvent() {
        trackEvent("iConnect_聊天页_实时定位页_访问")
        readIntentExtras()
        initMap(null)
        initGoogleApiClient()
        initLocationRequest()
        initViewClickEvent()
        observeNotification(true)
        initMembers()
    }

    override fun initStatusBar() {
        BarUtil.setStatusBarLightIcons(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_map_share_location_team
    }

    /**
     * Runs on LocationLookupThread. It takes only the first of up to 5 results and puts the text
     * into the friend's marker title on the UI thread.
     */
    fun reverseGeocodeAndShow(mLatLng: LatLng, accountFriend: String) {
        // Run a reverse geocode query to resolve the lat/lng into a human-readable address
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            val addresses: List<Address>? = geocoder.getFromLocation(
                mLatLng.latitude,
                mLatLng.longitude, 5)

            if (null != addresses && addresses.isNotEmpty()) {
                val addressDesc: String = addresses[0].getAddressLine(0) + listOfNotNull(addresses[0].getAddressLine(1), addresses[0].getAddressLine(2))
                        .joinToString(", ").let { if (it.isEmpty()) "" else ", " + System.getProperty("line.separator") + it }

                runOnUiThread {
                    // The marker may have been removed while the lookup ran; then nothing is
                    // shown.
                    var marker = markers[accountFriend]
                    marker?.let {
                        it.title = addressDesc
                        it.showInfoWindow()
                    }
                }
            }
        } catch (e: IOException) {
            // On an I/O failure the marker keeps the loading title.
            e.printStackTrace()
        }
    }

    /**
     * Builds the id-5 JSON payload with position and enter flag, plus refuse set to false. It is
     * sent to the team session with push and unread counting off. isSendToOnlineUserOnly decides
     * whether offline members receive it.
     */
    fun sendLocationNotification(
        curLatlng: LatLng, isEnter: Boolean,
        isSendToOnlineUserOnly: Boolean,
    ) {
        val customNotification = CustomNotification()
        customNotification.sessionId = teamId
        customNotification.sessionType = SessionTypeEnum.Team
        val config = CustomNotificationConfig()
        config.enablePush = false
        config.enableUnreadCount = false
        customNotification.config = config
        customNotification.setSendToOnlineUserOnly(isSendToOnlineUserOnly)
        val json = JSONObject()
        json[keyId] = 5
        json[keyLongitude] = curLatlng.longitude
        json[keyLatitude] = curLatlng.latitude
        json[keyEnter] = isEnter
        json[keyRefuse] = false
        customNotification.content = json.toString()

        // 发送自定义通知
        NIMClient.getService(MsgService::class.java)
            .sendCustomNotification(customNotification)
    }

    /**
     * Removes the marker from the map and from markers, so a later enter notification creates a
     * fresh one.
     */
    fun removeFriendMarker(account: String) {
        val marker = markers[account]
        marker?.let {
            marker.remove()
            markers!!.remove(account)
        }
    }


    /**
     * On first sight of an account, loads its avatar as a 72 px circular bitmap, using a default
     * image when cached info or the avatar is missing. Existing markers just move to the new
     * position.
     */
    fun updateFriendMarker(latLng: LatLng, account: String) {
        friendMarker = markers[account]
        if (null == friendMarker) {
            "ACTIVITY:------$account" + "marker == null"
            markerOptions = MarkerOptions()
            markerOptions!!.position(latLng)
            GlideImageRequest.create().forContext(this)
                .asBitmap()
                .override(72, 72)
                .circleCrop()
                .load(
                    if (null == NimUserInfoCache.getInstance().getUserInfo(account)
                        || TextUtils.isEmpty(NimUserInfoCache.getInstance().getUserInfo(account)!!.avatar)
                    ) "https://assets.example/bg_head_default2.png"
                    else NimUserInfoCache.getInstance().getUserInfo(account)!!.avatar)
                .execute<Bitmap> { bitmap, isDestroy ->
                    if (isDestroy) return@execute

                    // Marker creation happens only in this callback, after the bitmap arrives. The
                    // callback also refocuses the camera on the own position at a zoom set by the
                    // distance to this friend.
                    markerOptions!!.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    markerOptions!!.title("Your friend")
                    friendMarker = googleMap!!.addMarker(markerOptions!!)
                    markers[account] = friendMarker!!
                    currentLatLng?.let {
                        googleMap!!.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(currentLatLng!!,
                                zoomFor(account)))
                    }
                }
        } else {
            friendMarker?.let {
                it.setPosition(latLng)
            }
        }
    }

    /**
     * Only unregisters while the client is connected; onDestroy calls this before disconnecting
     * for that reason.
     */
    fun removeLocationUpdates() {
        if (googleApiClient!!.isConnected) {
            LocationServices.FusedLocationApi
                .removeLocationUpdates(googleApiClient!!, this@TeamShareGoogleLocationActivity)
        }
    }

    /**
     * Base zoom 14, also returned for an empty account or when either position is unknown.
     * Distance bands: up to 10 km stays 14; over 10 km to 100 km gives 10; up to 1000 km gives 8;
     * up to 10000 km gives 4; beyond that gives 1. Example: a friend 50 km away gives 10.
     */
    fun zoomFor(account: String): Float {
        val latLngOther = if (friendLatLngs.isNullOrEmpty())
            null else friendLatLngs[account]
        var rate = 14.0f
        if (TextUtils.isEmpty(account)) return rate
        // Distance is measured with AMapUtils, so both Google LatLng values are copied into AMap
        // LatLng objects first.
        if (null != currentLatLng && null != latLngOther){
            //按与好友的距离决定缩放级别
            val distanceByMeters = AMapUtils
                .calculateLineDistance(com.amap.api.maps.model.LatLng(
                    currentLatLng!!.latitude, currentLatLng!!.longitude),
                    com.amap.api.maps.model.LatLng(
                        latLngOther!!.latitude,
                        latLngOther!!.longitude))
            if (distanceByMeters > 10000.0f && distanceByMeters <= 100000.0f) {
                rate = 10f
            }
            if (distanceByMeters > 100000.0f && distanceByMeters <= 1000000.0f) {
                rate = 8f
            }
            if (distanceByMeters > 1000000.0f && distanceByMeters <= 10000000.0f) {
                rate = 4f
            }
            if (distanceByMeters > 10000000.0f) {
                rate = 1f
            }
        }
        return rate
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    /**
     * Needs fine or coarse permission and a connected client; fixes then arrive in
     * onLocationChanged at the intervals set in initLocationRequest.
     */
    fun requestLocationUpdates() {
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)// Check permission
        ) {
            return
        }
        if (googleApiClient!!.isConnected) {
            LocationServices.FusedLocationApi
                .requestLocationUpdates(googleApiClient!!, locationRequest!!, this)
        }
    }


    /**
     * true registers and false unregisters the same observer instance, so registration and removal
     * must use this one field.
     */
    private fun observeNotification(isRegister: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(customNotificationObserver, isRegister)
    }

    /**
     * Does not call super, so Back never finishes the activity; it only sends it to the
     * background.
     */
    override fun onBackPressed() {
        exitToBackground()
    }

    /**
     * Handles the back key the same way and returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) exitToBackground()
        return false
    }

}
