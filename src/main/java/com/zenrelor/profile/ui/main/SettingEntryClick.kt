/*
 * Opens settings only for logged-in users; for others a click does nothing and does not redirect
 * to sign-in.
 */
package com.zenrelor.profile.ui.main

import android.widget.ImageView
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ext.navigateToActivity

object SettingEntryClick : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        if (LoginManager.isLoggedIn()) {
            navigateToActivity("/profile/setting")
        }
    }
}
