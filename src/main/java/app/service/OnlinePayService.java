/*
 * Declares the two remote calls the pay service binder accepts; both may throw RemoteException.
 */
package app.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnlinePayService extends IInterface {

    public abstract boolean isAvailable(String arg0) throws RemoteException;

    public abstract void queryStatus(IPayCallback arg0) throws RemoteException;
}
