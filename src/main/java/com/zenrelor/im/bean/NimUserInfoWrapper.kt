/*
 * Adapts a NIM user info for indexing, using the display name that the shared NimUserInfoCache
 * singleton resolves for its account.
 */
package com.zenrelor.im.bean

import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

class NimUserInfoWrapper(var userInfo: NimUserInfo) : BaseIndexPinyinBean() {
    override fun getTarget(): String {
        return NimUserInfoCache.getInstance().getUserDisplayName(userInfo.account)
    }
}
