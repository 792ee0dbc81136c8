/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): POI search. searchPOIAsyn answers on the main thread with code 1000 and the
 * places of the stand-in gazetteer (one known place) that match the keyword and lie inside the
 * search bound. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInGazetteer;

import java.util.ArrayList;
import java.util.Locale;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    /**
     * Only a circle around a centre; the SDK's bound can also be a rectangle or a polygon.
     */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final boolean zh = StandInGazetteer.chinese(context == null ? Locale.getDefault()
                : context.getResources().getConfiguration().getLocales().get(0));
        main.post(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            if (q != null && q.getPageNum() <= 1 && matches(q, b, zh)) {
                PoiItem item = new PoiItem(StandInGazetteer.POI_ID,
                        new LatLonPoint(StandInGazetteer.LATITUDE, StandInGazetteer.LONGITUDE),
                        StandInGazetteer.title(zh), StandInGazetteer.street(zh));
                item.setCityName(StandInGazetteer.city(zh));
                item.setAdName(StandInGazetteer.district(zh));
                item.setCityCode(StandInGazetteer.CITY_CODE);
                pois.add(item);
            }
            if (listener != null) listener.onPoiSearched(new PoiResult(q, b, pois, pois.isEmpty() ? 0 : 1), 1000);
        });
    }

    private static boolean matches(Query q, SearchBound b, boolean zh) {
        if (b != null && b.getCenter() != null && StandInGazetteer.distance(b.getCenter().getLatitude(),
                b.getCenter().getLongitude(), StandInGazetteer.LATITUDE, StandInGazetteer.LONGITUDE) > b.getRange()) {
            return false;
        }
        if (q.getCityLimit() && q.getCity() != null && !q.getCity().isEmpty()
                && !q.getCity().equals(StandInGazetteer.CITY_CODE) && !q.getCity().equals(StandInGazetteer.city(zh))) {
            return false;
        }
        String k = q.getQueryString() == null ? "" : q.getQueryString().trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return true;
        for (boolean lang : new boolean[]{true, false}) {
            if (StandInGazetteer.title(lang).toLowerCase(Locale.ROOT).contains(k)
                    || StandInGazetteer.address(lang).toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }
}
