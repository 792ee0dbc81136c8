/*
 * Holds server-issued payment parameters plus an order number, every field kept as a string.
 */
package com.zenrelor.store.bean

data class WxPayDataBean(
    val `package`: String,
    val appid: String,
    val noncestr: String,
    val order_sn: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
