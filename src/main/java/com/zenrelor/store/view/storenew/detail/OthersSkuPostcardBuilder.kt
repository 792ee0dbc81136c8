/*
 * Adds the activity's shelf id, selected SKU, voice call time, categories and list name to a route
 * postcard for the SKU flow, tagged with the given item variant.
 */
package com.zenrelor.store.view.storenew.detail

import com.alibaba.android.arouter.facade.Postcard

internal class OthersSkuPostcardBuilder(
  private val activity: StoreMogoPkgDetailActivity,
  private val itemVariant: String
) : (Postcard) -> Unit {
  override fun invoke(postcard: Postcard) {
    postcard.withString("shelvesId", activity.shelveId)

    // With no selected SKU, skuId is sent as an empty string.
    val skuId = activity.selectedSku()?.sku_id ?: ""
    postcard.withString("skuId", "$skuId")
        .withString("item_variant", itemVariant)
        .withInt("iVoiceCallTime", activity.voiceCallTime())
        .withString("category", "SIM卡")
        .withString("category2", activity.category2)
        .withString("category3", activity.category3)
        .withString("item_list_name", activity.itemListName)

    // The activity's days text wins; otherwise the selected SKU's days are sent, or an empty
    // string when none is selected.
    if (activity.hasDaysText()) postcard.withString("days", activity.daysText())
    else postcard.withString("days", "${activity.selectedSku()?.days ?: ""}")
  }

}
