/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): global map settings (kept only). */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean worldVectorMap;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static void loadWorldVectorMap(boolean enable) {
        worldVectorMap = enable;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
