/* Stand-in for the Getui push SDK (needs its push service and servers; cannot run here): the SDK
 * entry point. initialize() starts the given push service class as a local service (it stays
 * offline: no client id) and remembers that push was initialised. transmit() plays Getui's server
 * for a test: it delivers a transmitted (pass-through) message to the app's receiver, the
 * GTIntentService its manifest declares, by starting that service with the payload. */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private boolean pushOn = true;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        initialized = true;
        if (context != null && userServiceClass != null) {
            try {
                context.startService(new Intent(context, userServiceClass));
            } catch (RuntimeException e) {
                android.util.Log.w("PushManager", "push service not started: " + e);
            }
        }
    }

    /** A transmitted message for this app, as Getui delivers it; false when push is not initialised
     *  or on, or the manifest declares no GTIntentService. */
    public boolean transmit(Context context, byte[] payload) {
        if (!isPushTurnedOn(context)) return false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            for (ServiceInfo s : info.services == null ? new ServiceInfo[0] : info.services) {
                Class<?> cls = Class.forName(s.name, false, context.getClassLoader());
                if (GTIntentService.class.isAssignableFrom(cls)) {
                    context.startService(new Intent(context, cls).putExtra(GTIntentService.EXTRA_TRANSMIT_PAYLOAD, payload));
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            android.util.Log.w("PushManager", "no push receiver: " + e);
        }
        return false;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getClientid(Context context) {
        return null;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return initialized && pushOn;
    }
}
