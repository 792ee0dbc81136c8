/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): the map view. It draws no tiles: it is a plain frame with a text line naming
 * the camera target, zoom and the markers, plus the info window view of the marker whose window is
 * shown. Life-cycle calls are forwarded to its AMap (my-location updates run only between onResume
 * and onPause). */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    private final TextView label;
    private View infoWindow;
    private AMap map;

    public MapView(Context context) {
        this(context, null, 0);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
        label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
            refresh();
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap().restore(savedInstanceState);
    }

    public void onResume() {
        getMap().setResumed(true);
    }

    public void onPause() {
        if (map != null) map.setResumed(false);
    }

    public void onDestroy() {
        if (map != null) map.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null && outState != null) map.save(outState);
    }

    public void onLowMemory() {
    }

    void refresh() {
        label.setText(map == null ? "AMap" : map.describe());
    }

    void showInfoWindow(View view) {
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = view;
        if (view != null) {
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
    }
}
