/*
 * Holds two nullable values: ipoint defaults to null, user_ipoint to zero.
 */
package com.zenrelor.common.bean

data class MogosCancelOrderBean(
    var ipoint: String? = null,
    var user_ipoint: Int? = 0,
)
