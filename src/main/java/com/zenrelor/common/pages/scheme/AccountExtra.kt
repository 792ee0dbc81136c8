/*
 * Postcard callback that adds the stored account string under the "account" extra before
 * navigation.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal class AccountExtra(private val account: String) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withString("account", account)
    }

}
