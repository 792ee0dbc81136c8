/*
 * Adds shelf and SKU extras to an ARouter Postcard before navigation.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal class ShelveSkuExtras(private val skuId: Int, private val type: Int, private val shelvesId: Int) :
    (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        // Type 5 takes the shelf id as an int extra under a different key
        if (type == 5) {
            it.withInt("shelveId", shelvesId)
        } else {
            // Any other type sends the shelf id as a string, so 7 becomes "7".
            it.withString("shelve_id", shelvesId.toString())
        }
        // A zero skuId adds no sku_id extra, while 42 adds "42".
        if (skuId != 0) {
            it.withString("sku_id", skuId.toString())
        }
    }
}
