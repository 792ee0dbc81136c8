/* Stand-in for the Linphone SDK's org.linphone.core.tools.Log (native logging; cannot run here):
 * joins its arguments (a Throwable's stack trace included) and writes them to android.util.Log
 * under the tag "Linphone". */
package org.linphone.core.tools;

public final class Log {
    private static final String TAG = "Linphone";

    private Log() {
    }

    private static String join(Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            if (sb.length() > 0) sb.append(' ');
            if (o instanceof Throwable) {
                sb.append(android.util.Log.getStackTraceString((Throwable) o));
            } else {
                sb.append(o);
            }
        }
        return sb.toString();
    }

    public static void d(Object... objects) {
        android.util.Log.d(TAG, join(objects));
    }

    public static void i(Object... objects) {
        android.util.Log.i(TAG, join(objects));
    }

    public static void w(Object... objects) {
        android.util.Log.w(TAG, join(objects));
    }

    public static void e(Object... objects) {
        android.util.Log.e(TAG, join(objects));
    }
}
