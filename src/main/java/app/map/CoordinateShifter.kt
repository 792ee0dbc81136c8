/*
 * Builds a one-degree box around a point for search biasing and tells whether a coordinate needs
 * shifting under the China map mode.
 */
package app.map

import com.google.android.gms.maps.model.LatLng
import com.zenrelor.common.utils.LocationHelper
import map.MapHelper

class CoordinateShifter {
    val needsShiftAtDefaultLocation: Boolean get() {
        return MapHelper.isInChina(LocationHelper.latitude, LocationHelper.longitude)
    }

    private val OFFSET: Int = 1

    // 以给定坐标为中心，各方向偏移OFFSET度，返回两个角点
    fun shift(latitude: Double, longitude: Double): Pair<LatLng, LatLng> {
        // Latitudes reflect off the poles instead of clamping, e.g. 89.5 gives 180 - 89.5 - 1 =
        // 89.5 for the upper corner, and -89.5 gives -89.5 for the lower one.
        return LatLng(
            if (latitude + OFFSET > 90) 180 - latitude - OFFSET else latitude + OFFSET,
            if (longitude - OFFSET < -180) longitude - OFFSET else 360 + longitude - OFFSET
        ) to
                LatLng(
                    if (latitude - OFFSET < -90) -180 - (latitude - OFFSET)
                    else latitude - OFFSET,
                    if (longitude + OFFSET > 180) longitude + OFFSET - 360
                    else longitude + OFFSET
                )
    }

    /**
     * True only when MapHelper places the point inside China and the China map flag is on.
     */
    fun needsShift(latitude: Double, longitude: Double) : Boolean {
        return MapHelper.isInChina(latitude, longitude)
    }
}
