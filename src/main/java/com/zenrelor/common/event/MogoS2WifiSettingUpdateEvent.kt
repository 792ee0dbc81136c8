/*
 * Mutable data holder for a Wi-Fi name, password and battery level, each of which may be null.
 */
package com.zenrelor.common.event

data class MogoS2WifiSettingUpdateEvent(var wifiName: String?,
                                        var wifiPwd: String?,
                                        var battery: Int?)
