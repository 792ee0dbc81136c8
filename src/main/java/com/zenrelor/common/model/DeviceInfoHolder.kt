/*
 * Process-wide holder for one device info result; null until assigned.
 */
package com.zenrelor.common.model

import com.zenrelor.common.bean.S2DeviceInfoResult

object DeviceInfoHolder {

    var deviceInfo: S2DeviceInfoResult? = null
}
