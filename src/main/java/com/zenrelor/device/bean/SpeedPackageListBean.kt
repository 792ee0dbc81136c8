/*
 * Plain data holder for the speed packages offered for one IMSI and operator, each described by a
 * nested Speed entry.
 */
package com.zenrelor.device.bean

data class SpeedPackageListBean(
    var imsi: String?,
    var imsi_operator: String?,
    var speed_list: MutableList<Speed>?
) {
    data class Speed(
        var capacity: Int?,
        var speed_code: String?,
        var speed_des: String?,
        var speed_id: Int?,
        var speed_name: String?,
        var speed_price: String?,
        var speed_type: Int?
    )

}
