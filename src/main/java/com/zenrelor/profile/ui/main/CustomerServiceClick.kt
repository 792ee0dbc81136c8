/*
 * Opens the customer service chat entry, tagging it with a one-pair map that names the
 * profile-page entry point.
 */
package com.zenrelor.profile.ui.main

import app.support.CsChatManager
import com.zenrelor.profile.widget.ProfileMenuSettingView

object CustomerServiceClick : (ProfileMenuSettingView) -> Unit {
    override fun invoke(profileMenuSettingView: ProfileMenuSettingView) {
        CsChatManager.instance.startChat(
            hashMapOf(
                "客服入口" to "个人中心_服务与支持"
            )
        )
    }
}
