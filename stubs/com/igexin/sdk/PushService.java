/* Stand-in for the Getui push SDK (needs its push service and servers; cannot run here): the SDK's
 * push service that the app subclasses and declares. No connection is made; it runs as a plain
 * started service that stays idle. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
