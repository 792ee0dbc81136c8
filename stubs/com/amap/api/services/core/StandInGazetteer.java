/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): not an SDK class. The one place the stand-in location, geocoding and POI
 * search know: the device is reported at 22.3193, 114.1694 (Tsim Sha Tsui, Hong Kong); any other
 * coordinate is described by its numbers. No service is contacted. */
package com.amap.api.services.core;

import java.util.Locale;

public final class StandInGazetteer {
    public static final double LATITUDE = 22.3193;
    public static final double LONGITUDE = 114.1694;
    public static final String POI_ID = "standin-hk-tst";
    public static final String CITY_CODE = "1852";
    public static final String AD_CODE = "810000";

    private StandInGazetteer() {
    }

    public static boolean chinese(Locale locale) {
        return locale != null && "zh".equals(locale.getLanguage());
    }

    public static String country(boolean zh) {
        return zh ? "中国" : "China";
    }

    public static String city(boolean zh) {
        return zh ? "香港特别行政区" : "Hong Kong";
    }

    public static String district(boolean zh) {
        return zh ? "油尖旺区" : "Yau Tsim Mong District";
    }

    public static String title(boolean zh) {
        return zh ? "尖沙咀" : "Tsim Sha Tsui";
    }

    public static String street(boolean zh) {
        return zh ? "弥敦道" : "Nathan Road";
    }

    public static String address(boolean zh) {
        return zh ? city(true) + district(true) + street(true)
                : street(false) + ", " + title(false) + ", " + district(false) + ", " + city(false);
    }

    /** Metres between two points (haversine on a 6371 km sphere). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** True within 2 km of the known place. */
    public static boolean isKnown(double lat, double lng) {
        return distance(lat, lng, LATITUDE, LONGITUDE) <= 2000.0;
    }

    /** The known place's address near it, otherwise the coordinates themselves. */
    public static String describe(double lat, double lng, boolean zh) {
        if (isKnown(lat, lng)) return address(zh);
        return String.format(Locale.US, "%.6f, %.6f", lat, lng);
    }
}
