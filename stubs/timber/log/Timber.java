/* Stand-in for Timber (com.jakewharton.timber, not served here): the error logging the code calls,
 * written to android.util.Log. */
package timber.log;

import android.util.Log;

public final class Timber {
    private static final String TAG = "Timber";

    private Timber() {
    }

    public static void e(Throwable t) {
        Log.e(TAG, t == null ? "null" : String.valueOf(t.getMessage()), t);
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, args == null || args.length == 0 ? message : String.format(message, args));
    }
}
