/*
 * Mutable, all-nullable data holder for user contact and identity fields returned by authorization
 * login.
 */
package com.zenrelor.auth.bean

data class UserInfo(
        //手机区号
        var area_code: String?,
        //头像
        var avatar: String?,
        //用户邮箱
        var email: String?,
        //手机号
        var mobile: String?,
        //用户昵称
        var nickname: String?,
        var openid: String?,
        var unionid: String?
)
