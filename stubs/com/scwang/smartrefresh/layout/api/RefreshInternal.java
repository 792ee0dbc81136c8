/* Stand-in for SmartRefreshLayout 1.x (not served here): the callbacks a header or footer view gets from the layout. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    View getView();

    /** The finger or an animation moved the spinner; percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The finger was released past the trigger point. */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Refreshing or loading has started. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Refreshing or loading has finished; returns how long (ms) to keep showing the result. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
