/* Stand-in for the Udesk customer-service SDK (not served here): the one helper the code calls, a
 * short toast. */
package udesk.core.utils;

import android.content.Context;
import android.widget.Toast;

public class UdeskUtils {
    private UdeskUtils() {
    }

    public static void showToast(Context context, String message) {
        if (context == null || message == null || message.isEmpty()) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
