/*
 * Serves profile settings through LiveData. It shows the JSON copy kept in FileCache first and
 * refetches from the network only when the stored request time is more than 20 TimeUtils units
 * old. The request time and the JSON copy sit in FileCache under two keys that every instance
 * shares. Each instance has its own LiveData and request job. loadProfile, forceRefresh and
 * refresh all go through requestProfileSetting, which checks expiry, stamps the time, fetches on
 * IO, and then publishes and stores the result on the main thread.
 */
package com.zenrelor.common.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.AppHolder
import app.appsettings.TimeUtils
import com.zenrelor.common.bean.ProfileSettingBean
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.mogosdk.ui.state.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.Resource
import app.live.util.LiveDataUtils

class ProfileCacheManager {
    private val profileLiveData = MutableLiveData<ProfileSettingBean>()
    private val coroutineScope: CoroutineScope

    private constructor(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    companion object {
        private const val KEY_PROFILE_TIME = "profile_page_time"
        private const val KEY_PROFILE = "profile_page"

        /**
         * Builds a new manager on every call, so callers that need the same LiveData must keep the
         * returned instance.
         */
        fun getInstance(coroutineScope: CoroutineScope): ProfileCacheManager {
            return ProfileCacheManager(coroutineScope)
        }

        fun clearCache() {
            // Writing time 0 makes the next expiry check see an age above 20, so the next request
            // goes out.
            FileCache.getInstance(AppHolder.context).put(KEY_PROFILE_TIME, "0")
        }
    }

    private var requestJob: Job? = null

    private fun isProfileExpired(): Boolean {
        val currentTimeStr =
            FileCache.getInstance(AppHolder.context).get(KEY_PROFILE_TIME)
        var cacheTimeVal = 0L
        if (!currentTimeStr.isNullOrBlank()) {
            cacheTimeVal = currentTimeStr.toLong()
        }
        // 没有记录请求时间时视为过期
        val expire = currentTimeStr.isNullOrBlank() || (TimeUtils.nowSeconds() - cacheTimeVal) > 20
        return expire
    }

    private fun requestProfileSetting(updateUi: Boolean, useCache: Boolean = false) {
        if (!isProfileExpired()) {
            return
        }

        // The time is stamped before the request starts, so calls within the next 20 units return
        // early even if this request fails.
        FileCache.getInstance(AppHolder.context)
            .put(KEY_PROFILE_TIME, TimeUtils.nowSeconds().toString())
        // Only one request per instance is in flight; a newer call cancels the older one.
        requestJob?.cancel()
        requestJob = coroutineScope.launch(Dispatchers.Main) {
            val res: Resource<ProfileSettingBean> = fetchProfile()
            if (res.status == Status.SUCCESS && res.data != null) {
                val bean = res.data
                // When updateUi is false, as from refresh, the result only goes to the cache and
                // observers are not notified.
                if (updateUi && !useCache) {
                    // 直接回调
                    LiveDataUtils.setValueSafely(profileLiveData, bean)
                } else if (updateUi && useCache) {
                    // 更新
                    val cachedBean = getCachedProfile()
                    // The cache still holds the previous copy here, because the new one is written
                    // below. Observers get the fresh bean only when it is not equal to that copy,
                    // which avoids re-posting what loadProfile already published.
                    if (cachedBean == null || cachedBean != bean) {
                        LiveDataUtils.setValueSafely(profileLiveData, bean)
                    }
                }
                // 写入缓存
                FileCache.getInstance(AppHolder.context)
                    .put(KEY_PROFILE, JsonHelper.toJson(bean!!))
            }
        }
    }

    /**
     * Returns null when nothing is stored, which loadProfile treats as a cold start.
     */
    private fun getCachedProfile(): ProfileSettingBean? {
        val msg = FileCache.getInstance(AppHolder.context).get(KEY_PROFILE)
        return if (msg.isNullOrBlank()) {
            null
        } else {
            JsonHelper.fromJson(msg, ProfileSettingBean::class.java)
        }
    }

    /**
     * Posts the cached copy at once when there is one, then requests data that is published only
     * if it changed. On a cold start the network result is posted directly. Either way, the
     * request is skipped while the stored time is fresh.
     */
    fun loadProfile(): LiveData<ProfileSettingBean> {
        val cachedProfile = getCachedProfile()
        if (cachedProfile != null) {
            // 首先使用缓存
            LiveDataUtils.setValueSafely(profileLiveData, cachedProfile)
            // 缓存过期时再次请求
            requestProfileSetting(true, true)
        } else {
            requestProfileSetting(true)
        }
        return profileLiveData
    }

    private suspend fun fetchProfile(): Resource<ProfileSettingBean> {
        //此方法可在协程中直接调用，会自动切换到io线程执行
        return withContext(Dispatchers.IO) {
            val service = CoroutineHttpHelper.create(ApiService::class.java)
            var errorMsg: String? = null
            // Any exception becomes an error Resource whose message has the base URL removed,
            // ignoring case.
            val res = try {
                service.getPageConfig(KEY_PROFILE)
            } catch (e: Exception) {
                e.printStackTrace()
                errorMsg = e.message
                null
            }
            if (res != null) {
                if (res.isOk) {
                    // A response that is not OK still carries converted data along with its
                    // message and code.
                    Resource.success(DayFormatter.cast(res.data))
                } else {
                    Resource.error(res.msg, res.code.toString(), DayFormatter.cast(res.data))
                }
            } else {
                Resource.error(
                    errorMsg?.replace(
                        ApiConfig.getBaseUrl(),
                        "",
                        true
                    )
                )
            }
        }
    }

    /**
     * Still subject to the expiry check; calling clearCache first makes the request go out.
     */
    fun forceRefresh() {
        requestProfileSetting(true, true)
    }

    /**
     * Updates only the cache, without notifying LiveData observers.
     */
    fun refresh() {
        requestProfileSetting(false)
    }
}
