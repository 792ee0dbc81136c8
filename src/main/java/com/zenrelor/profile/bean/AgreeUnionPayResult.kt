/*
 * Plain data holder whose fields all have defaults, so an instance can be built with any subset of
 * values supplied.
 */
package com.zenrelor.profile.bean

data class AgreeUnionPayResult(
    var add_time: Int? = 0,
    var card_code: String? = "",
    var card_date: String? = "",
    var customer_id: String? = "",
    var meruserid: String? = "",
    var payment_code: String? = "",
    var payment_logo: String? = "",
    var user_id: Int? = 0,
    var thpinfo: String = ""
)
