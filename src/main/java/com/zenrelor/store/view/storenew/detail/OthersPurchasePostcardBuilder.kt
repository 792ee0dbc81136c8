/*
 * Fills a route postcard for the purchase order flow with the title, item variant, category "S1"
 * and the activity's categories, then shelf detail, selected SKU, voice call time and days text
 * under numbered data keys.
 */
package com.zenrelor.store.view.storenew.detail

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.store.R
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString

internal class OthersPurchasePostcardBuilder(
  private val itemVariant: String,
  private val activity: StoreMogoPkgDetailActivity
) : (Postcard) -> Unit {
  override fun invoke(postcard: Postcard) {
    postcard.withString("title", R.string.purchase_order_title.getString())
        .withString("item_variant", itemVariant)
        .withString("category", "S1")
        .withString("category2", activity.category2)
        .withString("category3", activity.category3)
        .withString("item_list_name", activity.itemListName)

    postcard.withString("title", R.string.purchase_order_title.getString())
    // Throws ClassCastException if the activity's viewModel is some other type; a null resource
    // puts null under "data".
    val resource = (activity.viewModel as StoreMogoPkgDetailViewModel).shelvesDetail.currentValue()
    postcard.withParcelable("data", resource?.data)
    postcard.withParcelable("data1", activity.selectedSku())
    postcard.withInt("data3", activity.voiceCallTime())

    // With no days text, the postcard carries no "data2" extra at all.
    if (activity.hasDaysText()) postcard.withString("data2", activity.daysText())
  }

}
