/*
 * Global static slot for a Context, readable and writable from anywhere.
 */
package app.context;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    public static Context context;
}
