/*
 * Puts the int extra bindType = 1 on whatever ARouter Postcard it is handed.
 */
package com.zenrelor.store.view.storenew.detail

import com.alibaba.android.arouter.facade.Postcard

internal object UnbindMogosPostcardAction : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt("bindType", 1)
    }

}
