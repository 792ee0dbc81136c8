/* Stand-in for the Google Maps SDK for Android (needs Google Play services; cannot run here):
 * options for a MapView made in code (none are read by the stand-in). */
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    public GoogleMapOptions() {
    }
}
