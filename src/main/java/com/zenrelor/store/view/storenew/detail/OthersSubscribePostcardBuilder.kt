/*
 * Builds the same postcard as the purchase flow but with category "S2": shelf detail goes under
 * "data", the selected SKU under "data1" and the voice call time under "data3".
 */
package com.zenrelor.store.view.storenew.detail

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.store.R
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString

internal class OthersSubscribePostcardBuilder(
  private val itemVariant: String,
  private val activity: StoreMogoPkgDetailActivity
) : (Postcard) -> Unit {
  override fun invoke(postcard: Postcard) {
    postcard.withString("title", R.string.purchase_order_title.getString())
        .withString("item_variant", itemVariant)
        .withString("category", "S2")
        .withString("category2", activity.category2)
        .withString("category3", activity.category3)
        .withString("item_list_name", activity.itemListName)

    // Throws ClassCastException if the viewModel is another type; a null resource sends null as
    // "data".
    val resource = (activity.viewModel as StoreMogoPkgDetailViewModel).shelvesDetail.currentValue()
    postcard.withParcelable("data", resource?.data)
    postcard.withParcelable("data1", activity.selectedSku())
    postcard.withInt("data3", activity.voiceCallTime())

    // "data2" is set only when the activity has days text.
    if (activity.hasDaysText()) postcard.withString("data2", activity.daysText())
  }
}
