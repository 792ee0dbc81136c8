/*
 * Holds an account's balance, mobile number and status, plus an optional order whose amounts are
 * nested.
 */
package com.zenrelor.mogo.bean

/**
 * Order is a plain class, so the generated equals and hashCode compare order by reference.
 */
data class CardIGlobalDataBean (
        var balance:Double,
        var mobile: String,
        var order: Order? = null,
        var status: Int
)
{
    inner class Order(
        var amount: Amount,
        var name:String,
        var order_end_date:Int,
        var order_sn:String,
        var order_start_date:Int,
        var promotion:String,
        var total_data:Int
    )

    /**
     * Order and Amount are inner classes, so each needs an enclosing bean to be built, as in
     * bean.Amount(...).
     */
    inner class Amount(
        var call_minutes:Int,
        var flow:Int,
        var sms_sum:Int
    )
}
