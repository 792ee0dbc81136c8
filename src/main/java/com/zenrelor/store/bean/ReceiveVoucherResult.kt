/*
 * Holds one coupon code string, which is empty by default, not null.
 */
package com.zenrelor.store.bean

data class ReceiveVoucherResult(

       var coupon_code:String?="" //优惠口令
)
