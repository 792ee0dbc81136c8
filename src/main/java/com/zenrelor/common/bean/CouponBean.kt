/*
 * Describes a coupon and works out how much it takes off a price, choosing the rule by offer_type.
 * For IPOINT currency, amounts arrive in cents and are divided by 100. The fields a branch reads
 * must be non-null, or the !! operator throws.
 */
package com.zenrelor.common.bean

data class CouponBean(
    var algorithm_value: AlgorithmValue? = null,
    val coupon_code: String,
    val coupon_name: String,
    val offer_type: Int,//优惠类型 1：满减 2：代金券 3：折扣 4：免费
    val currency: String,
) {
    data class AlgorithmValue(
        var full: Double? = null,//满多少
        var money: Double? = null,//减少的金额
        var discount: Int? = null,//折扣
    )

    /**
     * 计算优惠的金额
     * @param price 满减也是满多少
     */
    fun calculateDiscountAmount(price: Double): Double {
        when (offer_type) {
            TYPE_BREAK -> {
                //currency为IPOINT时，接口传过来的单位是分
                val full =
                    if (currency == "IPOINT") algorithm_value!!.full!! / 100 else algorithm_value!!.full!!
                // If the threshold is not met, control falls through to return 0.0. For example,
                // full 10000 in IPOINT means 100, so a price of 80 gets nothing.
                if (price >= full) {
                    return if (currency == "IPOINT") algorithm_value!!.money!! / 100 else algorithm_value!!.money!!
                }
            }

            TYPE_VOUCHER -> {
                var money = algorithm_value!!.money!!
                if (currency == "IPOINT") {
                    money /= 100
                }
                //currency为IPOINT时，接口传过来的单位是分
                return if (money > price) {
                    price
                } else {
                    money
                }
            }

            TYPE_DISCOUNT -> {
                // Returns discount percent of the price; for example, discount 20 on a price of
                // 150 gives 30.0.
                return algorithm_value!!.discount!! * price / 100
            }

            TYPE_FREE -> {
                return price
            }
        }
        /**
         * Any unknown offer_type also reaches this line.
         */
        return 0.0
    }

    companion object {
        const val TYPE_BREAK = 1
        const val TYPE_VOUCHER = 2
        const val TYPE_DISCOUNT = 3
        const val TYPE_FREE = 4
    }
}
