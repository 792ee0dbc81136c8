/*
 * Opens the customer service chat entry on each tap, passing a single key-value pair that labels
 * where the chat was opened from.
 */
package com.zenrelor.profile.ui.main

import app.support.CsChatManager
import com.zenrelor.profile.widget.ProfileMenuSettingView

object SupportEntryClick : (ProfileMenuSettingView) -> Unit {
    override fun invoke(profileMenuSettingView: ProfileMenuSettingView) {
        CsChatManager.instance.startChat(
            hashMapOf(
                "客服入口" to "个人中心_服务与支持"
            )
        )
    }
}
