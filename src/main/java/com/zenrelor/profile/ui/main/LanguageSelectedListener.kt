/*
 * Applies a newly picked locale: it switches the app language, drops cached profile and HTTP data,
 * sends Flutter the new code, then clears the activity stack and routes to splash.
 */
package com.zenrelor.profile.ui.main

import app.language.LanguageHelper
import com.zenrelor.common.cache.ProfileCacheManager
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.http.IFreeHttp
import com.zenrelor.mogosdk.ext.finishAllActivities
import com.zenrelor.mogosdk.ext.navigateToActivity

class LanguageSelectedListener(private val fragment: ProfileFragment) : (String) -> Unit {
    override fun invoke(locale: String) {
        // Picking the language already in use does nothing, so no restart happens.
        if (!LanguageHelper.isLanguageSelected(locale)) {
            LanguageHelper.changeLanguage(fragment.requireContext(), locale)
            ProfileCacheManager.clearCache()
            IFreeHttp.clearCache()
            // Skipped when no bridge is current; the code is read after the change, so Flutter
            // receives the new locale.
            MogoFlutterBridge.instance?.sendEvent(
                "update_language",
                hashMapOf("lang_code" to LanguageHelper.currentLanguageCode())
            )
            finishAllActivities()
            navigateToActivity("/home/splash")
        }
    }
}
