/*
 * Keeps the store's popular search words (v4/store/search-keyword) on the device, so the search
 * page can show them, complete typed text from them and take its hint from the pinned ("top")
 * word before the network answers. The list is stored as JSON in the app's shared preferences.
 */
package cache

import android.content.Context
import app.appsettings.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrelor.store.bean.StoreSearchPopularWord

class CacheManager {

    private val gson = Gson()

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Replaces the stored words with [items]. */
    fun cacheSearchWords(context: Context, items: List<StoreSearchPopularWord>) {
        prefs(context).edit().putString(KEY_WORDS, gson.toJson(items)).apply()
    }

    private fun storedWords(context: Context): List<StoreSearchPopularWord> {
        val json = prefs(context).getString(KEY_WORDS, null) ?: return emptyList()
        return try {
            gson.fromJson(json, object : TypeToken<List<StoreSearchPopularWord>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** A word counts while now lies strictly between its start and end time (seconds). */
    private fun isEffective(word: StoreSearchPopularWord): Boolean {
        val now = TimeUtils.nowSeconds()
        return now > (word.startTime ?: 0) && now < (word.endTime ?: Int.MAX_VALUE)
    }

    /** The stored words that are in effect now, in server order, without blanks or repeats. */
    fun loadPopularWords(context: Context): List<String> =
        storedWords(context).filter { isEffective(it) }
            .mapNotNull { it.keyword?.takeIf { k -> k.isNotBlank() } }
            .distinct()

    /** The words in effect that contain [keyword], ignoring case. */
    fun matchPopularWords(context: Context, keyword: String): List<String> =
        loadPopularWords(context).filter { it.contains(keyword, ignoreCase = true) }

    /** The last pinned word in effect, or "" when none is pinned. */
    fun getPopularTopSetting(context: Context): String =
        storedWords(context).lastOrNull { (it.top ?: 0) == 1 && isEffective(it) }?.keyword.orEmpty()

    private companion object {
        const val PREFS_NAME = "store_search_cache"
        const val KEY_WORDS = "popular_words"
    }
}
