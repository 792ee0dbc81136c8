/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): app name, package and a per-install id. */
package com.netease.nrtc.platform;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AppInfoProvider {
    private static AppInfoProvider instance;
    private final Context context;

    private AppInfoProvider(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AppInfoProvider getInstance(Context context) {
        if (instance == null || instance.context == null) {
            instance = new AppInfoProvider(context);
        }
        return instance;
    }

    public String getCompatId() {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences("nrtc_app_info", Context.MODE_PRIVATE);
        String id = sp.getString("compat_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("compat_id", id).apply();
        }
        return id;
    }

    public String getAppName() {
        if (context == null) {
            return "";
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }
}
