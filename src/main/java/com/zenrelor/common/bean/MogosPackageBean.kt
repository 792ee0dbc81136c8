/*
 * The package state of a MOGO S card (/v3/mogos/using-package and the automatic-order detail): the
 * package in use, the automatic (visa area) order with its coverage area and volumes, and the
 * auto-buy service status. Snake-case names are the wire names; times are Unix seconds.
 */
package com.zenrelor.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class MogosPackageBean(
    val using_package: UsingPackage? = null,
    val auto_package: AutoPackage? = null,
    val auto_status: AutoStatus? = null,
) {
    /**
     * deduct_type 1 is a daily-volume package; volume_type 1 daily unlimited; volume "0" means the
     * high-speed data is used up; low_speed 0 means no low-speed fallback.
     */
    data class UsingPackage(
        val order_sn: String? = null,
        val goods_name: String? = null,
        val order_day: Int? = 0,
        val order_end_date: Int? = 0,
        val volume: String? = null,
        val volume_type: Int? = 0,
        val deduct_type: Int? = 0,
        val low_speed: Int? = 0,
    )

    /**
     * The automatic order of the card's current area. in_area 1 inside the covered area, 2 not
     * arrived yet; volumes in MB, min_volume/max_volume in GB.
     */
    @Parcelize
    data class AutoPackage(
        val automatic_order: AutomaticOrder? = null,
        val contury_name: String? = null,
        val in_area: Int? = 0,
        val can_count_volume: Long? = 0L,
        val end_count_volume: Long? = 0L,
        val min_volume: Int? = 0,
        val max_volume: Int? = 0,
        val card_service_url: String? = null,
    ) : Parcelable

    /**
     * service_type 1 visa (area) data service, 2 auto renewal; order_status 1 active; start_time 0
     * until the order starts; day the order length, end_day and rest_day the days left.
     */
    @Parcelize
    data class AutomaticOrder(
        val automatic_order_id: String? = null,
        val service_id: Int? = null,
        val service_name: String? = null,
        val service_type: Int? = 0,
        val order_status: Int? = 0,
        val start_time: Int? = 0,
        val end_time: Int? = 0,
        val day: Int? = 0,
        val end_day: Int? = 0,
        val rest_day: Int? = 0,
        val tariff_url: String? = null,
    ) : Parcelable

    /** auth: the card may use auto-buy; service_status 1 on, 4 paused, other values off. */
    data class AutoStatus(
        val auth: Boolean? = false,
        val service_status: Int? = 0,
    )
}
