/*
 * Runs a two-person real-time location sharing screen: it shows a Google map, tracks this device
 * through the fused location API, and exchanges positions with the chat partner as NIM custom
 * notifications. initView wires it up in order: it reads the intent extras, creates the map,
 * builds the API client and location request, registers the notification observer and seeds the
 * member bar with the current user. onStart connects the client, and onConnected centres the
 * camera and starts updates that feed onLocationChanged and the avatar marker. Partner
 * notifications move or remove that marker, update the member bar and are rebroadcast inside the
 * package. A poll ends the share when the partner goes quiet, and both close paths broadcast,
 * notify the partner and finish one second later.
 */
package com.zenrelor.im.ui.map.google

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.avatar.TimeUtils
import glide.GlideImageRequest
import android.graphics.Bitmap
import logging.Logger
import message.TeamMessageFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.maps.AMapUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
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
import com.google.android.libraries.places.api.Places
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
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.android.synthetic.main.im_activity_map_share_location_team.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.Locale
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * The activity is opened by this route path, and it is also the map-ready, API-client connection
 * and location listener for its own components, so all of those callbacks arrive in this class.
 */
@Route(path = "/im/gmap/real_time_share")
class ShareGoogleLocationActivity : BaseActivity<BaseViewModel>(),
    OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener {

    /**
     * Holds the latest fix from getLastLocation or onLocationChanged; myLatLng is derived from it
     * at the same moments.
     */
    private var lastLocation: Location? = null
    /**
     * One avatar marker is reused for both own and partner positions: updateMarker only moves it
     * once it exists, and creates it after the avatar bitmap loads.
     */
    private var marker: Marker? = null
    private var googleMap: GoogleMap? = null
    private var apiClient: GoogleApiClient? = null
    private var locationRequest: LocationRequest? = null
    private var mapView: MapView? = null
    private var adapter: ShareLocationToolbarAdapter? = null
    /**
     * A new lookup thread replaces this reference on every marker click.
     */
    private var addressLookupThread: AddressLookupThread? = null
    /**
     * Also the session id for outgoing notifications and messages, and the only sender whose
     * notifications the observer accepts.
     */
    private var account: String? = null //分享位置页的对方ID

    private var addressDetail: String? = null

    /**
     * Gates minimizeToSmallWindow and is set in onResume.
     */
    private var isResumed: Boolean = false
    /**
     * Holds TimeUtils.getCurrentTimeSeconds().toLong(), and pollRunnable compares the current TimeUtils.getCurrentTimeSeconds()
     * against it.
     */
    private var lastFriendUpdateTime: Long = 0  //朋友上一次更新位置的时间
    private var addressTip: String? = null //地址名称
    /**
     * Read from EXTRA_SEND_MESSAGE; when true, onConnected calls fetchPlaceName, which sends a
     * location message once the place is fetched.
     */
    private var sendMessage: Boolean = false
    /**
     * Set first by both close paths, so enter notifications and own fixes arriving during the
     * one-second wait before finish no longer move the marker.
     */
    private var isClosing = false
    private var placesClient: PlacesClient? = null
    private var isFriendInArea = false  //是否有朋友在实时分享位置的范围内
    private var friendLatLng: LatLng? = null //朋友当前的经纬度
    private var myLatLng: LatLng? = null //自己当前的经纬度
    /**
     * Holds a TimeUtils.getCurrentTimeSeconds() value; onLocationChanged drops fixes that arrive less than 5 of its
     * units after it.
     */
    private var lastLocationTime: Int = 0 //地图刷新为当前位置时 需要限制刷新频率
    /**
     * Set to true when the user taps the locate button.
     */
    private var isCameraFollowing = true
    /**
     * True until the first enter notification adds the partner to the member bar; the exit branch
     * resets it, so the next enter adds the partner again. It is also sent in every broadcast.
     */
    private var isFirstFriendLocation = true
    /**
     * Delay in milliseconds between pollRunnable runs, so the check runs every 8 seconds.
     */
    private val pollIntervalMillis = 8000
    /**
     * A Handler built without a looper binds to the creating thread's looper. It carries both the
     * poll and the delayed finish, and onDestroy clears it.
     */
    private val handler = Handler()

    /**
     * The toolbar adapter is given this same list, so add or remove followed by
     * notifyDataSetChanged updates the bar.
     */
    private val members = arrayListOf<NimUserInfo>() //分享位置的用户列表

    /**
     * Keys of the notification JSON: sendLocationNotification writes them and the observer reads
     * them, so both sides must use the same names.
     */
    private val keyType: String = "id"

    private val keyLongitude = "longitude"

    private val keyLatitude = "latitude"

    private val keyEnter = "enter"

    private val keyRefuse = "refuse"

    // 替换为您想要获取详细信息的 Place ID
    private val placeId = "INSERT_PLACE_ID_HERE"

    /**
     * Set on marker click and cleared in onDestroy; AddressLookupThread geocodes only while it is
     * true.
     */
    private var isLookingUpAddress = false


    /**
     * 结束实时位置共享
     */
    private fun closeLocationShare() {
        // Set before anything else so notifications and fixes arriving during the one-second delay
        // are ignored.
        isClosing = true
        val intent = Intent()
        intent.action = "com.zenrelor.iapp.location.google.share"
        intent.setPackage(packageName)

        // Both coordinates go out as the integer 1 and the exit and display flags as false, using
        // the same action and extras as the observer's broadcasts.
        intent.putExtra("EXTRA_LOCATION_LATITUDE", 1)
        intent.putExtra("EXTRA_LOCATION_LONGITUDE", 1)
        intent.putExtra("EXTRA_LOCATION_FRIEND_EXIT", false)
        intent.putExtra("EXTRA_LOCATION_FRIEND_FIRST_LOCATION", isFirstFriendLocation)
        intent.putExtra("EXTRA_LOCATION_ADDRESS_TIP", addressTip)
        intent.putExtra("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
        intent.putExtra("EXTRA_LOCATION_ADDRESS_DISPLAY", false)
        intent.putExtra("account", account)
        // setPackage limits delivery to receivers inside this app.
        sendBroadcast(intent)
        //关闭位置共享的小窗口
        EventBus.getDefault().post("CLOSE_SMALL_LOCATION")
        //关闭位置共享后发送通知消息CustomMessage
        postLocationEndTip()
        // Tells the partner this side has left: enter is false at (0,0), so the partner's observer
        // takes its exit branch. Offline delivery is allowed.
        sendLocationNotification(LatLng(0.0, 0.0), false, false)
        // Finishing after 1000 ms gives the broadcast, events and notification time to go out;
        // onDestroy removes this callback if the activity dies first.
        handler.postDelayed({ finish() }, 1000)
    }

    /**
     * 结束实时位置共享
     */
    private fun closeLocationShareAuto() {
        // Same steps as closeLocationShare, but the broadcast action lacks the "google" segment
        // and no end-tip message is posted.
        isClosing = true
        val intent = Intent()
        intent.action = "com.zenrelor.iapp.location.share"
        intent.setPackage(packageName)

        intent.putExtra("EXTRA_LOCATION_LATITUDE", 1)
        intent.putExtra("EXTRA_LOCATION_LONGITUDE", 1)
        intent.putExtra("EXTRA_LOCATION_FRIEND_EXIT", false)
        intent.putExtra("EXTRA_LOCATION_FRIEND_FIRST_LOCATION", isFirstFriendLocation)
        intent.putExtra("EXTRA_LOCATION_ADDRESS_TIP", addressTip)
        intent.putExtra("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
        intent.putExtra("EXTRA_LOCATION_ADDRESS_DISPLAY", false)
        intent.putExtra("account", account)
        sendBroadcast(intent)
        //关闭位置共享的小窗口
        EventBus.getDefault().post("CLOSE_SMALL_LOCATION")
        sendLocationNotification(LatLng(0.0, 0.0), false, false)
        handler.postDelayed({ finish() }, 1000)
    }

    /**
     * 实例化连接Google API服务的客户端
     */
    private fun buildApiClient() {
        // Only builds the client: onStart connects it, onConnected receives success and onDestroy
        // disconnects it.
        apiClient = GoogleApiClient.Builder(this@ShareGoogleLocationActivity)
            .addConnectionCallbacks(this@ShareGoogleLocationActivity)
            .addOnConnectionFailedListener(this@ShareGoogleLocationActivity)
            .addApi(LocationServices.API)
            .build()
    }

    /**
     * 设置实时位置信息的请求参数
     */
    private fun createLocationRequest() {
        // A 5-second interval with a 5-second fastest interval at high accuracy;
        // requestLocationUpdates dereferences this with !!, so it must be built first.
        locationRequest = LocationRequest()
        locationRequest?.interval = 5000 //5秒
        locationRequest?.fastestInterval = 5000
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * 构造关闭位置共享的通知
     */
    private fun postLocationEndTip() {
        // Builds a P2P message for the partner and posts it in LocationEndTipMessageEvent; the
        // sending is left to whoever handles that event.
        val message =
            TeamMessageFactory.getInstance().createTipMessage(account, SessionTypeEnum.P2P)

        EventBus.getDefault().post(LocationEndTipMessageEvent(message))
    }

    /**
     * 初始化GoogleMap
     */
    private fun initMapView() {
        // The MapView is created in code and added to the container, so the activity forwards its
        // lifecycle calls by hand.
        mapView = MapView(this, GoogleMapOptions())
        fly_map_container.addView(
            mapView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Passing null means no saved map state is restored; onResume is forwarded again in the
        // activity's own onResume.
        mapView?.onCreate(null)
        mapView?.onResume()
        // onMapReady runs later, so googleMap stays null until then and is used with ?. elsewhere.
        mapView?.getMapAsync(this)
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    override fun onConnectionSuspended(i: Int) {
    }

    /**
     * 构造一条位置消息CustomMessage
     */
    private fun sendLocationMessage() {
        // myLatLng!! requires an own position; the only caller, fetchPlaceName's success listener,
        // is reached from onConnected after myLatLng is set.
        val locSharingAttachment =
            LocationSharingAttachment().apply {
                addressInfo = addressDetail
                this.addressName = addressTip
                this.longitude = "${myLatLng!!.longitude}"
                this.latitude = "${myLatLng!!.latitude}"
            }
        // The message is kept in history but is not roamed and not synced to the sender's other
        // devices.
        val config = CustomMessageConfig()
        config.enableHistory = true
        config.enableRoaming = false
        config.enableSelfSync = false
        val customMessage =
            MessageBuilder.createCustomMessage(
                account,
                SessionTypeEnum.P2P,
                resources.getString(R.string.im_chat_title_sendlocation),
                locSharingAttachment,
                config
            )
        // Posted as an event; this class does not send it itself.
        EventBus.getDefault().post(LocationSharingMessageEvent(customMessage))
    }

    /**
     * 最小化到小窗口
     */
    private fun minimizeToSmallWindow() {
        // moveTaskToBack keeps the activity alive, so updates, the poll and the observer keep
        // running while the small window is shown.
        if (!isResumed) return
        moveTaskToBack(true)
        EventBus.getDefault().post("SHOW_SMALL_LOCATION")
    }


    //解析自定义通知结果
    private fun parseNotification(notification: CustomNotification?): JSONObject? {
        // fastjson parsing throws on non-JSON content; the observer's try block catches it.
        return if (notification != null) JSON.parseObject(notification.content) else null
    }

    private fun readIntentExtras() {
        // Must run before setupMemberList and before any notification is handled, since both rely
        // on account.
        if (intent == null) return
        account = intent.getStringExtra("account")
        sendMessage = intent.getBooleanExtra("EXTRA_SEND_MESSAGE", false) //是否立即发送位置消息
        addressTip = intent.getStringExtra("EXTRA_LOCATION_ADDRESS_TIP")
        addressDetail = intent.getStringExtra("EXTRA_LOCATION_ADDRESS_DETAIL")
    }

    private fun setupMemberList() {
        // The bar starts with the current user only; the partner is added on their first enter
        // notification.
        members.add(NimUserInfoCache.getInstance().getUserInfo(AccountCache.getAccount()))
        // 分享位置组员列表的适配器
        _rcv_share_members.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = ShareLocationToolbarAdapter(members, this)
        _rcv_share_members.adapter = adapter
        // A tap on the partner flies the camera to friendLatLng, and a tap on the current user
        // flies it to myLatLng, both at zoom 15; unknown positions are skipped.
        adapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                if (members[position].account == account)
                    friendLatLng?.let {
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                it,
                                15f
                            )
                        )
                    }
                else if (members[position].account == AccountCache.getAccount())
                    myLatLng?.let { googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 15f)) }
            }
    }

    private fun initClickListeners() {
        // The Places SDK must already be initialized in this process for createClient to succeed.
        placesClient = Places.createClient(this)

        // The back icon minimizes instead of finishing, so sharing continues.
        _iv_back.clickWithTrigger { this.minimizeToSmallWindow() }
        // Recentres on the own position using the distance-based zoom from getZoomLevel.
        _iv_location.clickWithTrigger {
            isCameraFollowing = true
            myLatLng?.apply {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(this, getZoomLevel()))
            }
        }
        _iv_end_location.clickWithTrigger { this.closeLocationShare() }
    }


    /**
     * Handles every incoming custom notification but acts only on type-2 ones from the partner.
     * Fields are read with !!, so a missing key throws, and the catch below swallows it. Enter
     * records the position and time, starts the poll once, moves the marker and rebroadcasts; exit
     * removes the marker and the partner.
     */
    private val customNotificationObserver = Observer<CustomNotification> {
        try {
            parseNotification(it)?.apply {
                if (isFriendEnterNotification(this, it)) {
                    val isEnter = getBoolean(keyEnter)!!//是否进入区域 是否分享了实时位置
                    val latitude = getDouble(keyLatitude)!!
                    val longitude = getDouble(keyLongitude)!!

                    if (isEnter) {//朋友分享实时位置
                        // Leaves only this callback; nothing is updated once closing has begun.
                        if (isClosing) return@Observer
                        //朋友分享状态
                        isFriendInArea = true
                        friendLatLng = LatLng(latitude, longitude)
                        // Refreshed on every enter notification, which keeps the poll from closing
                        // the share.
                        lastFriendUpdateTime = TimeUtils.getCurrentTimeSeconds().toLong()
                        //轮询朋友位置最后更新时间
                        if (!isPolling) {
                            isPolling = true
                            handler.postDelayed(pollRunnable, 0)
                        }
                        // Moves the shared marker to the partner's position, or creates it at the
                        // partner's position if no marker exists yet.
                        updateMarker(friendLatLng)
                        val intent = Intent()
                        intent.action = "com.zenrelor.iapp.location.google.share"
                        intent.setPackage(packageName)
                        intent.putExtra(
                            "EXTRA_LOCATION_LATITUDE",
                            latitude
                        )
                        intent.putExtra(
                            "EXTRA_LOCATION_LONGITUDE",
                            longitude
                        )
                        // isFriendInArea is true here, so this extra reads true on enter.
                        intent.putExtra("EXTRA_LOCATION_FRIEND_EXIT", isFriendInArea)
                        intent.putExtra(
                            "EXTRA_LOCATION_FRIEND_FIRST_LOCATION",
                            isFirstFriendLocation
                        )
                        intent.putExtra("EXTRA_LOCATION_ADDRESS_TIP", addressTip)
                        intent.putExtra("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
                        intent.putExtra("EXTRA_LOCATION_ADDRESS_DISPLAY", false)
                        intent.putExtra("account", account)
                        sendBroadcast(intent)
                        // Only the first enter after start or after an exit adds the partner, so
                        // repeated updates do not duplicate them in the bar.
                        if (isFirstFriendLocation) {
                            // 收到朋友位置后将共享的朋友加入组员列表
                            members.add(NimUserInfoCache.getInstance().getUserInfo(account))
                            adapter!!.notifyDataSetChanged()
                            isFirstFriendLocation = false
                        }
                    } else {
                        // On exit, the state is reset so the next enter is treated as a first
                        // location.
                        isFriendInArea = false
                        isFirstFriendLocation = true
                        removeMarker()
                        // Removes the partner's cached user info from the bar's list.
                        members.remove(NimUserInfoCache.getInstance().getUserInfo(account))
                        adapter!!.notifyDataSetChanged()

                        val intent = Intent()
                        intent.action = "com.zenrelor.iapp.location.google.share"
                        intent.setPackage(packageName)
                        intent.putExtra(
                            "EXTRA_LOCATION_LATITUDE",
                            latitude
                        )
                        intent.putExtra(
                            "EXTRA_LOCATION_LONGITUDE",
                            longitude
                        )
                        intent.putExtra("EXTRA_LOCATION_FRIEND_EXIT", isFriendInArea)
                        intent.putExtra(
                            "EXTRA_LOCATION_FRIEND_FIRST_LOCATION",
                            isFirstFriendLocation
                        )
                        intent.putExtra("EXTRA_LOCATION_ADDRESS_TIP", addressTip)
                        intent.putExtra("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
                        intent.putExtra("EXTRA_LOCATION_ADDRESS_DISPLAY", false)
                        intent.putExtra("account", account)
                        sendBroadcast(intent)
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * It reschedules itself before the check, so the loop goes on even if the check throws.
     * Example: the partner's last update was at T; at each 8-second run, once TimeUtils.getCurrentTimeSeconds()
     * exceeds T + 60, the share is closed.
     */
    private val pollRunnable = object : Runnable {
        override fun run() {
            try {
                handler.postDelayed(this, pollIntervalMillis.toLong())
                if (TimeUtils.getCurrentTimeSeconds() - lastFriendUpdateTime > 60) {//朋友连续一段时间没有更新位置
                    closeLocationShare()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    private var isPolling = false

    // 只处理当前会话对方发来的位置通知
    private fun isFriendEnterNotification(json: JSONObject?, customNotification: CustomNotification) =
        json?.let {
            it.getInteger(keyType)!! == 2 &&
                    customNotification.sessionId == account
        } ?: false

    /**
     * Receives plain string codes on the main thread; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(code: String) {
        if (!TextUtils.isEmpty(code)) {
            when (code) {
                "CLOSE_LOCATION_SHARE_ACTIVITY"//停止实时位置
                -> {
                    closeLocationShare()
                }

                "CLOSE_LOCATION_SHARE_ACTIVITY_AUTO" -> {
                    closeLocationShareAuto()
                }
            }
        }
    }

    /**
     * Without fine or coarse permission it returns before requesting updates. Otherwise the last
     * known fix, which may be null, centres the camera at zoom 15 once the map exists and, if
     * sendMessage is set, starts the place lookup.
     */
    override fun onConnected(bundle: Bundle?) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            lastLocation =
                LocationServices.FusedLocationApi.getLastLocation(
                    apiClient!!
                )
            if (lastLocation != null) {
                myLatLng = LatLng(lastLocation!!.latitude, lastLocation!!.longitude)
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        myLatLng!!,
                        15f
                    )
                )
                //跟对方立即发送位置 马上获取用户地址
                if (sendMessage) {
                    fetchPlaceName()
                }
            }
        }
        requestLocationUpdates()
    }

    /**
     * Needs fine permission, where onConnected accepts either. It fetches name and address for the
     * placeId field, then overwrites addressTip and addressDetail before sending. String.format
     * turns a null name into "null".
     */
    private fun fetchPlaceName() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // 定义请求的字段
        val placeFields = listOf(
            Place.Field.NAME,
            Place.Field.ADDRESS
        )
        val request: FetchPlaceRequest = FetchPlaceRequest.builder(placeId, placeFields).build()
        placesClient?.fetchPlace(request)?.addOnSuccessListener { fetchPlaceResponse: FetchPlaceResponse ->
            val place = fetchPlaceResponse.place
            val name = place.name
            val address = place.address
            addressTip = String.format("%s", name)
            addressDetail = String.format("%s", address)
            sendLocationMessage()
        }?.addOnFailureListener { exception: Exception ->
            Logger.e(exception)
        }

    }

    // 地址查询的线程类
    inner class AddressLookupThread : Thread() {
        /**
         * Runs on its own thread because Geocoder lookups block, and it geocodes the partner's
         * position, not the own one; before the partner's first position it looks up nothing.
         */
        override fun run() {
            if (isLookingUpAddress) {
                friendLatLng?.let { getAddressFromLocation(it) }
            }
            super.run()
        }
    }

    // 根据经纬度获取地址信息
    fun getAddressFromLocation(mLatLng: LatLng?) {
        // Asks for up to five results and uses the first. getAddressLine returns null past the
        // last line, so a one-line address gives just "line0". Only IOException is caught here.
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(
                mLatLng!!.latitude, mLatLng.longitude, 5
            )
            if (addresses != null && addresses.size > 0) {
                val str = addresses[0].getAddressLine(0) + listOfNotNull(addresses[0].getAddressLine(1), addresses[0].getAddressLine(2))
                        .joinToString(", ").let { if (it.isEmpty()) "" else ", " + System.getProperty("line.separator") + it }

                // The marker is changed on the UI thread, as map objects require.
                this@ShareGoogleLocationActivity.runOnUiThread {
                    marker?.apply {
                        title = str
                        showInfoWindow()
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // 监听位置变化
    override fun onLocationChanged(location: Location) {
        // Drops fixes that arrive within 5 of TimeUtils.getCurrentTimeSeconds()'s units of the last accepted one.
        if (TimeUtils.getCurrentTimeSeconds() - lastLocationTime < 5) return
        lastLocation = location
        myLatLng = LatLng(location.latitude, location.longitude)
        // Own position is still stored while closing, but the marker is no longer moved and the
        // partner no longer told.
        if (isClosing) return
        lastLocationTime = TimeUtils.getCurrentTimeSeconds()
        // Moves the shared marker to the own fix, or creates it there if no marker exists yet.
        updateMarker(LatLng(location.latitude, location.longitude))
        // Tells the partner this side's position (enter true), online users only.
        sendLocationNotification(myLatLng!!, true, true)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored before the permission check, so the camera calls elsewhere work even when the
        // listener setup below is skipped.
        this.googleMap = googleMap

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            // Turns on the built-in my-location layer; its button is hidden and the locate icon is
            // used instead.
            this@ShareGoogleLocationActivity.googleMap!!.isMyLocationEnabled = true
        }
        this@ShareGoogleLocationActivity.googleMap!!.uiSettings.isMyLocationButtonEnabled = false
        this@ShareGoogleLocationActivity.googleMap!!.uiSettings.isZoomControlsEnabled = true
        // A marker click shows a loading title and starts a background geocode of the partner's
        // position. Returning false keeps the map's default click behaviour as well.
        this@ShareGoogleLocationActivity.googleMap!!.setOnMarkerClickListener { _ ->
            marker!!.title = this@ShareGoogleLocationActivity.resources.getString(R.string.i_loading_location)
            marker!!.showInfoWindow()
            // 使用线程查询地址
            isLookingUpAddress = true
            addressLookupThread = AddressLookupThread()
            addressLookupThread!!.start()
            false
        }

    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
        val service =
            NIMClient.getService(MsgService::class.java)
        // While paused no chat session is marked active in NIM; onResume marks the P2P session
        // with the partner as active.
        service.setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        isResumed = true
        val service =
            NIMClient.getService(MsgService::class.java)
        service.setChattingAccount(account, SessionTypeEnum.P2P)
    }

    override fun onStart() {
        super.onStart()
        // apiClient is built in initView, so this relies on initView having run first.
        apiClient!!.connect()
    }

    /**
     * Order matters: the content view must exist before the synthetic views are used, account is
     * read before the observer and member bar need it, and initClickListeners creates placesClient
     * for fetchPlaceName.
     */
    override fun initViewAndEvent() {
        trackEvent("iConnect_聊天页_实时定位页_访问", )
        BarUtil.setStatusBarLightIcons(this)
        setContentView(R.layout.im_activity_map_share_location_team)
        readIntentExtras()
        initMapView()
        buildApiClient()
        createLocationRequest()
        initClickListeners()
        registerCustomNotificationObserver(true)
        setupMemberList()
    }

    private fun registerCustomNotificationObserver(isRegister: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(customNotificationObserver, isRegister)
    }

    /**
     * Updates are removed before disconnect, since removeLocationUpdates acts only while
     * connected.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeLocationUpdates()
        apiClient!!.disconnect()
        mapView?.onDestroy()
        isLookingUpAddress = false
        // Passing null drops every pending callback, including the poll and a delayed finish.
        handler.removeCallbacksAndMessages(null)
        registerCustomNotificationObserver(false)
    }

    override fun onBackPressed() {
        minimizeToSmallWindow()

    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_map_share_location_team
    }

    //创建头像Marker，已存在时只移动位置
    fun updateMarker(curLatlng: LatLng?) {
        // An existing marker is only moved. Otherwise the partner's cached avatar, or a default
        // image when it is missing or empty, is loaded as a circular bitmap. A marker is then
        // added at curLatlng, replacing one that an earlier load added meanwhile, and the camera
        // centres on the own position once known. On load failure, or before the map is ready, no
        // marker is created.
        marker?.apply {
            setPosition(curLatlng!!)
        } ?: run {
            var header = "https://cdn.example/bg_head_default2.png"
            if (NimUserInfoCache.getInstance().getUserInfo(account) != null) {
                if (!NimUserInfoCache.getInstance().getUserInfo(account)?.avatar.isNullOrEmpty()) {
                    header = NimUserInfoCache.getInstance().getUserInfo(account)?.avatar!!
                }
                GlideImageRequest.create().forContext(this).asBitmap().circleCrop()
                    .load(header)
                    .execute<Bitmap> { resource, isFailed ->
                        if (isFailed) {
                            null
                        } else {
                            MarkerOptions().apply {
                                position(curLatlng!!)
                                icon(BitmapDescriptorFactory.fromBitmap(resource))
                            }.also { marker?.remove(); marker = googleMap?.addMarker(it) ?: return@execute }
                            // The camera step waits for an own fix; the zoom comes from
                            // getZoomLevel.
                            myLatLng?.let {
                                googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(it, getZoomLevel()))
                            }
                            marker!!.position = curLatlng!!
                        }
                    }
            } else {
                GlideImageRequest.create().forContext(this).asBitmap().circleCrop()
                    .load(header)
                    .execute<Bitmap> { resource, isFailed ->
                        if (isFailed) {
                            null
                        } else {
                            MarkerOptions().apply {
                                position(curLatlng!!)
                                icon(BitmapDescriptorFactory.fromBitmap(resource))
                            }.also { marker?.remove(); marker = googleMap?.addMarker(it) ?: return@execute }
                            myLatLng?.let {
                                googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(it, getZoomLevel()))
                            }
                            marker!!.position = curLatlng!!
                        }
                    }
            }

        }
    }



    /**
     * Removes the marker from the map and clears the field, so the next updateMarker builds a new
     * marker.
     */
    fun removeMarker() {
        marker?.remove()
        marker = null
    }

    //将自己的位置信息通过自定义通知的形式传给朋友
    fun sendLocationNotification(
        curLatlng: LatLng,
        isEnter: Boolean,
        isSendToOnlineUserOnly: Boolean
    ) {
        // The content is JSON in the form {id:2, longitude, latitude, enter, refuse:false}, the
        // same keys the observer on the other side reads. It is sent with no push and no unread
        // count.
        val notification = CustomNotification()
        notification.sessionId = account
        notification.sessionType = SessionTypeEnum.P2P
        val config = CustomNotificationConfig()
        config.enablePush = false
        config.enableUnreadCount = false
        notification.config = config
        val obj = JSONObject()
        obj[keyType] = 2//自定义类型
        obj[keyLongitude] = curLatlng.longitude
        obj[keyLatitude] = curLatlng.latitude
        obj[keyEnter] = isEnter//是否进入区域 是否分享了实时位置
        obj[keyRefuse] = false
        notification.content = obj.toString()
        notification.isSendToOnlineUserOnly = isSendToOnlineUserOnly
        //拼装完毕之后发送消息
        NIMClient.getService(MsgService::class.java).sendCustomNotification(notification)
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        // Does nothing without a location permission or a connected client; onConnected calls it
        // once connected.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            if (apiClient!!.isConnected) {
                LocationServices.FusedLocationApi.requestLocationUpdates(
                    apiClient!!,
                    locationRequest!!,
                    this
                )
            }
        }
    }

    /**
     * Stops this activity's listener only while the client is connected.
     */
    fun removeLocationUpdates() {
        if (apiClient!!.isConnected) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                apiClient!!,
                this@ShareGoogleLocationActivity
            )
        }
    }

    /**
     * The zoom defaults to 14 when either position is unknown or the distance is at most 10 km.
     * The distance is computed in metres with AMapUtils on converted points: 50 km gives 10, 500
     * km gives 8, 5,000 km gives 4 and over 10,000 km gives 1.
     */
    fun getZoomLevel(): Float {
        var zoomLevel = 14f
        if (myLatLng != null && friendLatLng != null) {
            val amapMyLatLng = com.amap.api.maps.model.LatLng(myLatLng!!.latitude, myLatLng!!.longitude)
            val distance = AMapUtils.calculateLineDistance(
                amapMyLatLng, com.amap.api.maps.model.LatLng(
                    friendLatLng!!.latitude,
                    friendLatLng!!.longitude
                )
            )
            if (distance > 10000F && distance <= 100000F) {
                zoomLevel = 10f
            }
            if (distance > 100000F && distance <= 1000000F) {
                zoomLevel = 8f
            }
            if (distance > 1000000F && distance <= 10000000F) {
                zoomLevel = 4f
            }
            if (distance > 10000000F) {
                zoomLevel = 1f
            }
        }

        return zoomLevel
    }

    /**
     * The back key minimizes, as the back icon does; the method always returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            minimizeToSmallWindow()
        }
        return false
    }

}
