/* Stand-in for RangeSeekBar (com.jaygoo.widget, not served here; the tree has MyRangeSeekBar): the
 * change and touch callbacks. */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
