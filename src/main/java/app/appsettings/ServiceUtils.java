/*
 * Service helpers: tells whether one of this app's services is running, matched by the simple
 * name of its class.
 */
package app.appsettings;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {

    /**
     * True when a running service of this app has the given simple class name, for example
     * "LinPhoneService". Only the app's own services are reported by the system on current
     * platform releases, which is all this check needs.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String simpleName) {
        if (context == null || simpleName == null) return false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        String packageName = context.getPackageName();
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service == null || !packageName.equals(info.service.getPackageName())) continue;
            String className = info.service.getClassName();
            String simple = className.substring(className.lastIndexOf('.') + 1);
            if (simpleName.equals(simple)) return true;
        }
        return false;
    }
}
