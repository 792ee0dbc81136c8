/*
 * Shows a location that was shared in a chat message. It reads the coordinates and address text
 * from the message's location attachment, picks a map provider, centres the map on the point and
 * offers a few actions. The @Autowired fields must be filled before initView runs, because
 * parseLocation reads message. initView calls parseLocation before initMap since the provider
 * choice and the first camera move both depend on latitude and longitude. The overflow menu opens
 * a bottom sheet that can forward the message or save it through MessageCollectApi, whose results
 * show toasts.
 */
package com.zenrelor.im.ui.map.rewrite.bis.send

import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.widget.dialog.BaseBottomSelectDialog
import com.zenrelor.http.exception.ApiException
import com.zenrelor.im.R
import com.zenrelor.im.bean.CollectContentBean
import com.zenrelor.im.model.MessageCollectApi
import com.zenrelor.im.widget.dialog.LocationSelectRouteAppDialog
import com.zenrelor.im_framework.impl.attachment.type.LocationSendAttachment
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.map.AmapPresenter
import app.map.BaseMapProvider
import app.map.CoordinateShifter
import app.map.PlaceMapView
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/im/map/location_detail")
class MapSendLocationDetailActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId() = R.layout.im_activity_map_send_detail

    /**
     * Public read and private write; both stay 0.0 until parseLocation runs, and also when the
     * message has no location attachment.
     */
    var latitude = 0.0
        private set
    var longitude = 0.0
        private set

    private lateinit var mMap: BaseMapProvider

    private var locationName = ""
    private var locationDetail = ""

    /**
     * Built on first use, so only onCollect creates it.
     */
    private val mMsgCollectModel by lazy { MessageCollectApi() }

    @JvmField
    @Autowired(name = "isFromCollection")
    var isFromCollection = false

    /**
     * Source of everything shown; null leaves the point at (0.0, 0.0) and both address texts
     * empty.
     */
    @JvmField
    @Autowired(name = "message")
    var message: IMMessage? = null

    override fun initWindow() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        if (::mMap.isInitialized) mMap.onResume()
    }

    override fun onPause() {
        if (::mMap.isInitialized) mMap.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        if (::mMap.isInitialized) mMap.onDestroy()
        super.onDestroy()
    }

    override fun initViewAndEvent() {
        setToolbar()

        parseLocation()
        initMap()
        initOtherViews()
    }

    private fun parseLocation() {
        // The safe cast yields null for any other attachment type, so a plain text message ends up
        // at (0.0, 0.0) with a blank name and detail.
        val attachment = message?.attachment as? LocationSendAttachment
        latitude = attachment?.latitude?.toDouble() ?: 0.0
        longitude = attachment?.longitude?.toDouble() ?: 0.0
        locationName = attachment?.addressName ?: ""
        locationDetail = attachment?.addressInfo ?: ""
    }

    private fun initMap() {
        // The map implementation depends on where the shared location lies
        mMap = if (CoordinateShifter().needsShift(latitude, longitude)) {
            PlaceMapView(this)
        } else AmapPresenter(this)

        // The provider's view fills the container, and mMap.onCreate is only called after that
        // view has been added.
        val mapContainer = findViewById<FrameLayout>(R.id.fly_map_container)
        mapContainer.addView(mMap.getMapView(), ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        mMap.onCreate()

        // The first locate waits 200 ms on the current thread's looper instead of running right
        // after onCreate.
        Handler().postDelayed({
            // The lambda parameters shadow the fields, so moveTo animates to whatever coordinates
            // locate reports back.
            mMap.moveTo(latitude, longitude, null) { latitude, longitude ->
                mMap.showLocationMarker(latitude, longitude, true)
            }
        }, 200L)
    }

    private fun initOtherViews() {
        // Re-centres on the shared point using the same locate-then-move path that runs at
        // startup.
        findViewById<ImageView>(R.id._iv_location).clickWithTrigger {
            mMap.moveTo(latitude, longitude, null) { latitude, longitude ->
                mMap.showLocationMarker(latitude, longitude, true)
            }
        }

        findViewById<ImageView>(R.id._iv_location_send2).clickWithTrigger {
            showRouteDialog()
        }

        findViewById<TextView>(R.id._tv_location_name).text = locationName
        findViewById<TextView>(R.id._tv_location_detail).text = locationDetail
    }

    private fun showRouteDialog() {
        // Hands the shared coordinates and name to a dialog for picking a route app.
        LocationSelectRouteAppDialog(this, latitude, longitude, locationName).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Supplies the action_more item that onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.more_white, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item falls through to the default handling.
        return if (item.itemId == R.id.action_more) {
            showActionDialog()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun showActionDialog() {
        val dialogBuilder = BaseBottomSelectDialog(this)
        // Each entry pairs a label with its click action, and list order is display order, so
        // forwarding always comes first.
        val items = ArrayList<Pair<String, () -> Unit>>()
        items.add(R.string.im_chat_location_forward.getString() to { onSend2Friend() })
        // Collecting is only offered when the location was not opened from the collection
        if (!isFromCollection) {
            items.add(R.string.im_chat_location_saved.getString() to { onCollect() })
        }
        dialogBuilder.updateOptions(items)
        dialogBuilder.show()
    }

    private fun onCollect() {
        // The builder holds the toast handlers; the anonymous SimpleApiCallback below only relays
        // each lifecycle event to it.
        val callbackBuilder = CallbackBuilder<CollectContentBean>()
        callbackBuilder.onSuccess {
            showToast(R.string.im_action_down_successful)
        }
        callbackBuilder.onFailure {
            showToast(it.message ?: R.string.request_error.getString())
        }
        // The returned subscription is registered through addDisposable.
        createDisposable()?.add(mMsgCollectModel.collectMessage(message!!, object : SimpleApiCallback<CollectContentBean>() {
            override fun onStart() {
                callbackBuilder.onStartFunc()
            }

            override fun onSuccess(result: CollectContentBean) {
                callbackBuilder.onSuccessFunc(result)
            }

            override fun onFailure(e: ApiException) {
                callbackBuilder.onFailureFunc(e)
            }

            override fun onCompleted() {
                callbackBuilder.onCompletedFunc()
            }
        }))
    }

    private fun onSend2Friend() {
        // Sends the whole message as a serializable extra along with its sender account; a null
        // message passes null for both.
        navigateToActivity("/im/chatting/msg_forward") {
            withSerializable("forwardMessage", message)
                    .withString("mFromContactId", message?.fromAccount)
        }
    }

}
