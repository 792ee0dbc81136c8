/*
 * Sends logged-in users to the device page and everyone else to the sign-in route; the clicked
 * view is not read.
 */
package com.zenrelor.profile.ui.main

import com.zenrelor.common.model.LoginManager
import com.zenrelor.profile.widget.ProfileMenuSettingView
import com.zenrelor.mogosdk.ext.navigateToActivity

object DeviceEntryClick : (ProfileMenuSettingView) -> Unit {
    override fun invoke(profileMenuSettingView: ProfileMenuSettingView) {
        if (LoginManager.isLoggedIn()) {
            navigateToActivity("/device/main")
        } else {
            navigateToActivity("/auth/main")
        }
    }
}
