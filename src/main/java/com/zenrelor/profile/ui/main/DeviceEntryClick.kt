/*
 * Sends logged-in users to the device page and everyone else to the sign-in route; the clicked
 * view is not read.
 */
package com.zenrelor.profile.ui.main

import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ext.routeTo
import com.zenrelor.profile.widget.ProfileMenuSettingView

object DeviceEntryClick : (ProfileMenuSettingView) -> Unit {
    override fun invoke(profileMenuSettingView: ProfileMenuSettingView) {
        if (LoginManager.isLoggedIn()) {
            routeTo("/device/main")
        } else {
            routeTo("/auth/main")
        }
    }
}
