/*
 * Wraps an AMap texture map view, the AMap location client and POI search behind the shared
 * map-provider interface, reporting results through the base class callbacks. initMap must run
 * before the map-based calls, because it creates the AMap instance that the marker, camera and
 * screenshot methods use through null-safe calls. A location fix is stored in lastLocation, which
 * later searches use for the city code and as a fallback centre. The shared nearbySearch flag is
 * set by each search method and read when the asynchronous result arrives, to choose between the
 * nearby and places callbacks.
 */
package app.map

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.zenrelor.im.R

import logging.Logger

class AmapPresenter(private val mActivity: Activity):BaseMapProvider(mActivity), AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * Created in init and never reassigned, so getView's non-null assertion holds.
     */
    private var mapView: TextureMapView? = null
    /**
     * Set before each search starts and read in onPoiSearched, so a second search that starts
     * before the first result arrives changes which callback that earlier result goes to.
     */
    private var nearbySearch = false
    private var locationClient: AMapLocationClient? = null
    private var aMap: AMap? = null
    private var marker: Marker? = null
    private var lastLocation: AMapLocation? = null
    private var locationOption: AMapLocationClientOption?=null
    /**
     * Zoom used for every camera jump in moveToLocation.
     */
    private var zoomLevel: Float = 18f


    init {
        //开启世界地图
        MapsInitializer.loadWorldVectorMap(true)
        mapView = TextureMapView(mActivity)
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
       if(aMapLocation!=null && aMapLocation.errorCode == 0){
           // Kept so keyword searches can read its city code and nearby searches can fall back to
           // its coordinates.
           lastLocation = aMapLocation
           this.locationCallback?.onLocationResult(com.zenrelor.common.utils.map.bean.LatLng(aMapLocation.latitude,lastLocation?.longitude?:0.0))
       }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, errorCode: Int) {

    }

    override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
        Logger.d("onPoiSearched")
        // Only result code 1000 with a non-empty POI list counts as success; every other case ends
        // in the null callback below.
        if (resultCode == 1000) {
            if (poiResult != null && poiResult.query != null) {// 搜索poi的结果
                if (poiResult.pois != null && poiResult.pois.size != 0) {
                    val mPoiList = ArrayList<PlaceItem>()
                    for (poiItem in poiResult.pois) {
                        val placeItem = PlaceItem()
                        placeItem.placeId = poiItem.poiId
                        // Joins city, district and snippet without separators, e.g. city "A",
                        // district "B" and snippet "C" give "ABC".
                        placeItem.address = poiItem.cityName + poiItem.adName + poiItem.snippet
                        placeItem.title = poiItem.title
                        placeItem.latLng = com.zenrelor.common.utils.map.bean.LatLng(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude)
                        mPoiList.add(placeItem)
                    }
                    if (nearbySearch) {
                        this.nearbyCallback?.onNearbyResult(mPoiList)
                    } else {
                        this.placesCallback?.onPlacesResult(mPoiList)
                    }
                    // Returns so the null callback below is only reached on failure or an empty
                    // result.
                    return
                }
            }
        }

        if (nearbySearch) {
            this.nearbyCallback?.onNearbyResult(null)
        } else {
            this.placesCallback?.onPlacesResult(null)
        }
    }


    override fun requestLocation() {
        // The client and its options are built once and reused; later calls only restart locating.
        if (locationClient == null){
            locationClient = AMapLocationClient(mActivity)
            locationOption = AMapLocationClientOption()
            locationClient?.setLocationListener(this)
            // One-shot mode, so each startLocating call yields at most one fix in
            // onLocationChanged.
            locationOption?.isOnceLocation = true
            locationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            locationClient?.setLocationOption(locationOption)
        }
        locationClient?.startLocation()
    }


    private val cameraChangeListener = object :AMap.OnCameraChangeListener{
        override fun onCameraChangeFinish(p0: CameraPosition?) {
            p0?.target?.let {
                // Reports the map centre only when a camera move ends, not during dragging.
                latLngCallback?.onLatLng(it.latitude,it.longitude)
            }

        }

        override fun onCameraChange(p0: CameraPosition?) {

        }

    }


    override fun searchPlace(lat: Double, lng: Double, keyword: String) {
        // A blank keyword returns without starting a search or invoking any callback.
        if (keyword.isBlank()) {
            return
        }
        nearbySearch = false

        // Uses the last fix's city code, or an empty string before any fix has arrived.
        val query = PoiSearch.Query(keyword, "", lastLocation?.cityCode?:"")
        query.pageSize = 20    // 设置每页最多返回多少条poiItem
        query.pageNum = 1     // 设置查第一页
        query.pageSize = 20    //设置每页最多返回多少条poiItem
        query.pageNum = 1
        val search = PoiSearch(mActivity, query)
        search.setOnPoiSearchListener(this)
        // Still applies, because the search holds the same query object and is started only after
        // this call.
        query.setCityLimit(true) //精准搜索（城市限制）
        search.searchPOIAsyn()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun searchNearby(lat: Double?, lng: Double?) {
        nearbySearch = true
        // An empty keyword combined with the bound below returns POIs of any kind within the
        // circle.
        val query = PoiSearch.Query("", "", "")
        query.pageSize = 20
        query.pageNum = 1
        val poiSearch = PoiSearch(mActivity, query)
        // 以及中心点和查询范围
        val searchBound = PoiSearch.SearchBound(LatLonPoint(lat?:(lastLocation?.latitude?:0.0),lng?:(lastLocation?.longitude?:0.0)), 2000)
        poiSearch.bound = searchBound
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    override fun showLocationMarker(lat: Double, lng: Double, fixed: Boolean) {
        // Removes the previous marker so only one location marker exists at a time.
        marker?.remove()
        val options = MarkerOptions().position(LatLng(lat, lng))
            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mActivity.resources,
                R.mipmap.ic_location_marker)))
        marker = aMap?.addMarker(options)
        // When not fixed, the marker is pinned to the screen pixel of the current camera centre,
        // so it stays in the middle of the view while the map pans.
        if (!fixed) {
            val currentTarget = aMap?.cameraPosition?.target
            val point = aMap?.projection?.toScreenLocation(currentTarget)
            marker?.setPositionByPixels(point?.x ?: 0, point?.y ?: 0)
        }

        //动画
        val animation: Animation = ScaleAnimation(0F, 1F, 0F, 1F)
        animation.duration = 400
        marker?.setAnimation(animation)
        marker?.startAnimation()
    }

    override fun moveTo(lat: Double?, lng: Double?, placeId: String?, callback: ((Double, Double) -> Unit)?) {
        // With a missing coordinate, the method only logs an error and never invokes the callback.
        if (lat == null || lng == null) {
            Logger.e("坐标为空，无法跳转")
        } else {
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), getZoom()))
            // Invoked right after moveCamera with the same coordinates it was given.
            callback?.invoke(lat,lng)
        }
    }

    fun getZoom(): Float {
        return zoomLevel
    }

    override fun onCreate() {
        // The map view must be created before its map can be read.
        mapView?.onCreate(null)
        aMap = mapView?.map
        aMap?.let {
            it.isMyLocationEnabled = false
            //关闭地图缩放按钮
            it.uiSettings?.isZoomControlsEnabled = false
            //控制比例尺控件是否显示
            aMap!!.uiSettings.isScaleControlsEnabled = true
            //禁止双指下拉地图是否支持改变地图倾斜角度
            it.uiSettings?.isTiltGesturesEnabled = false
            // Locating starts only when a map was obtained, because this call sits inside the let
            // block.
            requestLocation()
        }

        // Registered after setup, so onCameraFinish callbacks report the centre of every finished
        // camera move.
        aMap?.setOnCameraChangeListener(cameraChangeListener)
    }


    override fun getMapView(): View {
        return mapView!!
    }

    override fun onPause() {
        mapView?.onPause()
    }

    override fun onResume() {
        mapView?.onResume()
    }

    /**
     * The view is destroyed, and the location client is stopped and released here.
     */
    override fun onDestroy() {
        mapView?.onDestroy()
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
    }

    override fun snapshot(width: Int, height: Int, placeId: String?, callback: BitmapCallback) {
        aMap?.getMapScreenShot(object : AMap.OnMapScreenShotListener {
            override fun onMapScreenShot(bitmap: Bitmap) {
                // Only the single-argument overload forwards the bitmap; the overload with a
                // status code does nothing.
                callback.onBitmapResult(bitmap)
            }

            override fun onMapScreenShot(bitmap: Bitmap, i: Int) {

            }
        })
    }
}
