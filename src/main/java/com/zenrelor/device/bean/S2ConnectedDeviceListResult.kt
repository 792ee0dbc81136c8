/*
 * Holds connected stations, each with hostname, IP and MAC; list defaults empty.
 */
package com.zenrelor.device.bean

data class S2ConnectedDeviceListResult(var station_list: List<Station>? = emptyList()) {

    data class Station(
        var hostname: String? = "",
        var ip_addr: String? = "",
        var mac_addr: String? = ""
    )
}
