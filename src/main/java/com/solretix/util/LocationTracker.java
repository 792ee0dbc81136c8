/*
 * Forwards device location fixes to a sink, each wrapped in a LocationRecord and passed to the
 * sink's init. The constructor fetches the LocationManager and at once delivers the newer of the
 * GPS and network last-known fixes. Later fixes arrive through onLocationChanged once the listener
 * is registered for updates.
 */
package com.solretix.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

final class LocationTracker implements LocationListener {
    private final LocationSink sink;
    private final LocationManager locationManager;

    public LocationTracker(LocationCollector locationSink, Context context) {
        this.sink = locationSink;
        this.locationManager = (LocationManager) context.getSystemService("location");
        initLastKnown();
    }

    private void deliver(Location location) {
        LocationRecord locationRecord = new LocationRecord(location);
        this.sink.init(locationRecord);
    }

    private void initLastKnown() {
        Location gpsLocation = this.locationManager.getLastKnownLocation("gps");
        Location networkLocation = this.locationManager.getLastKnownLocation("network");
        // A missing fix counts as time 0, and equal times fall through to the network fix: if both
        // are at 5000 the difference is 0, which is not above 0.
        long gpsTime = gpsLocation != null ? gpsLocation.getTime() : 0L;
        long networkTime = networkLocation != null ? networkLocation.getTime() : 0L;
        // Prefer the GPS fix when it is newer than the network fix
        if (gpsTime - networkTime > 0 && gpsLocation != null) {
            deliver(gpsLocation);
            return;
        }
        // If both fixes are null, nothing is delivered.
        if (networkLocation != null) {
            deliver(networkLocation);
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        LocationRecord locationRecord = new LocationRecord(location);
        this.sink.init(locationRecord);
    }

    /**
     * Provider and status changes are ignored; only fixes are forwarded.
     */
    @Override
    public final void onProviderDisabled(String str) {
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
