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
import com.zenrelor.mogosdk.ext.isPageOpened
import com.zenrelor.mogosdk.ext.openPage

/**
 * 处理点击Scheme跳转逻辑的Activity
 *
 */
class SchemeFilterActivity : Activity() {
    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before super attaches it, and the helper is told about this
        // activity afterwards.
        super.attachBaseContext(LanguageHelper.wrapContext(newBase))
        LanguageHelper.onActivityAttached(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //第一步：判断intent不为空
        val uri: Uri? = intent.data
        if (uri != null) {
            if (isPageOpened("/home/main") || isPageOpened("/home/splash")) {
                //第二步：获取到想跳转的页面路径
                openPage("/home/main") { postcard ->
                    postcard.withString("app_scheme", intent.dataString)
                }
            } else {
                //第二步：获取到想跳转的页面路径
                openPage("/home/splash") { postcard ->
                    postcard.withString("app_scheme", intent.dataString)
                    postcard.withTransition(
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
