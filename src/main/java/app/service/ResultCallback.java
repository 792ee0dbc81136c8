/*
 * Declares a callback that receives an integer code and a Bundle.
 */
package app.service;

import android.os.Bundle;

public interface ResultCallback {

    public abstract void onResult(int arg0, Bundle arg1);
}
