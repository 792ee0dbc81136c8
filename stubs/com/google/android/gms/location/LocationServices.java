/* Stand-in for Google Play services (maps, location, common, tasks; need Google Play services on a
 * device; cannot run here): the entry point of the location APIs. No GPS or network positioning:
 * every fix is the stand-in position 22.3193, 114.1694 (Tsim Sha Tsui, Hong Kong). Requested
 * updates arrive on the main thread every request interval (at least 1 s) while the client is
 * connected, until removed. */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class LocationServices {
    static final double LATITUDE = 22.3193;
    static final double LONGITUDE = 114.1694;

    public static final Api<Api<?>> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Map<LocationListener, Runnable> updates = new HashMap<>();

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            return client != null && client.isConnected() ? standInFix() : null;
        }

        @Override
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            if (listener == null) return;
            removeLocationUpdates(client, listener);
            long interval = Math.max(1000, request == null ? 5000 : request.getInterval());
            Runnable tick = new Runnable() {
                @Override
                public void run() {
                    if (client == null || !client.isConnected()) {
                        updates.remove(listener);
                        return;
                    }
                    main.postDelayed(this, interval);
                    listener.onLocationChanged(standInFix());
                }
            };
            updates.put(listener, tick);
            main.post(tick);
        }

        @Override
        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            Runnable tick = updates.remove(listener);
            if (tick != null) main.removeCallbacks(tick);
        }
    };

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    static Location standInFix() {
        Location fix = new Location("fused");
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setAccuracy(20f);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }
}
