/* Stand-in for WheelView (com.zyyoona7:wheelview, not served here): items that give their own wheel
 * text. */
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}
