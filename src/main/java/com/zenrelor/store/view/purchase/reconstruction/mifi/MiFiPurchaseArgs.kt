/*
 * The route arguments of the SIM/MiFi checkouts, read from either form the callers use: the shelf
 * detail and SKU beans under "data"/"data1" with days under "data2" and the gift call time under
 * "data3", or the plain ids "shelve_id"/"shelvesId", "sku_id"/"skuId", "days", "sku_desc" and
 * "gift_ivoice" sent by the plan detail page.
 */
package com.zenrelor.store.view.purchase.reconstruction.mifi

import android.os.Bundle
import com.zenrelor.store.bean.ShelvesDetailBean

class MiFiPurchaseArgs(
    val shelvesDetail: ShelvesDetailBean?,
    val sku: ShelvesDetailBean.Sku?,
    val shelvesId: String,
    val skuId: Int,
    val days: String,
    val skuDesc: String,
    val giftCallTime: Int,
    val itemVariant: String,
    val itemListName: String,
) {
    val shelvesName: String? get() = shelvesDetail?.shelves_name
    val shelvesImage: String? get() = shelvesDetail?.shelves_imgs

    /** The SKU's own price, or null when only ids were routed. */
    val sellPrice: Double? get() = sku?.sell_price

    companion object {
        fun from(arguments: Bundle?): MiFiPurchaseArgs {
            val args = arguments ?: Bundle()
            val detail = args.getParcelable<ShelvesDetailBean>("data")
            val sku = args.getParcelable<ShelvesDetailBean.Sku>("data1")
            val shelvesId = detail?.shelves_id?.toString()
                ?: args.getString("shelve_id") ?: args.getString("shelvesId") ?: "0"
            val skuId = sku?.sku_id
                ?: (args.getString("sku_id") ?: args.getString("skuId"))?.toIntOrNull() ?: 0
            val days = args.getString("data2") ?: args.getString("days") ?: sku?.days?.toString() ?: "0"
            val skuDesc = args.getString("sku_desc") ?: "${sku?.capacity ?: ""} · ${days}"
            val giftCallTime = if (args.containsKey("data3")) args.getInt("data3") else args.getInt("gift_ivoice")
            return MiFiPurchaseArgs(
                detail, sku, shelvesId, skuId, days, skuDesc, giftCallTime,
                args.getString("item_variant").orEmpty(), args.getString("item_list_name").orEmpty()
            )
        }
    }
}
