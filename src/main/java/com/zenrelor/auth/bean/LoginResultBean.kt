/*
 * Data holder for a login response carrying a cache key, token and user.
 */
package com.zenrelor.auth.bean

import com.zenrelor.common.bean.UserInfoBean

data class LoginResultBean(
        val cache_key: String,
        //登录之后的token
        val authorization: String,
        val user_info: UserInfoBean
)
