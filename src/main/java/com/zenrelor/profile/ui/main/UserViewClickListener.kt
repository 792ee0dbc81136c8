/*
 * Click handler for a TextView: when LoginManager reports no login it navigates to "/auth/main",
 * otherwise the click does nothing.
 */
package com.zenrelor.profile.ui.main

import android.widget.TextView
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ext.navigateToActivity

private object UserViewClickListener : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        if (!LoginManager.isLoggedIn()) {
            navigateToActivity("/auth/main")
        }
    }
}
