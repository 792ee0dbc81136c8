/*
 * Return router for the top-up navigation that flags the target to return after success.
 */
package com.zenrelor.store.view.purchase

import com.alibaba.android.arouter.facade.Postcard

internal object TopUpReturnRouter : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withBoolean("return_after_success", true)
    }
}
