/*
 * Lets the user pick a place on a map and returns it to the caller as a location attachment
 * carrying a map snapshot image. CoordinateShifter picks a map provider, which is mounted into the
 * container and wired to this activity's callbacks. Its search, nearby and map-move results fill
 * the PlaceLocationAdapter list, and choosing a row or moving the map resolves a point into lat
 * and lng. Send snapshots the map, saves a temporary JPEG, compresses it with Luban, and finishes
 * with RESULT_OK and the attachment under EXTRA_LOCATION_MY_LOCATION, while lifecycle events are
 * forwarded to the provider.
 */
package com.zenrelor.im.ui.map.rewrite.bis.send

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.utils.map.bean.LatLng
import com.zenrelor.im.R
import com.zenrelor.im_framework.impl.attachment.type.LocationSendAttachment
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.setClickListener
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.map.AmapPresenter
import app.map.BaseMapProvider
import app.map.BaseMapProvider.LatLngCallback
import app.map.BaseMapProvider.LocationCallback
import app.map.BaseMapProvider.NearbyCallback
import app.map.BaseMapProvider.PlacesCallback
import app.map.CoordinateShifter
import app.map.PlaceMapView
import app.map.PlaceItem
import app.storage.MediaFileStore
import io.files.FileUtils
import logging.Logger
import kotlinx.android.synthetic.main.im_activity_map_send.*
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import java.io.File
import com.zenrelor.mogosdk.ext.dpToPx

@Route(path = "/im/map/send")
class MapSendLocationActivity : BaseActivity<BaseViewModel>(), LocationCallback, PlacesCallback, NearbyCallback,
    LatLngCallback {


    /**
     * Nullable because it is built in initMap and may be replaced in onLatLngChange; every use
     * goes through ?. so calls before initMap do nothing.
     */
    private var mapProvider: BaseMapProvider? = null

    private lateinit var mPlaceAdapter: PlaceLocationAdapter

    /**
     * The current pick, written only from requestAddress callbacks; searches are centred on it and
     * the attachment sends it, so it is 0.0, 0.0 until a first address resolves.
     */
    private var lat = 0.0
    private var lng = 0.0

    /**
     * Delays camera moves; onDestroy clears its queue so no posted move reaches a destroyed
     * provider.
     */
    private val handler = Handler()

    private val mMapUtil by lazy { CoordinateShifter() }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_map_send
    }

    override fun initViewAndEvent() {
        setToolbar(getString(R.string.im_chat_sendlocation))
        initMap()
        initOtherViews()
    }

    private fun initMap() {
        // PlaceMapView when isOverseas returns true, AmapPresenter otherwise.
        mapProvider = if (!mMapUtil.needsShift(lat, lng)) PlaceMapView(this) else AmapPresenter(this)
        fly_map_container.addView(mapProvider?.getMapView(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mapProvider?.onCreate()
        mapProvider?.locationCallback = this
        mapProvider?.placesCallback = this
        mapProvider?.nearbyCallback = this
        mapProvider?.latLngCallback = this
    }


    private fun initOtherViews() {
        _rcv_search_result.layoutManager = LinearLayoutManager(this)
        mPlaceAdapter = PlaceLocationAdapter()
        _rcv_search_result.adapter = mPlaceAdapter

        mPlaceAdapter.setOnItemClickListener { _, _, position ->
            val data = mPlaceAdapter.data
            // Ignores taps that arrive while the list is empty.
            if (!data.isNullOrEmpty()) {
                val pointItem = data[position]
                _tv_current_addr.text = pointItem?.address
                mPlaceAdapter.selectPlace(pointItem?.placeId)
                // selectedItem is read after selectedTitle is set, and it is that item's
                // coordinates and title that requestAddress resolves.
                val item = mPlaceAdapter.currentItem()
                mapProvider?.moveTo(item.latLng?.lat, item.latLng?.lng, item.placeId) { lat, lng ->
                    this.lat = lat
                    this.lng = lng
                    // The camera move is posted 100 ms later instead of running inside the
                    // callback.
                    handler.postDelayed({
                        mapProvider?.showLocationMarker(lat, lng, false)
                    }, 100)
                }
            }
        }


        _et_search_location.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                val contentKey = v.text.toString()
                // Centred on the last resolved lat and lng; results come back through
                // onPlacesResult.
                mapProvider?.searchPlace(lat, lng, contentKey)
                true
            } else {
                false
            }
        }

        _iv_location.setOnClickListener {
            mapProvider?.requestLocation()
        }
        _iv_location_send2.setOnClickListener {
            // Send does nothing while the list is empty, since the attachment is built from the
            // selected item.
            if (!mPlaceAdapter.data.isNullOrEmpty()) {
                showLoading("")
                // The image is 230 by 140 dp converted to pixels and labelled with the selected
                // title or an empty string; a null bitmap only dismisses the loading state.
                mapProvider?.snapshot(230f.dpToPx(), 140f.dpToPx(),mPlaceAdapter.currentItem().placeId, object : BaseMapProvider.BitmapCallback { override fun onBitmapResult(bitmap: Bitmap?) {
                    if (bitmap == null) {
                        hideLoading()
                    } else {
                        saveAndCompress(bitmap)
                    }
                } })
            }
        }
    }

    private fun saveAndCompress(bitmap: Bitmap) {
        // A fixed name, so each send overwrites the previous temporary image; compressImage builds
        // the same path to find it.
        val out = MediaFileStore.imageFilePath(this, "TempLocation.jpg")
        val b = MediaFileStore.saveBitmap(bitmap
                , out
        )
        // Compression starts only when saveBitmap reports success.
        if (b) {
            compressImage()
        } else {
            hideLoading()
        }
    }

    private fun compressImage() {
        val origin = File(MediaFileStore.imageFilePath(this, "TempLocation.jpg"))
        Luban.with(this)
            .load(origin)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File) {
                    // The original is deleted only when the compressed result is a different file,
                    // so a result at the same path is kept.
                    if (file.path != origin.path) {
                        FileUtils.deleteFile(origin)
                    }
                    hideLoading()
                    val attachment = LocationSendAttachment()
                    attachment.path = file.path
                    attachment.size = file.length()
                    val item = mPlaceAdapter.currentItem()
                    // toString on a null field yields the text "null".
                    attachment.addressName = item.title.toString()
                    attachment.addressInfo = item.address.toString()
                    // Coordinates come from the fields last set by requestAddress, not from the
                    // selected item.
                    attachment.latitude = lat.toString()
                    attachment.longitude = lng.toString()
                    val intent = Intent()
                    intent.putExtra("EXTRA_LOCATION_MY_LOCATION", attachment)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                // The temporary image is removed and the activity stays open with no result set.
                override fun onError(e: Throwable) {
                    hideLoading()
                    FileUtils.deleteFile(origin)
                    Logger.e(e)
                }
            })
            .launch()
    }

    override fun onDestroy() {
        mapProvider?.onDestroy()
        // Pending camera moves are dropped once the provider is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapProvider?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapProvider?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapProvider?.onSaveInstanceState(outState)
    }



    /**
     * Device location fixes are handed straight back to the provider's own location display.
     */
    override fun onLocationResult(latLng: LatLng) {
        mapProvider?.moveTo(latLng.lat, latLng.lng, null) { lat, lng -> this.lat = lat; this.lng = lng; mapProvider?.searchNearby(lat, lng) }
    }

    /**
     * The first place becomes the selection and its point is resolved into lat and lng with a
     * camera move, as a row tap does; a null or empty list clears the rows and shows "--".
     */
    override fun onPlacesResult(places: List<PlaceItem>?) {
        if (places.isNullOrEmpty()) {
            mPlaceAdapter.setNewData(null)
            _tv_current_addr.text = "--"
        } else {
            mPlaceAdapter.setNewData(places)
            val pointItem = places[0]
            mPlaceAdapter.selectPlace(pointItem.placeId)
            _tv_current_addr.text = pointItem.address
            mapProvider?.moveTo(pointItem.latLng?.lat, pointItem.latLng?.lng, pointItem.placeId) { lat, lng ->
                this.lat = lat
                this.lng = lng
                handler.postDelayed({
                    mapProvider?.showLocationMarker(lat, lng, false)
                }, 100)
            }
        }
    }

    /**
     * Unlike search results, nearby results only refresh the rows, the selection and the scroll
     * position, leaving lat, lng and the camera as they were.
     */
    override fun onNearbyResult(nearyBy: List<PlaceItem>?) {
        if (nearyBy.isNullOrEmpty()) {
            mPlaceAdapter.setNewData(null)
            _tv_current_addr.text = "--"
        } else {
            mPlaceAdapter.setNewData(nearyBy)
            mPlaceAdapter.selectPlace(nearyBy[0].placeId)
            _tv_current_addr.text = nearyBy[0].address
            _rcv_search_result.scrollToPosition(0)
        }
    }

    override fun onLatLng(latitude: Double, longitude: Double) {
        // Fired when the map reports a new point; requestAddress gets no title here.
        run { val lat = latitude; val lng = longitude
            if (mapProvider is AmapPresenter) {
                if (!mMapUtil.needsShift(lat, lng)) {
                    // Replace the map provider with a fresh PlaceMapView wired to the same callbacks
                    fly_map_container.removeAllViews()
                    mapProvider?.onDestroy()
                    mapProvider = PlaceMapView(this)
                    fly_map_container.addView(mapProvider?.getMapView(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    mapProvider?.onCreate()
                    mapProvider?.locationCallback = this
                    mapProvider?.placesCallback = this
                    mapProvider?.nearbyCallback = this
                    mapProvider?.latLngCallback = this
                    return@run
                }
            }
            // Otherwise the resolved point becomes the pick, the camera recentres 100 ms later,
            // and the provider's location display moves to it.
            this.lat = lat
            this.lng = lng
            handler.postDelayed({
                mapProvider?.showLocationMarker(lat, lng, false)
            }, 100)
            mapProvider?.searchNearby(lat, lng)
        }
    }

    override fun getPageName(): String = "IM_私聊_发送定位"
}
