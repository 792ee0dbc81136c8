/*
 * Provides the routed service that looks up a user's name by account id through AvatarHelper.
 */
package com.zenrelor.im.router

import android.content.Context
import app.avatar.AvatarHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.router.service.IIMUserInfoService

/**
 * 根据用户id获取用户信息，如用户名称
 * */
@Route(path = "/im_service/get_user_name")
class IMUserInfoServiceImpl : IIMUserInfoService {
    override fun init(context: Context?) {
    }

    override fun fetchUserInfo(accid: String, callback: (String) -> Unit) {
        // Passes the callback on unchanged, so when and on which thread it runs is up to
        // AvatarHelper.
        AvatarHelper.fetchDisplayName(accid) { callback(it.orEmpty()) }
    }
}
