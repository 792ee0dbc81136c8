/*
 * Opens the order list for logged-in users and sends others to the sign-in route, so the order
 * list never opens without a login.
 */
package com.zenrelor.profile.ui.main

import com.zenrelor.common.model.LoginManager
import com.zenrelor.profile.widget.ProfileMenuSettingView
import com.zenrelor.mogosdk.ext.navigateToActivity

object OrdersEntryClick : (ProfileMenuSettingView) -> Unit {
    override fun invoke(profileMenuSettingView: ProfileMenuSettingView) {
        if (LoginManager.isLoggedIn()) {
            navigateToActivity("/profile/my_orders")
        } else {
            navigateToActivity("/auth/main")
        }
    }
}
