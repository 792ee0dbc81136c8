/*
 * Sizes used when showing chat images: the longest edge a thumbnail may have on screen.
 */
package com.zenrelor.im_framework.core.widget.recycleview.holder.base;

import android.content.res.Resources;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** Half of the screen's shorter side, in pixels. */
    public static int getImageMaxEdge() {
        android.util.DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels) / 2;
    }

    /** A quarter of the screen's shorter side, in pixels. */
    public static int getImageMinEdge() {
        android.util.DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels) / 4;
    }
}
