/*
 * Holds a list of point top-up packages along with optional notice and refund texts and their
 * paired fill values; it has no parcel or parsing logic.
 */
package com.zenrelor.store.bean

data class TopUpIPointListBean(
  val ipoint_list: MutableList<IpointBean>,
  val notice: String?,
  val notice_fill: String?,
  val refund: String?,
  val refund_fill: String?
) {
    /**
     * select defaults to false and is a var, so it can be toggled after construction.
     */
    data class IpointBean(
            val ipoint: Int,
            val price: Double,
            val actual_price: Double?,
            var offer_title: String?,
            var offer_description: List<String>?,
            var first_offer: List<String>?,
            var select: Boolean = false
    )
}
