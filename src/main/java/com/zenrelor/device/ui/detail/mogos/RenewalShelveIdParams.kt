/*
 * Puts the renewal shelveId into a route Postcard as an int extra under the key shelveId.
 */
package com.zenrelor.device.ui.detail.mogos

import com.alibaba.android.arouter.facade.Postcard

/**
 * 续订
 * shelveId
 */
class RenewalShelveIdParams(
    private val shelveId: Int
) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt("shelveId", shelveId)
    }
}
