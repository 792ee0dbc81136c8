/*
 * Puts groupId and goodsId on the Postcard as int extras under the same names.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal class GroupIdGoodsIdExtras(private val groupId: Int, private val goodsId: Int) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt("groupId", groupId);
        it.withInt("goodsId", goodsId);
    }
}
