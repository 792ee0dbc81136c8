/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): a marker on the map. It lives in the map's marker list (the stand-in map view
 * lists the markers in its text); it can be moved, pinned to a screen pixel, removed, and
 * show/hide its info window. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private static int nextId = 1;

    private final AMap map;
    private final String id;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private Animation animation;
    private boolean infoWindowShown;
    private boolean removed;
    private int pixelX = -1;
    private int pixelY = -1;

    public Marker(AMap map, MarkerOptions options) {
        synchronized (Marker.class) {
            id = "Marker" + nextId++;
        }
        this.map = map;
        if (options != null) {
            position = options.position;
            icon = options.icon;
            title = options.title;
            snippet = options.snippet;
        }
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixelX = -1;
        pixelY = -1;
        if (map != null) map.markersChanged();
    }

    /** Pins the marker to a screen pixel so that it stays there while the map moves. */
    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
        if (map != null) map.markersChanged();
    }

    public boolean isPinnedToScreen() {
        return pixelX >= 0 && pixelY >= 0;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** The stand-in draws no frames, so the animation ends at once; false when none was set. */
    public boolean startAnimation() {
        return animation != null && !removed;
    }

    public void showInfoWindow() {
        if (removed) return;
        infoWindowShown = true;
        if (map != null) map.infoWindowShown(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        infoWindowShown = false;
        if (map != null) map.removeMarker(this);
    }

    public void destroy() {
        remove();
    }

    public boolean isRemoved() {
        return removed;
    }
}
