/*
 * Keeps the app's chosen UI language as a short code under the "mogo_language" key in MmkvStore,
 * and turns it into a Locale, a display name or a LanguageReqParam code. Names picked by the user
 * go through changeLanguage, which stores the code and reapplies the locale through
 * LocaleResources. Every getter goes through currentLocale, which reads the stored code on each
 * call. The value "sys" means no choice has been made yet: the first currentLocale call resolves
 * it from the system locale and stores the result. String lookups build resources for that locale
 * on each call instead of using the context's own configuration.
 */
package app.language

import android.content.Context
import android.content.res.Resources
import androidx.annotation.PluralsRes
import app.appsettings.MmkvStore
import com.zenrelor.mogosdk.util.language.LanguageReqParam
import java.util.Locale

object LanguageHelper {

    /**
     * Locale equality is used in the branches below, so this matches only a locale with language
     * th and country TH.
     */
    private var thaiLocale = Locale("th", "TH")
    private fun setLanguage(context: Context, languageType: String) {
        val oldType = MmkvStore.getString("mogo_language", "sys")
        // Storing and reapplying happen only when the code changes. applyCurrentLocale is called
        // for its side effects on the default locale and the context's resources; the context it
        // returns is not kept.
        if (languageType != oldType) {
            MmkvStore.putString("mogo_language", languageType)
            applyCurrentLocale(context)
        }
    }

    fun changeLanguage(context: Context, languageName: String) {
        // Both Chinese names map to "cn", so they store the same code. An unknown name returns
        // without writing anything.
        val language = when (languageName) {
            "English" -> "en"
            "繁體中文" -> "cn"
            "简体中文" -> "cn"
            "日本語" -> "jp"
            "ไทย" -> "th"
            else -> return
        }
        val currentLanguage = MmkvStore.getString("mogo_language", "sys")
        if (language == currentLanguage) {
            return
        }
        setLanguage(context, language)
    }

    fun isChineseLocale(): Boolean {
        // currentLocale gives the simplified Chinese locale for both "cn" and "zh-hk", so the
        // simplified code is the one that matches here.
        return currentLanguageCode() == LanguageReqParam.SimplifiedChinese.code
                || currentLanguageCode() == LanguageReqParam.TraditionalChinese.code
    }

    fun isLanguageSelected(languageName: String): Boolean {
        val language = when (languageName) {
            "English" -> "en"
            "繁體中文" -> "cn"
            "简体中文" -> "cn"
            "日本語" -> "jp"
            "ไทย" -> "th"
            else -> return false
        }
        // For example, if "cn" is stored, both Chinese names return true. If "sys" is still
        // stored, no name matches and the result is false.
        return language == MmkvStore.getString("mogo_language", "sys")
    }

    /**
     * Unlike changeLanguage, this keeps traditional and simplified Chinese apart. Unknown names
     * fall back to the English code.
     */
    fun toLanguageCode(name: String): String {
        return when (name) {
            "English" -> LanguageReqParam.English.code
            "繁體中文" -> LanguageReqParam.TraditionalChinese.code
            "简体中文" -> LanguageReqParam.SimplifiedChinese.code
            "日本語" -> LanguageReqParam.Japanese.code
            "ไทย" -> LanguageReqParam.Thailand.code

            else -> LanguageReqParam.English.code
        }
    }

    fun getLanguageName(): String {
        val locale = currentLocale()
        return when (locale) {
            Locale.SIMPLIFIED_CHINESE -> "简体中文"
            Locale.TRADITIONAL_CHINESE -> "繁體中文"
            Locale.JAPANESE -> "日本語"
            Locale.ENGLISH -> "English"
            thaiLocale -> "ไทย"
            else -> "English"
        }
    }

    /** 当前语言环境代码 */
    fun currentLanguageCode(): String {
        return when (currentLocale()) {
            Locale.SIMPLIFIED_CHINESE -> LanguageReqParam.SimplifiedChinese.code
            Locale.TRADITIONAL_CHINESE -> LanguageReqParam.TraditionalChinese.code
            Locale.JAPANESE -> LanguageReqParam.Japanese.code
            Locale.ENGLISH -> LanguageReqParam.English.code
            thaiLocale -> LanguageReqParam.Thailand.code
            else -> LanguageReqParam.English.code
        }
    }

    fun systemLocale(): Locale {
        // The first entry of the system locale list is the user's top device preference. It is not
        // affected by the overrides LocaleResources applies to app contexts.
        return Resources.getSystem().configuration.locales[0]
    }

    fun currentLocale(): Locale {
        // A stored code with no branch of its own, including "en", goes to else. That branch
        // writes "en" again and returns English.
        return when (MmkvStore.getString("mogo_language", "sys")) {
            "cn" -> Locale.SIMPLIFIED_CHINESE
            "zh-hk" -> Locale.SIMPLIFIED_CHINESE
            "jp" -> Locale.JAPANESE
            "th" -> thaiLocale
            "sys" -> {
                val locale = systemLocale()
                // Only the language part is compared. For example, zh_TW has language "zh" and
                // resolves to "cn", while a system locale such as de_DE is stored as "en".
                when (locale.language) {
                    Locale.ENGLISH.language -> {
                        MmkvStore.putString("mogo_language", "en")
                        Locale.ENGLISH
                    }

                    Locale.SIMPLIFIED_CHINESE.language -> {
                        MmkvStore.putString("mogo_language", "cn")
                        Locale.SIMPLIFIED_CHINESE
                    }

                    Locale.SIMPLIFIED_CHINESE.language -> {
                        MmkvStore.putString("mogo_language", "cn")
                        Locale.SIMPLIFIED_CHINESE
                    }

                    Locale.JAPANESE.language -> {
                        MmkvStore.putString("mogo_language", "jp")
                        Locale.JAPANESE
                    }

                    thaiLocale.language -> {
                        MmkvStore.putString("mogo_language", "th")
                        thaiLocale
                    }

                    else -> {
                        MmkvStore.putString("mogo_language", "en")
                        Locale.ENGLISH
                    }
                }
            }

            else -> {
                MmkvStore.putString("mogo_language", "en")
                Locale.ENGLISH
            }
        }
    }

    fun pluralString(context: Context, @PluralsRes stringId: Int, count: Int, vararg args: Any): String {
        // A new Resources object is built on each call, and the context's own resources are left
        // unchanged.
        return LocaleResources.getLocalizedResources(context, currentLocale())
            .getQuantityString(stringId, count, *args)
    }

    fun getString(context: Context, stringId: Int, vararg args: Any): String {
        return LocaleResources.getLocalizedResources(context, currentLocale())
            .let { if (args.isEmpty()) it.getString(stringId) else it.getString(stringId, *args) }
    }

    fun languageNames(): List<String> {
        // Returns a new three-name list on each call. Each name is accepted by changeLanguage and
        // toLanguageCode.
        return mutableListOf(
            "简体中文",
            "English",
            "ไทย",
        )
    }

    private fun applyCurrentLocale(context: Context): Context {
        return LocaleResources.getLocalizedContext(context, currentLocale())
    }

    /**
     * The returned context carries the stored locale. The call also changes the process default
     * locale and the given context's resources.
     */
    fun wrapContext(context: Context): Context {
        return applyCurrentLocale(context)
    }
}
