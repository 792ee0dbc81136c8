/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): distance helpers. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.StandInGazetteer;

public final class AMapUtils {
    private AMapUtils() {
    }

    /** Great-circle distance in metres; 0 when either point is null. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        if (a == null || b == null) return 0f;
        return (float) StandInGazetteer.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
