/*
 * Extends AgentWeb's default web settings. After the base setup runs, it fixes the font sizes and
 * replaces the user agent with app, network and language details.
 */
package com.zenrelor.common.pages.web

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import app.AppHolder
import app.language.LanguageHelper
import app.screen.PackageChecker
import com.zenrelor.mogosdk.util.app.NetworkUtil
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings

@SuppressLint("SetJavaScriptEnabled")
class AppWebSettings : AbsAgentWebSettings() {
    override fun toSetting(webView: WebView): IAgentWebSettings<*> {
        // The base setup must run first, since the lines below override values it sets on
        // webSettings.
        super.toSetting(webView)
        webSettings.defaultFontSize = 14
        webSettings.minimumFontSize = 8
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The whole user agent is replaced, for example "<appName> <versionName>/<versionCode>
        // NetType/<type> Language/<lang>". It is built once per toSetting call, so network type
        // and language are those at that moment.
        webSettings.userAgentString = "${PackageChecker.appName(AppHolder.context)} " +
                "${PackageChecker.getVersionName(AppHolder.context)}/${PackageChecker.getVersionCode(AppHolder.context)} " +
                "NetType/${NetworkUtil.getNetworkType(AppHolder.context)} " +
                "Language/${LanguageHelper.currentLanguageCode()}"
        return this
    }

    override fun bindAgentWebSupport(agentWeb: AgentWeb) {

    }
}
