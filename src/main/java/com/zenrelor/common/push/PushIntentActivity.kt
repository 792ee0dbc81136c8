/*
 * Trampoline activity for notification taps, with no content view of its own. It brings the app up
 * at the splash page if needed, runs the encoded payload as an action, then finishes at once.
 */
package com.zenrelor.common.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.appsettings.EncodeUtils
import app.language.LanguageHelper
import com.zenrelor.common.R
import com.zenrelor.mogosdk.ext.isActivityOpen
import com.zenrelor.mogosdk.ext.navigateToActivity

//推送消息点击后,进入APP逻辑
class PushIntentActivity : Activity() {

    private fun handleIntent(intent: Intent?) {
        // The splash page opens with a fade transition only when neither the main page nor the
        // splash page is on top. An app already showing either page is not restarted.
        if (!isActivityOpen("/home/main") && !isActivityOpen("/home/splash")) {
            navigateToActivity("/home/splash") {
                withTransition(
                    R.anim.activity_transition_alpha_appear,
                    R.anim.activity_transition_alpha_disapear
                )
            }
        }
        intent?.getStringExtra("payload")?.let {
            // The extra is decoded with EncodeUtils. Passing true makes PushHelper use
            // ActionUtil.launchAction for types other than home_message.
            val payload = EncodeUtils.urlDecode(it)
            PushHelper.handlePayload(this, payload, true)
        }
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is attached first, through wrapContext, and applyLanguage runs after
        // it.
        LanguageHelper.run {
            super.attachBaseContext(wrapContext(newBase))
            wrapContext(this@PushIntentActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    /**
     * A reused instance gets its new payload handled here as well.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
