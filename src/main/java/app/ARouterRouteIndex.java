/*
 * Lets ARouter.init find the route index classes (ARouter$$Root$$*, ARouter$$Providers$$*) where
 * there are no dex files to scan, as under Robolectric. ARouter 1.5.2's LogisticsCenter.init gets
 * the index class names in one of three ways: classes that the arouter-register plugin wrote into
 * loadRouterMap() as register(name) calls; in debug mode or after a version change, a scan of the
 * APK's dex files; otherwise the names cached in the SharedPreferences file SP_AROUTER_CACHE
 * (ROUTER_MAP, checked against LAST_VERSION_NAME / LAST_VERSION_CODE). register() fills that cache
 * for the installed version, so a normal init loads the index from it. With ARouter.openDebug() on,
 * init ignores the cache and scans, which finds nothing here, so register() also hands each name to
 * LogisticsCenter.register, the method the plugin's generated calls use. Call register() after
 * ARouter.openDebug() and right before ARouter.init(application).
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;
import java.util.HashSet;

public final class ARouterRouteIndex {

    /** The index classes a dex scan of this app would list: arouter-api's own and the app's. */
    static final String[] INDEX_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private ARouterRouteIndex() {
    }

    public static void register(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("No package info for " + context.getPackageName(), e);
        }
        // Same file and keys as LogisticsCenter and PackageUtils read; commit so init sees them.
        // A dex scan lists only the index classes the app holds.
        HashSet<String> present = new HashSet<>();
        for (String name : INDEX_CLASSES) {
            try {
                Class.forName(name);
                present.add(name);
            } catch (ClassNotFoundException e) {
                // not in this build
            }
        }
        SharedPreferences cache = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
        cache.edit()
                .putStringSet("ROUTER_MAP", present)
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
        if (ARouter.debuggable()) {
            try {
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                for (String name : present) {
                    register.invoke(null, name);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot register the ARouter route index", e);
            }
        }
    }
}
