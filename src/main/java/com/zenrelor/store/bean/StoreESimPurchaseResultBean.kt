/*
 * Holds the result of an eSIM purchase: eSIM details, order number, package info and the
 * send_email value. Each field is mapped from the JSON key given by JsonFieldName on its backing
 * field.
 */
package com.zenrelor.store.bean

import com.zenrelor.common.bean.DeviceListBean
import json.JsonFieldName

/**
 * Nested objects default to null, while string fields default to empty strings.
 */
data class StoreESimPurchaseResultBean(
    @field:JsonFieldName("esim_info")
    var esimInfo: DeviceListBean.ESimData? = null,

    @field:JsonFieldName("order_sn")
    var orderSn: String? = "",

    @field:JsonFieldName("package_info")
    var packageInfo: StoreESimPurchasePackageResultBean.PackageInfo? = null,

    @field:JsonFieldName("send_email")
    var sendEmail: String? = "",
)
