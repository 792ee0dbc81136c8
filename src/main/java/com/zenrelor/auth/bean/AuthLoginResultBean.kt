/*
 * Data holder for an authorization login result: app icon, name, and user.
 */
package com.zenrelor.auth.bean

data class AuthLoginResultBean(
        //应用的图标
        var app_icon: String?,
        //应用名称
        var app_name: String?,
        //用户信息
        var user_info: UserInfo?
)
