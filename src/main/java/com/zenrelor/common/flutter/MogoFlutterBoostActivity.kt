/*
 * Hosts FlutterBoost pages in an activity that opts out of AutoSize screen adaptation: the
 * CancelAdapt marker tells AutoSize to skip it, and every lifecycle override calls
 * AutoSize.cancelAdapt before handing off to the superclass. Before attachment, the base context
 * is wrapped by LanguageHelper.
 */
package com.zenrelor.common.flutter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.language.LanguageHelper
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CancelAdapt
import com.zenrelor.mogosdk.ext.getColor

/**
 * 对 FlutterBoostActivity 的定制
 * 取消 AutoSize 的界面自动适配
 */
open class MogoFlutterBoostActivity : FlutterBoostActivity(), CancelAdapt {

    override fun attachBaseContext(newBase: Context) {
        // The context from LanguageHelper.wrapContext, not newBase, is passed to super.
        // LanguageHelper.attachActivity runs only after that attach has finished, so the activity
        // already has its base context by then.
        newBase.let {
            LanguageHelper.wrapContext(it).also {
                super.attachBaseContext(it)
            }.also {
                LanguageHelper.wrapContext(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AutoSize.cancelAdapt(this)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttachedToWindow() {
        AutoSize.cancelAdapt(this)
        super.onAttachedToWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every override cancels adaptation before calling super, so the superclass code in that
        // callback never runs with adapted density. Only onCreate also sets the status bar colour,
        // after super.
        AutoSize.cancelAdapt(this)
        super.onCreate(savedInstanceState)
        window.statusBarColor = android.R.color.transparent.getColor()
    }

    override fun onNewIntent(intent: Intent) {
        AutoSize.cancelAdapt(this)
        super.onNewIntent(intent)
    }

    override fun onPause() {
        AutoSize.cancelAdapt(this)
        super.onPause()
    }

    override fun onPostResume() {
        AutoSize.cancelAdapt(this)
        super.onPostResume()
    }

    override fun onResume() {
        AutoSize.cancelAdapt(this)
        super.onResume()
    }

    override fun onStart() {
        AutoSize.cancelAdapt(this)
        super.onStart()
    }

    override fun onStop() {
        AutoSize.cancelAdapt(this)
        super.onStop()
    }
}
