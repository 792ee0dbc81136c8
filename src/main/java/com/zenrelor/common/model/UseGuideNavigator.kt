/*
 * Opens in-app web tutorials through the "/common/web" route, choosing a Chinese or English page
 * from LanguageHelper.isChinese(). Every method passes the chosen address to the page as the "url"
 * extra. mogos and mogos1 also record a tracking event after navigating, but iVoice records none.
 */
package com.zenrelor.common.model

import com.zenrelor.common.ext.trackEvent
import app.language.LanguageHelper
import com.zenrelor.mogosdk.ext.navigateToActivity

object UseGuideNavigator {
    fun mogos() {
        val url = if (LanguageHelper.isChineseLocale()) {
            "https://docs.example/mogo/course/mogos/tutorial_zh.html"
        } else {
            "https://docs.example/mogo/course/mogos/tutorial_en.html"
        }
        navigateToActivity("/common/web") {
            withString("url", url)
        }
        trackEvent("SIM卡详情_教程", )
    }

    fun iVoice() {
        val url = if (LanguageHelper.isChineseLocale()) {
            "https://docs.example/mogo/course/iVoice/zh.html"
        } else {
            "https://docs.example/mogo/course/iVoice/en.html"
        }
        navigateToActivity("/common/web") {
            withString("url", url)
        }
    }

    fun mogos1() {
        val url = if (LanguageHelper.isChineseLocale()) {
            "https://docs.example/mogo/course/mogos1/zh.html"
        } else {
            "https://docs.example/mogo/course/mogos1/en.html"
        }
        navigateToActivity("/common/web") {
            withString("url", url)
        }
        trackEvent("S1详情_教程", )
    }
}
