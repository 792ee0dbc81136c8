/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): converts between coordinates and view pixels (Web Mercator around the camera
 * target at the view centre, 256 px tiles). */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private double worldSize() {
        return 256.0 * Math.pow(2.0, camera.zoom);
    }

    private static double mercX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    /**
     * The camera's tilt and bearing are ignored, so the result differs from the SDK's projection
     * for a tilted or rotated map.
     */
    public Point toScreenLocation(LatLng latLng) {
        if (latLng == null || camera.target == null) return new Point(width / 2, height / 2);
        double w = worldSize();
        double dx = (mercX(latLng.longitude) - mercX(camera.target.longitude)) * w;
        double dy = (mercY(latLng.latitude) - mercY(camera.target.latitude)) * w;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double w = worldSize();
        double x = mercX(camera.target.longitude) + (point.x - width / 2.0) / w;
        double y = mercY(camera.target.latitude) + (point.y - height / 2.0) / w;
        double lng = x * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, lng);
    }
}
