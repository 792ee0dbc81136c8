/*
 * Checks map service availability. isGoogleMapInstalled initializes the Google Maps SDK and returns true
 * only on success, showing a long toast when the service needs an update or is missing or invalid.
 * isInChina asks the AMap coordinate converter whether AMap data exists at a point.
 */
package map

import android.widget.Toast
import com.amap.api.maps.CoordinateConverter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.MapsInitializer
import com.zenrelor.common.R
import app.AppHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast

object MapHelper {

    private var pi: Double = 3.1415926535897932384626

    fun isGoogleMapInstalled(): Boolean {
        // initialize returns a ConnectionResult status code, which is matched below.
        val isInitSuccess = MapsInitializer.initialize(AppHolder.context)
        when (isInitSuccess) {
            ConnectionResult.SUCCESS -> {
                return true
            }
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                AppHolder.context.showToast("SERVICE_VERSION_UPDATE_REQUIRED",
                    Toast.LENGTH_LONG)
            }
            ConnectionResult.SERVICE_MISSING -> {
                AppHolder.context.showToast(R.string.i_app_not_installed.getString(R.string.im_chat_location_googlemap.getString()),
                    Toast.LENGTH_LONG)
            }
            ConnectionResult.SERVICE_INVALID -> {
                AppHolder.context.showToast(R.string.i_app_not_installed.getString(R.string.im_chat_location_googlemap.getString()),
                    Toast.LENGTH_LONG)
            }
        }
        // Every status other than SUCCESS returns false, including statuses not matched above,
        // which show no toast.
        return false
    }

    /**
     * Passes the coordinates unchanged to the AMap converter and returns its answer on whether
     * AMap data is available there.
     */
    fun isInChina(latitude: Double, longtitude: Double): Boolean {
        return CoordinateConverter.isAMapDataAvailable(latitude, longtitude)
    }
}
