/*
 * Opens the about page on every click; the menu view passed in is not read.
 */
package com.zenrelor.profile.ui.main

import com.zenrelor.profile.widget.ProfileMenuSettingView
import com.zenrelor.mogosdk.ext.navigateToActivity

object AboutEntryClick : (ProfileMenuSettingView) -> Unit {
    override fun invoke(profileMenuSettingView: ProfileMenuSettingView) {
        // 关于我们不需要登录，直接跳转
        navigateToActivity("/profile/app_about")
    }
}
