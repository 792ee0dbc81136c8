/*
 * Adds the auto-order service id to a Postcard as a string extra named serviceId.
 */
package com.zenrelor.device.ui.detail.mogos

import com.alibaba.android.arouter.facade.Postcard

/**
 * serviceId
 */
class ServiceIdParams(
    private val ext: MogosHeaderExt
) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        val bean = ext.getPackageBean()
        // If the package bean or any link below it is null, the id falls back to -1, so the extra
        // reads "-1".
        val serviceId = bean?.auto_package?.automatic_order?.service_id ?: -1
        postcard.withString("serviceId", "$serviceId")
    }
}
