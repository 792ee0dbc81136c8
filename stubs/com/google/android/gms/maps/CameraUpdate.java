/* Stand-in for the Google Maps SDK for Android (needs Google Play services; cannot run here): a
 * camera move (target and zoom; null/NaN keep the current one). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
