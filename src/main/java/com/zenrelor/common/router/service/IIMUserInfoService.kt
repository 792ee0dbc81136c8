/*
 * Fetches user info for an accid, delivering a String through a callback.
 */
package com.zenrelor.common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IIMUserInfoService : IProvider {

    fun fetchUserInfo(accid: String, callback: (message: String) -> Unit)
}
