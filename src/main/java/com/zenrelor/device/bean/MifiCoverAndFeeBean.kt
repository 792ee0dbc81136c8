/*
 * Mutable record of a country's logo, name, data balance and price.
 */
package com.zenrelor.device.bean

data class MifiCoverAndFeeBean(
    var country_logo: String? = "",
    var country_name: String? = "",
    var data_balance: Int? = 0,
    var price: Int? = 0
)
