/*
 * An avatar tap goes to the profile information page when logged in, or to the sign-in route
 * otherwise.
 */
package com.zenrelor.profile.ui.main

import android.widget.ImageView
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ext.navigateToActivity

object AvatarInformationClick : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        if (LoginManager.isLoggedIn()) {
            navigateToActivity("/profile/information")
        } else {
            navigateToActivity("/auth/main")
        }
    }
}
