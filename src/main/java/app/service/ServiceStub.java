/*
 * Turns a raw binder into an OnlinePayService, preferring an implementation already in this
 * process and otherwise wrapping the binder in a proxy.
 */
package app.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements OnlinePayService {

    public static OnlinePayService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.huawei.nfc.sdk.service.ICUPOnlinePayService");
        // A local object that does not implement OnlinePayService also falls back to a new proxy.
        return (iInterface == null || !(iInterface instanceof OnlinePayService)) ? new OnlinePayServiceProxy(binder) : (OnlinePayService) iInterface;
    }
}
