/*
 * Opens the about page on every click; the menu view passed in is not read.
 */
package com.zenrelor.profile.ui.main

import com.zenrelor.mogosdk.ext.routeTo
import com.zenrelor.profile.widget.ProfileMenuSettingView

object AboutEntryClick : (ProfileMenuSettingView) -> Unit {
    override fun invoke(profileMenuSettingView: ProfileMenuSettingView) {
        // 关于我们不需要登录，直接跳转
        routeTo("/profile/app_about")
    }
}
