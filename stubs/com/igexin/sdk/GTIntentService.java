/* Stand-in for the Getui push SDK (needs its push service and servers; cannot run here): the base
 * of the app's receiver of push events (client id, messages, online state). The stand-in push
 * service never connects; a transmitted message comes only when a test hands one to
 * PushManager.transmit, which starts this service with its payload, and is passed on to
 * onReceiveMessageData. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The extra of PushManager.transmit's start intent that holds a transmitted message's payload. */
    static final String EXTRA_TRANSMIT_PAYLOAD = "com.igexin.sdk.transmit_payload";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        byte[] payload = intent == null ? null : intent.getByteArrayExtra(EXTRA_TRANSMIT_PAYLOAD);
        if (payload != null) {
            GTTransmitMessage msg = new GTTransmitMessage();
            msg.setPkgName(getPackageName());
            msg.setPayload(payload);
            onReceiveMessageData(this, msg);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
