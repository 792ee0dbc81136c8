/*
 * Opens the order list for logged-in users and sends others to the sign-in route, so the order
 * list never opens without a login.
 */
package com.zenrelor.profile.ui.main

import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ext.routeTo
import com.zenrelor.profile.widget.ProfileMenuSettingView

object OrdersEntryClick : (ProfileMenuSettingView) -> Unit {
    override fun invoke(profileMenuSettingView: ProfileMenuSettingView) {
        if (LoginManager.isLoggedIn()) {
            routeTo("/profile/my_orders")
        } else {
            routeTo("/auth/main")
        }
    }
}
