/* Stand-in for the Google Places SDK for Android (a Google web service; cannot be reached here): a
 * south-west/north-east box that biases searches. */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class RectangularBounds {
    private final LatLng southwest;
    private final LatLng northeast;

    private RectangularBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new RectangularBounds(southwest, northeast);
    }

    public LatLng getSouthwest() {
        return southwest;
    }

    public LatLng getNortheast() {
        return northeast;
    }

    /** True when the point lies in the box (a box crossing the 180th meridian is handled). */
    public boolean contains(LatLng p) {
        if (p == null || southwest == null || northeast == null) return false;
        if (p.latitude < Math.min(southwest.latitude, northeast.latitude)
                || p.latitude > Math.max(southwest.latitude, northeast.latitude)) return false;
        if (southwest.longitude <= northeast.longitude) {
            return p.longitude >= southwest.longitude && p.longitude <= northeast.longitude;
        }
        return p.longitude >= southwest.longitude || p.longitude <= northeast.longitude;
    }
}
