/* Stand-in for PhotoView (com.github.chrisbanes.photoview, not served here): single-tap callback. */
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
