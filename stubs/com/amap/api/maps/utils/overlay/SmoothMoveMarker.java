/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): a marker that glides along a list of points. Its marker is added to the map
 * when made; the move updates the marker position on the main thread in 100 ms steps over the
 * total duration. */
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the marker in 100 ms steps posted to the main looper and tells no one of its progress; the
 * SDK class can also take a move listener, which this stub does not offer.
 */
public class SmoothMoveMarker {
    private static final long STEP_MS = 100;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Marker marker;
    private final List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds = 10;
    private long startedAt;
    private boolean moving;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!moving) return;
            long elapsed = android.os.SystemClock.uptimeMillis() - startedAt;
            double fraction = totalDurationSeconds <= 0 ? 1.0 : Math.min(1.0, elapsed / (totalDurationSeconds * 1000.0));
            marker.setPosition(pointAt(fraction));
            if (fraction >= 1.0) {
                moving = false;
            } else {
                main.postDelayed(this, STEP_MS);
            }
        }
    };

    public SmoothMoveMarker(AMap map) {
        marker = map == null ? new Marker(null, new MarkerOptions()) : map.addMarker(new MarkerOptions());
    }

    public Marker getMarker() {
        return marker;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        marker.setIcon(descriptor);
    }

    public void setPoints(List<LatLng> newPoints) {
        stopMove();
        points.clear();
        if (newPoints != null) points.addAll(newPoints);
        if (!points.isEmpty()) marker.setPosition(points.get(0));
    }

    public void setTotalDuration(int seconds) {
        totalDurationSeconds = seconds;
    }

    public void startSmoothMove() {
        if (points.isEmpty()) return;
        main.removeCallbacks(step);
        startedAt = android.os.SystemClock.uptimeMillis();
        moving = true;
        main.post(step);
    }

    public void stopMove() {
        moving = false;
        main.removeCallbacks(step);
    }

    public LatLng getPosition() {
        return marker.getPosition();
    }

    public void destroy() {
        stopMove();
        marker.remove();
    }

    private LatLng pointAt(double fraction) {
        if (points.size() == 1) return points.get(0);
        double total = 0;
        double[] seg = new double[points.size() - 1];
        for (int i = 0; i < seg.length; i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            seg[i] = Math.hypot(b.latitude - a.latitude, b.longitude - a.longitude);
            total += seg[i];
        }
        if (total == 0) return points.get(points.size() - 1);
        double target = fraction * total;
        for (int i = 0; i < seg.length; i++) {
            if (target <= seg[i] || i == seg.length - 1) {
                double t = seg[i] == 0 ? 1 : Math.min(1, target / seg[i]);
                LatLng a = points.get(i), b = points.get(i + 1);
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
            }
            target -= seg[i];
        }
        return points.get(points.size() - 1);
    }
}
