/* Stand-in for SuspensionIndexBar 1.x (com.mcxtzhang.indexlib, not served here): a list item that may start a titled group. */
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
