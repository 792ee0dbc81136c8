/*
 * Fills a router Postcard with the detail's shelvesId under "data", or 0 when it is null, and the
 * fixed string "shelves_detail_igo" under "data1".
 */
package com.zenrelor.store.view.storenew.detail

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.store.bean.StoreIGoDetailBean

internal class RecommendListPostcardInitializer(
  private val data: StoreIGoDetailBean
) : Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        postcard.withInt("data", data.shelvesId ?: 0)
        postcard.withString("data1", "shelves_detail_igo")
    }
}
