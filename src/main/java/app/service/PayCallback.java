/*
 * Declares a callback that reports either an error as two strings or a Bundle result.
 */
package app.service;

import android.os.Bundle;

public interface PayCallback {

    void onError(String str, String str2);

    void onResult(Bundle bundle);
}
