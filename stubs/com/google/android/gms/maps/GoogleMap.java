/* Stand-in for the Google Maps SDK for Android (needs Google Play services; cannot run here): the
 * map controller. Camera and markers live in memory and show as text in the plain MapView; camera
 * moves take effect at once. Snapshots draw the view. Stand-in hook (not in the SDK):
 * clickMarker(marker) acts as a tap (the info window opens unless the listener consumes it). */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Marker edits reach this map through the Owner callbacks, and each camera or marker change
 * rewrites the MapView text from describe().
 */
public final class GoogleMap implements Marker.Owner {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only stores the flag, while the SDK throws SecurityException when location permission is not
     * granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) return;
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = Math.max(2f, Math.min(21f, update.zoom));
        view.refresh();
    }

    /**
     * Jumps like moveCamera, with none of the animation the SDK shows.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public LatLng getCameraTarget() {
        return target;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.refresh();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.refresh();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void clickMarker(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed) marker.showInfoWindow();
    }

    public void snapshot(SnapshotReadyCallback callback) {
        main.post(() -> {
            int w = Math.max(1, view.getWidth());
            int h = Math.max(1, view.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            if (view.getWidth() > 0 && view.getHeight() > 0) view.draw(new Canvas(bitmap));
            callback.onSnapshotReady(bitmap);
        });
    }

    @Override
    public void markerChanged(Marker marker) {
        view.refresh();
    }

    @Override
    public void markerRemoved(Marker marker) {
        markers.remove(marker);
        view.refresh();
    }

    String describe() {
        StringBuilder sb = new StringBuilder("Google Map (stand-in)\n");
        sb.append(String.format(Locale.US, "centre %.5f, %.5f  zoom %.0f", target.latitude, target.longitude, zoom));
        // Markers hidden with setVisible(false) are still listed, unlike the SDK, which does not
        // draw them.
        for (Marker m : markers) {
            if (m.getPosition() == null) continue;
            sb.append(String.format(Locale.US, "\n%s %.5f, %.5f", m.getTitle() != null ? m.getTitle() : m.getId(),
                    m.getPosition().latitude, m.getPosition().longitude));
            if (m.isInfoWindowShown() && m.getTitle() != null) sb.append("  [").append(m.getTitle()).append(']');
        }
        return sb.toString();
    }
}
