/* Stand-in for the Google Places SDK for Android (a Google web service; cannot be reached here):
 * one place (id, name, address, coordinates). */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { ID, NAME, ADDRESS, LAT_LNG, TYPES, PHONE_NUMBER, WEBSITE_URI, VIEWPORT, RATING, PHOTO_METADATAS, OPENING_HOURS, PRICE_LEVEL, USER_RATINGS_TOTAL, UTC_OFFSET, PLUS_CODE, ADDRESS_COMPONENTS, BUSINESS_STATUS, ICON_URL }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String toString() {
        return "Place{" + id + ", " + name + ", " + address + "}";
    }
}
