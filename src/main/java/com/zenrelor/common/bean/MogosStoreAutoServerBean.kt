/*
 * Parcelable holder of service authorization, status and image fields, with one check on whether
 * the service is open.
 */
package com.zenrelor.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MogosStoreAutoServerBean(
    var auth: Boolean,
    var service_status: Int,
    var img: String,
    var iccid: String,
    var need_evaluate : Int = 0,
    var record_status:  Int = 0,
    var store_img: String? = "",
) : Parcelable {

    /**
     * 是否处于开启状态
     */
    fun isServiceOpening(): Boolean {
        if (auth) {
            // Only statuses 1 and 4 count; for example, auth true with status 2 returns false.
            if (service_status == 1 || service_status == 4) return true
        }
        return false
    }

}
