/*
 * Routes to sign-in only when no user is logged in; a tap from a logged-in user does nothing.
 */
package com.zenrelor.profile.ui.main

import android.widget.TextView
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ext.navigateToActivity

object LoginPromptClick : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        if (!LoginManager.isLoggedIn()) {
            navigateToActivity("/auth/main")
        }
    }
}
