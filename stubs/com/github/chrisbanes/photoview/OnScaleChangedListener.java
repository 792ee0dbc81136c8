/* Stand-in for PhotoView (com.github.chrisbanes.photoview, not served here): scale change callback
 * (the factor of this step and its focus point). */
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
