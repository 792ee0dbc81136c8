/*
 * Carries the integer device type after binding; each check compares it against one fixed code.
 */
package com.zenrelor.common.event

/**
 * Codes other than 0, 1 and 2 make all three checks return false.
 */
data class BindDeviceSuccessEvent(
    var deviceType: Int // 0：Mogo-S  1：Mogo-S1  2：Mogo-S2
) {
    fun isMogoS(): Boolean {
        return deviceType == 0;
    }

    fun isMogoS1(): Boolean {
        return deviceType == 1;
    }

    fun isMogoS2(): Boolean {
        return deviceType == 2;
    }
}
