/*
 * Maps one package list API item, whose fields default to empty or zero, into a Mogos2PackageBean.
 */
package com.zenrelor.store.bean

data class Mogos2PackageListApiResponseBean(
    var countries: ArrayList<String>? = arrayListOf(),
    var goods_small_logo: String? = "",
    var group_id: Int? = 0,
    var group_name: String? = "",
    var group_type: Int? = 0,
    // 套餐价格
    var price: String? = ""
) {
    /**
     * Each field is forced non-null with !!, so an explicit null throws NullPointerException;
     * reportTitleText is always null.
     */
    fun convert(): Mogos2PackageBean {
        return Mogos2PackageBean(
            countries = countries!!,
            countriesStr = null,
            group_id = group_id!!,
            group_name = group_name!!,
            group_type = group_type!!,
            goods_small_logo = goods_small_logo!!,
            price = price!!
        )
    }
}
