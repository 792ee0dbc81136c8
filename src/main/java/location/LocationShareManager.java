/*
 * Keeps the live location of a running location share (android.location.LocationManager). A share
 * is begun with start() and its listeners get every fix; stop() pauses the updates while the chat
 * is in the background, resume() takes them up again (and notes the map's night mode), release()
 * ends the share.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationShareManager {
    public interface Listener {
        void onLocation(Location location);
    }

    private static LocationShareManager instance;

    public static synchronized LocationShareManager getInstance() {
        if (instance == null) {
            instance = new LocationShareManager();
        }
        return instance;
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private LocationManager locationManager;
    private boolean sharing;
    private boolean updating;
    private boolean nightMode;
    private Location lastLocation;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
            for (Listener l : listeners) {
                l.onLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationShareManager() {
    }

    /** Begins a share: location fixes go to listener until release(). */
    public void start(Context context, Listener listener) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        sharing = true;
        requestUpdates();
    }

    public boolean isSharing() {
        return sharing;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Takes the updates up again if a share runs; nightMode is the map style to use. */
    public void resume(boolean nightMode) {
        this.nightMode = nightMode;
        if (sharing) {
            requestUpdates();
        }
    }

    /** Pauses the updates; the share itself goes on. */
    public void stop() {
        if (updating && locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        updating = false;
    }

    /** Ends the share. */
    public void release() {
        stop();
        sharing = false;
        listeners.clear();
        lastLocation = null;
    }

    @SuppressLint("MissingPermission")
    private void requestUpdates() {
        if (updating || locationManager == null) {
            return;
        }
        try {
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, 3000L, 5f, locationListener, Looper.getMainLooper());
                updating = true;
            }
        } catch (SecurityException e) {
            updating = false;
        }
    }
}
