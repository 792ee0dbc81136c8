/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): the location client. No GPS or network positioning: startLocation reports the
 * stand-in position 22.3193, 114.1694 (with its address in the option's language) to the listener
 * on the main thread, once for a one-shot option, otherwise every interval until stopLocation. The
 * privacy consent flags are kept but not enforced. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInGazetteer;

import java.util.Locale;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private AMapLocation lastKnown;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation fix = makeFix();
            lastKnown = fix;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                main.postDelayed(this, option.getInterval());
            }
            if (listener != null) listener.onLocationChanged(fix);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option.copy();
    }

    public void startLocation() {
        main.removeCallbacks(tick);
        started = true;
        main.post(tick);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation makeFix() {
        boolean zh;
        switch (option.getGeoLanguage()) {
            case ZH:
                zh = true;
                break;
            case EN:
                zh = false;
                break;
            default:
                // The DEFAULT language picks Chinese or English from the device's first locale (or
                // the JVM default without a context), whereas the SDK's DEFAULT answers in Chinese
                // inside China and in English abroad.
                zh = StandInGazetteer.chinese(context == null ? Locale.getDefault()
                        : context.getResources().getConfiguration().getLocales().get(0));
        }
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(StandInGazetteer.LATITUDE);
        fix.setLongitude(StandInGazetteer.LONGITUDE);
        // The accuracy is always 30 m, whatever the location mode; the SDK reports the accuracy of
        // each real fix.
        fix.setAccuracy(30f);
        fix.setTime(System.currentTimeMillis());
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setErrorInfo("success");
        fix.setLocationDetail("stand-in fix");
        if (option.isNeedAddress()) {
            fix.setAddress(StandInGazetteer.address(zh));
            fix.setCountry(StandInGazetteer.country(zh));
            fix.setProvince(StandInGazetteer.city(zh));
            fix.setCity(StandInGazetteer.city(zh));
            fix.setDistrict(StandInGazetteer.district(zh));
            fix.setCityCode(StandInGazetteer.CITY_CODE);
            fix.setAdCode(StandInGazetteer.AD_CODE);
            fix.setPoiName(StandInGazetteer.title(zh));
        }
        return fix;
    }
}
