/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): receives fixes from AMapLocationClient. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
