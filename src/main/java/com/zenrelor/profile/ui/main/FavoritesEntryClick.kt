/*
 * Opens the favorites list when a user is logged in and the sign-in route otherwise; the login
 * state is checked again on every click.
 */
package com.zenrelor.profile.ui.main

import com.zenrelor.common.model.LoginManager
import com.zenrelor.profile.widget.ProfileMenuSettingView
import com.zenrelor.mogosdk.ext.navigateToActivity

object FavoritesEntryClick : (ProfileMenuSettingView) -> Unit {
    override fun invoke(profileMenuSettingView: ProfileMenuSettingView) {
        if (LoginManager.isLoggedIn()) {
            navigateToActivity("/profile/my_favorites")
        } else {
            navigateToActivity("/auth/main")
        }
    }
}
