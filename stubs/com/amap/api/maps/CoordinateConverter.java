/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): coordinate helpers. AMap has map data for mainland China, Hong Kong, Macao and
 * Taiwan; the stand-in answers from a bounding box of that area. */
package com.amap.api.maps;

public class CoordinateConverter {
    public static boolean isAMapDataAvailable(double latitude, double longitude) {
        return latitude >= 3.86 && latitude <= 53.56 && longitude >= 73.66 && longitude <= 135.05;
    }
}
