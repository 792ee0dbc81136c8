/*
 * Receives a scheme link and passes its full data string on as the "app_scheme" extra. If the main
 * or splash page is already open, the link goes to the main page. Otherwise it goes to the splash
 * page with a fade transition. The activity finishes itself on every path, with or without a link,
 * so it never stays on screen.
 */
package com.zenrelor.common.pages.scheme

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.language.LanguageHelper
import com.zenrelor.mogosdk.ext.isActivityOpen
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 处理点击Scheme跳转逻辑的Activity
 *
 */
class SchemeFilterActivity : Activity() {
    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before super attaches it, and the helper is told about this
        // activity afterwards.
        super.attachBaseContext(LanguageHelper.wrapContext(newBase))
        LanguageHelper.wrapContext(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //第一步：判断intent不为空
        val uri: Uri? = intent.data
        if (uri != null) {
            if (isActivityOpen("/home/main") || isActivityOpen("/home/splash")) {
                //第二步：获取到想跳转的页面路径
                navigateToActivity("/home/main") {
                    withString("app_scheme", intent.dataString)
                }
            } else {
                //第二步：获取到想跳转的页面路径
                navigateToActivity("/home/splash") {
                    withString("app_scheme", intent.dataString)
                    withTransition(
                        com.zenrelor.common.R.anim.activity_transition_alpha_appear,
                        com.zenrelor.common.R.anim.activity_transition_alpha_disapear
                    )
                }
            }
            finish()
        }
        // A missing link needs no routing, so the activity only closes itself.
        if (uri == null) {
            finish()
        }
    }
}
