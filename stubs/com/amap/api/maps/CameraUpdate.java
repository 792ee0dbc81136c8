/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): a camera move (new target and/or zoom; null/NaN keep the current one). */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
