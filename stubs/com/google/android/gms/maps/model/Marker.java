/* Stand-in for the Google Maps SDK for Android (needs Google Play services; cannot run here): a
 * marker on a GoogleMap (listed in the stand-in map view's text). */
package com.google.android.gms.maps.model;

/**
 * Keeps marker state in memory and tells its owner when position, title or info window change.
 */
public final class Marker {
    /** Told about changes so that it can redraw; implemented by the stand-in GoogleMap. */
    public interface Owner {
        void markerChanged(Marker marker);

        void markerRemoved(Marker marker);
    }

    private static int nextId;

    private final Owner owner;
    private final String id;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean infoWindowShown;
    private boolean visible = true;

    public Marker(Owner owner, MarkerOptions options) {
        synchronized (Marker.class) {
            id = "m" + nextId++;
        }
        this.owner = owner;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (owner != null) owner.markerChanged(this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (owner != null) owner.markerChanged(this);
    }

    public String getSnippet() {
        return snippet;
    }

    /**
     * Snippet, icon and visibility changes skip the owner, so the map text is not redrawn, while
     * the SDK updates the drawn marker.
     */
    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        if (owner != null) owner.markerChanged(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        if (owner != null) owner.markerChanged(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        infoWindowShown = false;
        if (owner != null) owner.markerRemoved(this);
    }
}
