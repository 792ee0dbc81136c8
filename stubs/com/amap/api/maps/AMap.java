/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): the map controller of a MapView. It keeps the camera, markers and listeners in
 * memory and shows them in the plain MapView. Camera moves call the camera listener at once (no
 * animation). With my-location enabled, the stand-in position 22.3193, 114.1694 is reported to the
 * OnMyLocationChangeListener on the main thread every MyLocationStyle interval while the view is
 * resumed; the LOCATE/FOLLOW types also centre the camera on the first fix. Screenshots draw the
 * view. Stand-in hook (not in the SDK): clickMarker(marker) and clickMap(latLng) act as taps. */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.StandInGazetteer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean resumed = true;
    private boolean destroyed;
    private boolean firstFix = true;
    private Location myLocation;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private final Runnable locationTick = new Runnable() {
        @Override
        public void run() {
            if (!myLocationEnabled || !resumed || destroyed) return;
            Location fix = new Location("amap");
            fix.setLatitude(StandInGazetteer.LATITUDE);
            fix.setLongitude(StandInGazetteer.LONGITUDE);
            fix.setAccuracy(30f);
            fix.setTime(System.currentTimeMillis());
            myLocation = fix;
            int type = myLocationStyle.getMyLocationType();
            // Only the first fix moves the camera here, while the SDK keeps FOLLOW and the two
            // rotate types centred on every fix and also rotates for the rotate types.
            if (firstFix && (type == MyLocationStyle.LOCATION_TYPE_LOCATE || type == MyLocationStyle.LOCATION_TYPE_FOLLOW
                    || type == MyLocationStyle.LOCATION_TYPE_MAP_ROTATE || type == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)) {
                moveCamera(CameraUpdateFactory.newLatLng(new LatLng(fix.getLatitude(), fix.getLongitude())));
            }
            firstFix = false;
            // LOCATE keeps repeating here, whereas the SDK locates only once for LOCATE, as it
            // does for SHOW.
            if (type != MyLocationStyle.LOCATION_TYPE_SHOW) {
                main.postDelayed(this, Math.max(1000, myLocationStyle.getInterval()));
            }
            if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(fix);
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    /* ---- settings ---- */

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) myLocationStyle = style;
        restartLocation();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        restartLocation();
    }

    public Location getMyLocation() {
        return myLocation;
    }

    private void restartLocation() {
        main.removeCallbacks(locationTick);
        if (myLocationEnabled && resumed && !destroyed) main.post(locationTick);
    }

    /* ---- camera ---- */

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null || destroyed) return;
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : Math.max(3f, Math.min(20f, update.zoom));
        camera = new CameraPosition(target, zoom, camera.tilt, camera.bearing);
        view.refresh();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /* ---- markers ---- */

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.refresh();
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** Stand-in hook: a tap on the marker; the info window opens unless the listener consumes it. */
    public void clickMarker(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed) marker.showInfoWindow();
    }

    /** Stand-in hook: a tap on the map at the given point (the camera target when null). */
    public void clickMap(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng != null ? latLng : camera.target);
    }

    public void getMapScreenShot(OnMapScreenShotListener listener) {
        main.post(() -> {
            int w = Math.max(1, view.getWidth());
            int h = Math.max(1, view.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            if (view.getWidth() > 0 && view.getHeight() > 0) view.draw(new Canvas(bitmap));
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }

    /* ---- called by Marker and MapView ---- */

    public void markersChanged() {
        view.refresh();
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        view.refresh();
    }

    public void infoWindowShown(Marker marker) {
        for (Marker m : markers) {
            if (m != marker) m.hideInfoWindow();
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        }
        // The fallback window shows only the marker title, while the SDK's default window shows
        // the title together with the snippet.
        if (window == null && marker.getTitle() != null) {
            android.widget.TextView text = new android.widget.TextView(view.getContext());
            text.setText(marker.getTitle());
            window = text;
        }
        view.showInfoWindow(window);
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        restartLocation();
    }

    void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        markers.clear();
    }

    void save(Bundle out) {
        out.putDouble("amap.lat", camera.target.latitude);
        out.putDouble("amap.lng", camera.target.longitude);
        out.putFloat("amap.zoom", camera.zoom);
    }

    void restore(Bundle in) {
        if (in != null && in.containsKey("amap.lat")) {
            camera = new CameraPosition(new LatLng(in.getDouble("amap.lat"), in.getDouble("amap.lng")),
                    in.getFloat("amap.zoom", camera.zoom), 0f, 0f);
            view.refresh();
        }
    }

    String describe() {
        StringBuilder sb = new StringBuilder("AMap (stand-in)\n");
        sb.append(String.format(Locale.US, "centre %.5f, %.5f  zoom %.0f", camera.target.latitude, camera.target.longitude, camera.zoom));
        int shown = 0;
        for (Marker m : markers) {
            if (m.getPosition() == null) continue;
            if (shown++ == 0) sb.append("\nmarkers:");
            sb.append(String.format(Locale.US, "\n%s %.5f, %.5f", m.getTitle() != null ? m.getTitle() : m.getId(),
                    m.getPosition().latitude, m.getPosition().longitude));
        }
        return sb.toString();
    }
}
