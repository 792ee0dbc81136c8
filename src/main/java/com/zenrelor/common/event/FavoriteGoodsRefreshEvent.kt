/*
 * Carries an optional goods id; the default null means no particular item is named.
 */
package com.zenrelor.common.event

data class FavoriteGoodsRefreshEvent(val goodsId: Int? = null)
