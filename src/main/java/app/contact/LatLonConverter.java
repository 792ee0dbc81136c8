/*
 * Converts an AMap LatLng into a search-services LatLonPoint, keeping latitude then longitude.
 */
package app.contact;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 纬经度转换
 */

public class LatLonConverter {
    public static LatLonPoint toLatLonPoint(LatLng latLng){
        return new LatLonPoint(latLng.latitude,latLng.longitude);
    }

}
