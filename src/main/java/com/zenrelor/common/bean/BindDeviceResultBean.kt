/*
 * Device-binding result with snake_case property names; every field defaults to zero or empty
 * except member_benefit, which callers must supply.
 */
package com.zenrelor.common.bean

data class BindDeviceResultBean(
    var status: Int? = 0,
    var device_status: Int? = 0,
    var set_card_face: Int? = 0,
    var device_type: Int? = 0,
    var wifi_ssid: String? = "",
    var wifi_password: String? = "",
    var is_preinstall: Int? = 0,
    var is_active: Int? = 0,
    var member_benefit: List<Any>?
)
