/*
 * Puts goodsGroup and goodsId on the Postcard as int extras under the same names.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal class GoodsGroupExtras(private val goodsGroup: Int, private val goodsId: Int) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt("goodsGroup", goodsGroup);
        it.withInt("goodsId", goodsId);
    }
}
