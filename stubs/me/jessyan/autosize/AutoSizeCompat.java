/* Stand-in for AndroidAutoSize (me.jessyan.autosize, not served here): re-applies the global design
 * density to a Resources object (used when resources are read outside an adapted activity). */
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.autoConvertDensity(resources);
    }
}
