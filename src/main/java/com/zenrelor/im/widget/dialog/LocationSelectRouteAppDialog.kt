/*
 * Offers a bottom sheet listing the installed map apps that can route to one fixed destination,
 * and opens the chosen app with a route request. At construction the list of options is built,
 * pairing each label with a launcher. The base dialog shows these pairs and runs the launcher of
 * the picked entry. Each launcher turns the shared route-mode integer into its app's own mode
 * token and starts an ACTION_VIEW intent from the activity.
 */
package com.zenrelor.im.widget.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.AppHolder
import com.zenrelor.common.widget.dialog.BaseBottomSelectDialog
import com.zenrelor.im.R
import com.zenrelor.mogosdk.ext.getString
import app.contact.CoordinateOffset
import app.screen.PackageChecker

class LocationSelectRouteAppDialog(
    activity: Activity,
    private val mDestLat: Double,
    private val mDestLng: Double,
    private val mDestName: String,
    private val mRouteMode: Int = 1 // 0-步行, 1-驾车, 2-公交, 3-骑行
) : BaseBottomSelectDialog(activity) {

    /**
     * Runs once at construction, so the list reflects the apps present then; if none of the three
     * is installed, options is empty.
     */
    init {
        options = getInstalledMapAppList()
    }

    private fun openGMapRoute() {
        // Walking, driving and cycling map to their own codes; transit (2) shares the driving
        // code, and any other value falls back to walking.
        val mode = when (mRouteMode) {
            0 -> "w" // 步行
            1, 2 -> "d" // 驾车
            3 -> "b" // 骑行
            else -> "w"
        }
        val uri = Uri.parse("google.navigation:q=$mDestLat,$mDestLng&mode=$mode")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Setting the package sends the google.navigation URI only to that app rather than to any
        // handler of the scheme.
        intent.setPackage("com.google.android.apps.maps") // 跳转谷歌Google Map主地图
        mActivity.startActivity(intent)

    }

    private fun openAMapRoute() {
        val mode = when (mRouteMode) {
            0 -> "2" // 步行
            1 -> "0" // 驾车
            2 -> "1" // 公交
            3 -> "3" // 骑行
            else -> "walking"
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data =
            Uri.parse(
                "androidamap://route?sourceApplication=${mActivity.getString(R.string.app_name)}&dlat=$mDestLat&dlon=$mDestLng&dname=${Uri.encode(mDestName)}&&dev=0&m=$mode&t=1"
            )
        mActivity.startActivity(intent)
    }


    private fun openBiaduMapRoute() {
        val intent = Intent()
        val mode = when (mRouteMode) {
            0 -> "walking" // 步行
            1 -> "driving" // 驾车
            2 -> "transit" // 公交
            3 -> "riding" // 骑行
            else -> "walking"
        }
        val baiduPoint = CoordinateOffset.offset(mDestLat, mDestLng)
        // No package is set here, so the system picks whichever handler claims the baidumap
        // scheme.
        intent.data =
            Uri.parse("baidumap://map/direction?coord_type=gcj02&destination=name:${Uri.encode(mDestName)}|latlng:${baiduPoint.lat},${baiduPoint.lng}&mode=$mode&sy=3&index=0&target=1")
        mActivity.startActivity(intent)
    }

    /**
     * The checks run in a fixed order, so the list always reads Google, then AMap, then Baidu,
     * skipping what is missing; with only AMap and Baidu installed it holds two entries, AMap
     * first. The function references are bound to this dialog, so each launcher reads the
     * destination fields when it is invoked.
     */
    private fun getInstalledMapAppList(): List<Pair<String, () -> Unit>> {
        val result = arrayListOf<Pair<String, () -> Unit>>()

        //判断是否安装了谷歌 地图 APP
        val isGMapInstalled = PackageChecker.isPackageInstalled(AppHolder.context, "com.google.android.apps.maps")
        // 检查是否安装了高德地图 APP
        val isAmapInstalled = PackageChecker.isPackageInstalled(AppHolder.context, "com.autonavi.minimap")
        // 检查是否安装了百度地图 APP
        val isBaiduMapInstalled = PackageChecker.isPackageInstalled(AppHolder.context, "com.baidu.BaiduMap")
        if (isGMapInstalled) {
            result.add(R.string.im_chat_location_googlemap.getString() to ::openGMapRoute)
        }
        if (isAmapInstalled) {
            result.add(R.string.im_chat_location_amap.getString() to ::openAMapRoute)
        }
        if (isBaiduMapInstalled) {
            result.add(R.string.im_chat_location_baidumap.getString() to ::openBiaduMapRoute)
        }
        return result
    }
}
