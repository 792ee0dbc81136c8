/*
 * Settings for the autobuy guide; values that are left out default to 2.0 and 72.
 */
package com.zenrelor.device.bean

data class AutobuyGuideConfigBean(
    var min_price: Double?=2.0,
    var count: Int?=72
)
