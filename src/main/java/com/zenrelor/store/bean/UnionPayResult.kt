/*
 * Holds an order number with thpinfo and phonenumber values, all nullable.
 */
package com.zenrelor.store.bean

data class UnionPayResult(
          var order_sn: String? = "",
          var thpinfo: String? = "",
          var phonenumber: String? = null
)
