/*
 * Holds the result of an eSIM purchase: eSIM details, order number, package info and the
 * send_email value. Each field is mapped from the JSON key given by SerializedName on its backing
 * field.
 */
package com.zenrelor.store.bean

import com.zenrelor.common.bean.DeviceListBean
import com.google.gson.annotations.SerializedName

/**
 * Nested objects default to null, while string fields default to empty strings.
 */
data class StoreESimPurchaseResultBean(
    @field:SerializedName("esim_info")
    var esimInfo: DeviceListBean.ESimData? = null,

    @field:SerializedName("order_sn")
    var orderSn: String? = "",

    @field:SerializedName("package_info")
    var packageInfo: StoreESimPurchasePackageResultBean.PackageInfo? = null,

    @field:SerializedName("send_email")
    var sendEmail: String? = "",
)
