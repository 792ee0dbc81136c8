/*
 * One deduction record whose fields default to zero or empty strings; two fields take an alternate
 * key through u6e6u6d6u6ec_2.
 */
package com.zenrelor.device.bean

import u6e6u6dcu6e1.u6e6u6d6u6ec_2

data class DeductionDetailBean(
    var add_time: Int?=0,
    @u6e6u6d6u6ec_2("mogos_order_sn", alternate = ["package_order_sn"])
    var mogos_order_sn: String?="",
    var package_name: String?="",
    @u6e6u6d6u6ec_2("patment", alternate = ["points"])
    var patment: Int?=0,
    var type: String?=""
)
