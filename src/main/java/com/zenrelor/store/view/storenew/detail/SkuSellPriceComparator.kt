/*
 * Orders SKUs by ascending sellPrice, and a null SKU or a null price counts as 0.00, so it sorts
 * ahead of any positive price.
 */
package com.zenrelor.store.view.storenew.detail

import com.zenrelor.store.bean.StoreIGoDetailBean

class SkuSellPriceComparator : Comparator<StoreIGoDetailBean.Sku> {
    override fun compare(o1: StoreIGoDetailBean.Sku?, o2: StoreIGoDetailBean.Sku?): Int {
        return compareValues(o1?.sellPrice ?: 0.00, o2?.sellPrice ?: 0.00)
    }
}
