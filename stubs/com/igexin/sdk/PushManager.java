/* Stand-in for the Getui push SDK (needs its push service and servers; cannot run here): the SDK
 * entry point. initialize() starts the given push service class as a local service (it stays
 * offline: no client id, no messages) and remembers that push was initialised. */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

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
