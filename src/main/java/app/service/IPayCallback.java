/*
 * Binder-capable pay callback that queryStatus hands to the service for its reply.
 */
package app.service;

import android.os.Bundle;
import android.os.IInterface;

public interface IPayCallback extends IInterface {

    public abstract void onError(String arg0, String arg1);

    public abstract void onResult(Bundle arg0);
}
