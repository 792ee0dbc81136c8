/*
 * Opens the profile information page for logged-in users and the sign-in route otherwise; the
 * tapped text view is unused.
 */
package com.zenrelor.profile.ui.main

import android.widget.TextView
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ext.navigateToActivity

object InformationOrAuthClick : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        if (LoginManager.isLoggedIn()) {
            navigateToActivity("/profile/information")
        } else {
            navigateToActivity("/auth/main")
        }
    }
}
