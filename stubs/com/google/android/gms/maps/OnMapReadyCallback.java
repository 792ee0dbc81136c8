/* Stand-in for the Google Maps SDK for Android (needs Google Play services; cannot run here):
 * called with the GoogleMap once the MapView has one. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
