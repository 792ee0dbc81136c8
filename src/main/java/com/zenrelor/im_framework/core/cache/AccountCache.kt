/*
 * The NIM account id of the signed-in user. init keeps the application context; getAccount reads
 * the IM credentials saved by IMManager (the account the NIM login uses) and falls back to the last
 * account seen; clear forgets it on logout.
 */
package com.zenrelor.im_framework.core.cache

import android.content.Context
import app.im.IMManager

object AccountCache {

    private var context: Context? = null

    private var account: String? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
        getAccount()
    }

    /**
     * The account of the saved NIM login, or the last one seen; "" when nobody has logged in,
     * so callers can compare it without a null check.
     */
    @JvmStatic
    fun getAccount(): String {
        val current = IMManager.getLoginInfo()?.account
        if (!current.isNullOrEmpty()) {
            account = current
        }
        return account.orEmpty()
    }

    @JvmStatic
    fun getContext(): Context? = context

    @JvmStatic
    fun clear() {
        account = null
    }
}
