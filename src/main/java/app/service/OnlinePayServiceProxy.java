/*
 * Marshals OnlinePayService calls into binder transactions on the wrapped IBinder. Each call
 * writes the interface descriptor and then its arguments, sends a fixed transaction code (1 for
 * isAvailable, 2 for queryStatus), rethrows any exception carried in the reply, and always
 * recycles both parcels in finally.
 */
package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class OnlinePayServiceProxy implements OnlinePayService {
    private IBinder remote;

    public OnlinePayServiceProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void queryStatus(IPayCallback iPayCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.huawei.nfc.sdk.service.ICUPOnlinePayService");
            // A null callback is sent as a null binder instead of failing here.
            obtain.writeStrongBinder(iPayCallback != null ? iPayCallback.asBinder() : null);
            // Flag 0 makes the call blocking, so the reply is filled before readException runs.
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public boolean isAvailable(String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.huawei.nfc.sdk.service.ICUPOnlinePayService");
            obtain.writeString(str);
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            // The reply carries an int, and any nonzero value means true, so 1 gives true and 0
            // gives false.
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
