/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): geocoding. getFromLocationAsyn answers on the main thread with code 1000 and
 * an address made from the given coordinates (the gazetteer's address near the stand-in place,
 * otherwise the coordinates as text). */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInGazetteer;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        boolean zh = StandInGazetteer.chinese(context == null ? Locale.getDefault()
                : context.getResources().getConfiguration().getLocales().get(0));
        boolean known = StandInGazetteer.isKnown(p.getLatitude(), p.getLongitude());
        return new RegeocodeAddress(StandInGazetteer.describe(p.getLatitude(), p.getLongitude(), zh),
                known ? StandInGazetteer.country(zh) : "", known ? StandInGazetteer.city(zh) : "",
                known ? StandInGazetteer.district(zh) : "");
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        main.post(() -> {
            RegeocodeAddress address = getFromLocation(query);
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
        });
    }
}
