/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): the answer to a forward geocoding request (never produced here: the app only
 * reverse-geocodes). */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
